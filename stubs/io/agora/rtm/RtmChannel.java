// Stand-in for the Agora RTM 1.x SDK (not served by the registry): a channel shared by the clients of
// this process; members hear each other's messages, joins and leaves.
package io.agora.rtm;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class RtmChannel {
    /**
     * Channel membership lives in this process-wide map keyed by channel id, so only channels made
     * in the same process hear each other; the SDK relays members and messages through Agora's
     * servers between devices.
     */
    private static final Map<String, CopyOnWriteArrayList<RtmChannel>> MEMBERS = new ConcurrentHashMap<>();

    private final RtmClient client;
    private final String channelId;
    private final RtmChannelListener listener;
    private boolean joined;

    RtmChannel(RtmClient client, String channelId, RtmChannelListener listener) {
        this.client = client;
        this.channelId = channelId;
        this.listener = listener;
    }

    private CopyOnWriteArrayList<RtmChannel> members() {
        return MEMBERS.computeIfAbsent(channelId, k -> new CopyOnWriteArrayList<>());
    }

    public void join(ResultCallback<Void> callback) {
        if (!joined) {
            joined = true;
            RtmChannelMember me = new RtmChannelMember(client.getUserId());
            for (RtmChannel other : members()) {
                if (other.listener != null) {
                    other.listener.onMemberJoined(me);
                    other.listener.onMemberCountUpdated(members().size() + 1);
                }
            }
            members().add(this);
            if (listener != null) listener.onMemberCountUpdated(members().size());
        }
        // The result is reported at once on the caller's thread, even when already joined, while
        // the SDK answers asynchronously from its own thread.
        if (callback != null) callback.onSuccess(null);
    }

    public void leave(ResultCallback<Void> callback) {
        if (joined) {
            joined = false;
            members().remove(this);
            RtmChannelMember me = new RtmChannelMember(client.getUserId());
            for (RtmChannel other : members()) {
                if (other.listener != null) {
                    other.listener.onMemberLeft(me);
                    other.listener.onMemberCountUpdated(members().size());
                }
            }
        }
        if (callback != null) callback.onSuccess(null);
    }

    public void release() {
        leave(null);
    }

    public void sendMessage(RtmMessage message, ResultCallback<Void> callback) {
        if (!joined) {
            if (callback != null) callback.onFailure(new ErrorInfo(5, "not in channel"));
            return;
        }
        RtmChannelMember me = new RtmChannelMember(client.getUserId());
        for (RtmChannel other : members()) {
            if (other != this && other.listener != null) {
                RtmMessage copy = new RtmMessage();
                copy.setText(message.getText());
                other.listener.onMessageReceived(copy, me);
            }
        }
        if (callback != null) callback.onSuccess(null);
    }
}

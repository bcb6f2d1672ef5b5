// Stand-in for the Agora RTM 1.x SDK (not served by the registry): messaging between the clients of
// this process (log in, channels, channel and peer messages), answered through the SDK's callbacks.
package io.agora.rtm;

import android.content.Context;

import io.agora.rtm.jni.LOGIN_ERR_CODE;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class RtmClient {
    /**
     * Peers are found only in this process-wide map of logged-in clients, so a message reaches
     * only a client logged in within this process; the SDK delivers through Agora's servers.
     */
    static final Map<String, RtmClient> LOGGED_IN = new ConcurrentHashMap<>();

    private final RtmClientListener listener;
    private String userId;

    private RtmClient(RtmClientListener listener) {
        this.listener = listener;
    }

    public static RtmClient createInstance(Context context, String appId, RtmClientListener listener) throws Exception {
        if (appId == null || appId.isEmpty()) {
            throw new IllegalArgumentException("appId is empty");
        }
        return new RtmClient(listener);
    }

    String getUserId() {
        return userId;
    }

    public void login(String token, String userId, ResultCallback<Void> callback) {
        if (this.userId != null) {
            if (callback != null) {
                callback.onFailure(new ErrorInfo(LOGIN_ERR_CODE.LOGIN_ERR_ALREADY_LOGGED_IN.swigValue(), "already logged in"));
            }
            return;
        }
        if (userId == null || userId.isEmpty()) {
            if (callback != null) callback.onFailure(new ErrorInfo(3, "invalid user id"));
            return;
        }
        // The token is never checked, so any non-empty user id logs in at once; the SDK checks the
        // token with Agora's servers and answers asynchronously.
        this.userId = userId;
        LOGGED_IN.put(userId, this);
        if (callback != null) callback.onSuccess(null);
    }

    public void logout(ResultCallback<Void> callback) {
        if (userId != null) LOGGED_IN.remove(userId, this);
        userId = null;
        if (callback != null) callback.onSuccess(null);
    }

    public void release() {
        logout(null);
    }

    public RtmMessage createMessage() {
        return new RtmMessage();
    }

    public RtmChannel createChannel(String channelId, RtmChannelListener channelListener) {
        if (userId == null) return null;
        return new RtmChannel(this, channelId, channelListener);
    }

    public void sendMessageToPeer(String peerId, RtmMessage message, SendMessageOptions options,
                                  ResultCallback<Void> callback) {
        RtmClient peer = peerId == null ? null : LOGGED_IN.get(peerId);
        if (userId == null || peer == null) {
            if (callback != null) callback.onFailure(new ErrorInfo(3, "peer unreachable"));
            return;
        }
        RtmMessage copy = new RtmMessage();
        copy.setText(message.getText());
        // The copy reaches the peer's listener synchronously inside this call, unlike the SDK,
        // which delivers it later on its own thread.
        if (peer.listener != null) peer.listener.onMessageReceived(copy, userId);
        if (callback != null) callback.onSuccess(null);
    }
}

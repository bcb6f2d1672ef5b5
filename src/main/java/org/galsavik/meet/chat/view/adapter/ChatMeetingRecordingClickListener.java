/*
 * Dispatches a click on a meeting recording to a static ChatMessagesAdapter handler, either play
 * or download, forwarding the same adapter, recording, permission flag and string each time.
 * Selector 0 plays; any other value downloads.
 */
package org.galsavik.meet.chat.view.adapter;

import android.view.View;

import org.galsavik.meet.chat.model.ChatMeetingRecording;

/*
* [ChatMeetingRecordingClickListener] Class is action listener for ChatMessagesAdapter
* */
public final class ChatMeetingRecordingClickListener implements View.OnClickListener {

    public final int selector;

    public final ChatMessagesAdapter adapter;

    public final ChatMeetingRecording chatMeetingRecording;
    /**
     * A boxed Boolean, so it may be null; it is passed to the handlers untouched and never unboxed
     * here.
     */
    public final Boolean hasDownloadPermission;
    public final String meetingId;

    public ChatMeetingRecordingClickListener(ChatMessagesAdapter adapter,
                                             ChatMeetingRecording chatMeetingRecording,
                                             Boolean hasDownloadPermission,
                                             String downloadUrl, int selector) {
        this.selector = selector;
        this.adapter = adapter;
        this.chatMeetingRecording = chatMeetingRecording;
        this.hasDownloadPermission = hasDownloadPermission;
        // The constructor argument named downloadUrl is stored in meetingId, so both handlers
        // receive that value in their meetingId position.
        this.meetingId = downloadUrl;
    }

    @Override
    public final void onClick(View view) {
        switch (selector) {
            case 0:
                ChatMessagesAdapter.onPlayRecordingClick(adapter, chatMeetingRecording, hasDownloadPermission,meetingId,view);
                break;
            default:
                ChatMessagesAdapter.downloadRecordingOnClick(adapter,chatMeetingRecording,hasDownloadPermission,meetingId,view);
        }
    }
}

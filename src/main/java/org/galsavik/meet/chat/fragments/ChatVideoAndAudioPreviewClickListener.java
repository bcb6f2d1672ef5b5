/*
 * Routes a click in the video and audio preview to one of five static
 * ChatVideoAndAudioPreviewFragment handlers, chosen by the index held since construction, so one
 * class can back the download, close, options, play and pause buttons.
 */
package org.galsavik.meet.chat.fragments;

import android.view.View;

public final class ChatVideoAndAudioPreviewClickListener implements View.OnClickListener {
    public final ChatVideoAndAudioPreviewFragment fragment;
    public final int index;

    public ChatVideoAndAudioPreviewClickListener(ChatVideoAndAudioPreviewFragment chatVideoAndAudioPreviewFragment, int index) {
        this.index = index;
        this.fragment = chatVideoAndAudioPreviewFragment;
    }

    @Override
    public final void onClick(View view) {
        int index = this.index;
        ChatVideoAndAudioPreviewFragment chatVideoAndAudioPreviewFragment = this.fragment;
        // Each case returns right after its call, so exactly one handler runs; indexes 0 to 3 are
        // matched explicitly and any other, such as 4, goes to onPauseClicked.
        switch (index) {
            case 0:
                ChatVideoAndAudioPreviewFragment.onDownloadClicked(chatVideoAndAudioPreviewFragment, view);
                return;
            case 1:
                ChatVideoAndAudioPreviewFragment.onCloseClicked(chatVideoAndAudioPreviewFragment, view);
                return;
            case 2:
                ChatVideoAndAudioPreviewFragment.onMoreOptionsClicked(chatVideoAndAudioPreviewFragment, view);
                return;
            case 3:
                ChatVideoAndAudioPreviewFragment.onPlayClicked(chatVideoAndAudioPreviewFragment, view);
                return;
            default:
                ChatVideoAndAudioPreviewFragment.onPauseClicked(chatVideoAndAudioPreviewFragment, view);
                return;
        }
    }
}

/*
 * Routes a dialog button press to one of two static ChatVideoAndAudioPreviewFragment handlers,
 * selected by the index passed at construction, letting one class serve two different dialogs.
 */
package org.galsavik.meet.chat.fragments;

import android.content.DialogInterface;

public final class ChatVideoAndAudioPreviewDialogClickListener implements DialogInterface.OnClickListener {
    public final ChatVideoAndAudioPreviewFragment fragment;
    /**
     * Final and set once, so every press on a dialog wired with this listener reaches the same
     * handler, whichever button the dialog reports.
     */
    public final int index;

    public ChatVideoAndAudioPreviewDialogClickListener(ChatVideoAndAudioPreviewFragment chatVideoAndAudioPreviewFragment, int index) {
        this.index = index;
        this.fragment = chatVideoAndAudioPreviewFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        ChatVideoAndAudioPreviewFragment chatVideoAndAudioPreviewFragment = this.fragment;
        // Index 0 runs onDeleteConfirmed. Every other index is handled as onErrorDialogDismissed.
        // The dialog's which value is forwarded as is.
        switch (this.index) {
            case 0:
                ChatVideoAndAudioPreviewFragment.onDeleteConfirmed(chatVideoAndAudioPreviewFragment, dialogInterface, which);
                return;
            default:
                ChatVideoAndAudioPreviewFragment.onErrorDialogDismissed(chatVideoAndAudioPreviewFragment, dialogInterface, which);
                return;
        }
    }
}

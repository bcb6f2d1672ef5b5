package org.galsavik.meet.chat.fragments;

import android.content.DialogInterface;

public final class ChatVideoAndAudioPreviewDialogClickListener implements DialogInterface.OnClickListener {
    public final ChatVideoAndAudioPreviewFragment fragment;
    public final int index;

    public ChatVideoAndAudioPreviewDialogClickListener(ChatVideoAndAudioPreviewFragment chatVideoAndAudioPreviewFragment, int i) {
        this.index = i;
        this.fragment = chatVideoAndAudioPreviewFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = this.index;
        ChatVideoAndAudioPreviewFragment chatVideoAndAudioPreviewFragment = this.fragment;
        // Index 0 runs onDeleteConfirmed. Every other index is handled as onErrorDialogDismissed.
        // The dialog's button value i is forwarded as is.
        switch (i2) {
            case 0:
                ChatVideoAndAudioPreviewFragment.onDeleteConfirmed(chatVideoAndAudioPreviewFragment, dialogInterface, i);
                return;
            default:
                ChatVideoAndAudioPreviewFragment.onErrorDialogDismissed(chatVideoAndAudioPreviewFragment, dialogInterface, i);
                return;
        }
    }
}

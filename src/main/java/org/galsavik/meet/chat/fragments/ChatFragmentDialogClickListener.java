/*
 * Routes a dialog button press to one of two static ChatFragment handlers, picked by the index
 * given at construction, so one class can serve both dialog buttons.
 */
package org.galsavik.meet.chat.fragments;

import android.content.DialogInterface;

public final class ChatFragmentDialogClickListener implements DialogInterface.OnClickListener {
    public final ChatFragment fragment;
    /**
     * Chosen once at construction and final, so a listener instance always calls the same handler;
     * the pressed button's which value does not change that choice.
     */
    public final int index;

    public ChatFragmentDialogClickListener(ChatFragment chatFragment, int index) {
        this.index = index;
        this.fragment = chatFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        ChatFragment chatFragment = this.fragment;
        // Index 0 goes to onOpenSettingsClicked. Every other index goes to
        // onPermissionDialogOkClicked. The dialog's which value is passed through unchanged.
        switch (this.index) {
            case 0:
                ChatFragment.onOpenSettingsClicked(chatFragment, dialogInterface, which);
                break;
            default:
                ChatFragment.onPermissionDialogOkClicked(chatFragment, dialogInterface, which);
                break;
        }
    }
}

package org.galsavik.meet.chat.fragments;

import android.content.DialogInterface;

public final class ChatFragmentDialogClickListener implements DialogInterface.OnClickListener {
    public final ChatFragment fragment;
    public final int index;

    public ChatFragmentDialogClickListener(ChatFragment chatFragment, int i) {
        this.index = i;
        this.fragment = chatFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = this.index;
        ChatFragment chatFragment = this.fragment;
        // Index 0 goes to onOpenSettingsClicked. Every other index goes to
        // onPermissionDialogOkClicked. The dialog's button value i is passed through unchanged.
        switch (i2) {
            case 0:
                ChatFragment.onOpenSettingsClicked(chatFragment, dialogInterface, i);
                break;
            default:
                ChatFragment.onPermissionDialogOkClicked(chatFragment, dialogInterface, i);
                break;
        }
    }
}

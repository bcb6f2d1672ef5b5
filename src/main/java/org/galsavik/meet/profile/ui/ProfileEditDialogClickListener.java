package org.galsavik.meet.profile.ui;

import android.content.DialogInterface;

/**
 * Dialog button listener. actionId 0 opens settings, and any other value confirms photo removal.
 */
public final class ProfileEditDialogClickListener implements DialogInterface.OnClickListener {
    public final int actionId;
    public final ProfileEditDialogFragment fragment;

    public ProfileEditDialogClickListener(ProfileEditDialogFragment profileEditDialogFragment, int i) {
        this.actionId = i;
        this.fragment = profileEditDialogFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = this.actionId;
        ProfileEditDialogFragment profileEditDialogFragment = this.fragment;
        switch (i2) {
            case 0:
                ProfileEditDialogFragment.onOpenSettingsClicked(profileEditDialogFragment, dialogInterface, i);
                return;
            default:
                ProfileEditDialogFragment.onRemovePhotoConfirmed(profileEditDialogFragment, dialogInterface, i);
                return;
        }
    }
}

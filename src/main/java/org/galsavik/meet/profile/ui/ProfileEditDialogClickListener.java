/*
 * Turns a DialogInterface button press into a call on ProfileEditDialogFragment. The dialog and
 * the pressed button's which value are passed through unchanged, and actionId picks the target.
 */
package org.galsavik.meet.profile.ui;

import android.content.DialogInterface;

public final class ProfileEditDialogClickListener implements DialogInterface.OnClickListener {
    public final int actionId;
    public final ProfileEditDialogFragment fragment;

    public ProfileEditDialogClickListener(ProfileEditDialogFragment profileEditDialogFragment, int actionId) {
        this.actionId = actionId;
        this.fragment = profileEditDialogFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        ProfileEditDialogFragment profileEditDialogFragment = this.fragment;
        // An actionId of 0 opens settings. Any other id confirms photo removal. Neither branch
        // inspects which; that is left to the handler.
        switch (this.actionId) {
            case 0:
                ProfileEditDialogFragment.onOpenSettingsClicked(profileEditDialogFragment, dialogInterface, which);
                return;
            default:
                ProfileEditDialogFragment.onRemovePhotoConfirmed(profileEditDialogFragment, dialogInterface, which);
                return;
        }
    }
}

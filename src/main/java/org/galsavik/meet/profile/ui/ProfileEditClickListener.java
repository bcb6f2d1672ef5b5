/*
 * Dispatches clicks from the photo options of ProfileEditDialogFragment to one of three static
 * handlers. The handler is chosen by the actionId stored when the listener is created.
 */
package org.galsavik.meet.profile.ui;

import android.view.View;

public final class ProfileEditClickListener implements View.OnClickListener {
    public final int actionId;
    public final ProfileEditDialogFragment fragment;

    public ProfileEditClickListener(ProfileEditDialogFragment profileEditDialogFragment, int actionId) {
        this.actionId = actionId;
        this.fragment = profileEditDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        int actionId = this.actionId;
        ProfileEditDialogFragment profileEditDialogFragment = this.fragment;
        // An actionId of 0 takes a photo and 1 opens the gallery. Every other value, such as 2 or
        // 7, removes the photo, so the remove handler is the fallback for any unexpected id.
        switch (actionId) {
            case 0:
                ProfileEditDialogFragment.onTakePhotoClicked(profileEditDialogFragment, view);
                return;
            case 1:
                ProfileEditDialogFragment.onChooseGalleryClicked(profileEditDialogFragment, view);
                return;
            default:
                ProfileEditDialogFragment.onRemovePhotoClicked(profileEditDialogFragment, view);
                return;
        }
    }
}

/*
 * Receives permission and activity results for ProfileEditDialogFragment and hands each one to a
 * typed static handler. The actionId chooses both the handler and the cast applied to the untyped
 * result.
 */
package org.galsavik.meet.profile.ui;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

public final class ProfileEditResultCallback implements ActivityResultCallback {
    public final int actionId;
    public final ProfileEditDialogFragment fragment;

    public ProfileEditResultCallback(ProfileEditDialogFragment profileEditDialogFragment, int actionId) {
        this.actionId = actionId;
        this.fragment = profileEditDialogFragment;
    }

    @Override
    public final void onActivityResult(Object result) {
        int actionId = this.actionId;
        ProfileEditDialogFragment profileEditDialogFragment = this.fragment;
        // Ids 0 and 1 cast the result to a Boolean permission outcome. Id 2 and every other value
        // cast it to an ActivityResult. A callback registered with an id whose cast does not match
        // its launcher's result type throws ClassCastException when the result arrives.
        switch (actionId) {
            case 0:
                ProfileEditDialogFragment.handleGalleryPermission(profileEditDialogFragment, (Boolean) result);
                return;
            case 1:
                ProfileEditDialogFragment.onCameraPermissionResult(profileEditDialogFragment, (Boolean) result);
                return;
            case 2:
                ProfileEditDialogFragment.onGalleryResult(profileEditDialogFragment, (ActivityResult) result);
                return;
            default:
                ProfileEditDialogFragment.onCameraResult(profileEditDialogFragment, (ActivityResult) result);
                return;
        }
    }
}

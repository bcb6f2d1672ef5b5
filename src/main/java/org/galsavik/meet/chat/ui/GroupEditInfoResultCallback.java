package org.galsavik.meet.chat.ui;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

// Forwards activity and permission results to the GroupEditInfoDialogFragment handler selected by action.
public final class GroupEditInfoResultCallback implements ActivityResultCallback {
    public final int action;
    public final GroupEditInfoDialogFragment fragment;

    public GroupEditInfoResultCallback(GroupEditInfoDialogFragment groupEditInfoDialogFragment, int action) {
        this.action = action;
        this.fragment = groupEditInfoDialogFragment;
    }

    @Override
    public final void onActivityResult(Object result) {
        // 0 and 1 take an ActivityResult from camera or gallery. 2 and higher take a Boolean
        // permission result. result must match the case, or the cast throws ClassCastException.
        switch (this.action) {
            case 0:
                GroupEditInfoDialogFragment.onCameraResult$lambda$26(this.fragment, (ActivityResult) result);
                return;
            case 1:
                GroupEditInfoDialogFragment.onGalleryResult$lambda$29(this.fragment, (ActivityResult) result);
                return;
            case 2:
                GroupEditInfoDialogFragment.onGalleryPermissionResult$lambda$31(this.fragment, (Boolean) result);
                return;
            default:
                GroupEditInfoDialogFragment.onCameraPermissionResult$lambda$33(this.fragment, (Boolean) result);
                return;
        }
    }
}

package org.galsavik.meet.chat.ui;

import androidx.activity.result.ActivityResultCallback;

import java.util.Map;

import org.galsavik.meet.libraries.compose_core_ui.compose.component.ComposeDialogFragment;

// Forwards permission results to the contact info fragment selected by action.
public final class ContactInfoResultCallback implements ActivityResultCallback {
    public final int action;
    public final ComposeDialogFragment fragment;

    public ContactInfoResultCallback(ComposeDialogFragment composeDialogFragment, int action) {
        this.action = action;
        this.fragment = composeDialogFragment;
    }

    @Override
    public final void onActivityResult(Object result) {
        int action = this.action;
        ComposeDialogFragment composeDialogFragment = this.fragment;
        // 0 goes to ChatContactInfoDialogFragment, any other value to
        // GroupContactInfoDialogFragment. fragment must be that type and result a Map, or the casts
        // throw ClassCastException.
        switch (action) {
            case 0:
                ChatContactInfoDialogFragment.onCameraMicPermissionResult$lambda$4((ChatContactInfoDialogFragment) composeDialogFragment, (Map) result);
                break;
            default:
                GroupContactInfoDialogFragment.onCameraMicPermissionResult$lambda$19((GroupContactInfoDialogFragment) composeDialogFragment, (Map) result);
                break;
        }
    }
}

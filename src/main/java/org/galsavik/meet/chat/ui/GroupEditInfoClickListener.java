/*
 * Each instance binds a GroupEditInfoDialogFragment to one of three photo actions through a fixed
 * code and, on click, passes the fragment and the clicked view to the matching static handler.
 */
package org.galsavik.meet.chat.ui;

import android.view.View;

// Forwards clicks to the GroupEditInfoDialogFragment handler selected by action.
public final class GroupEditInfoClickListener implements View.OnClickListener {
    public final GroupEditInfoDialogFragment fragment;
    public final int action;

    public GroupEditInfoClickListener(GroupEditInfoDialogFragment groupEditInfoDialogFragment, int action) {
        this.action = action;
        this.fragment = groupEditInfoDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                GroupEditInfoDialogFragment.onTakePhotoClicked$lambda$37(this.fragment, view);
                return;
            case 1:
                GroupEditInfoDialogFragment.onChoosePhotoClicked$lambda$38(this.fragment, view);
                return;
            // Codes other than 0 and 1, not only 2, remove the photo, so an unexpected code falls
            // through to removal.
            default:
                GroupEditInfoDialogFragment.onRemovePhotoClicked$lambda$39(this.fragment, view);
                return;
        }
    }
}

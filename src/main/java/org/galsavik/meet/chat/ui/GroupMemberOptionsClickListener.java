/*
 * Each instance ties a GroupMemberOptionsDialog to one member action through a fixed code; onClick
 * reads both fields into locals and calls the static handler for that code with the dialog and the
 * clicked view.
 */
package org.galsavik.meet.chat.ui;

import android.view.View;

// Forwards clicks to the GroupMemberOptionsDialog handler selected by action.
public final class GroupMemberOptionsClickListener implements View.OnClickListener {
    public final GroupMemberOptionsDialog dialog;
    public final int action;

    public GroupMemberOptionsClickListener(GroupMemberOptionsDialog groupMemberOptionsDialog, int action) {
        this.action = action;
        this.dialog = groupMemberOptionsDialog;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        GroupMemberOptionsDialog groupMemberOptionsDialog = this.dialog;
        switch (action) {
            case 0:
                GroupMemberOptionsDialog.viewProfileClick$lambda$0(groupMemberOptionsDialog, view);
                break;
            case 1:
                GroupMemberOptionsDialog.chatPrivatelyClick$lambda$2(groupMemberOptionsDialog, view);
                break;
            // Codes 0 and 1 are matched; 2 or any unlisted value, such as 3, runs the remove
            // member handler.
            default:
                GroupMemberOptionsDialog.removeMemberClick$lambda$3(groupMemberOptionsDialog, view);
                break;
        }
    }
}

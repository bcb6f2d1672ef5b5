/*
 * Acts as both the search view's close listener and the toolbar's menu item listener for the
 * invite-participant dialog fragment, hiding the keyboard on close and handing menu clicks to the
 * fragment's onOptionsItemSelected.
 */
package org.galsavik.meet.planmeeting.ui;

import android.view.MenuItem;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

import org.galsavik.meet.common.extensions.Extensions;

public final class InviteParticipantMenuListener implements SearchView.OnCloseListener, Toolbar.OnMenuItemClickListener {
    public final InviteParticipantDialogFragment fragment;

    public InviteParticipantMenuListener(InviteParticipantDialogFragment inviteParticipantDialogFragment) {
        this.fragment = inviteParticipantDialogFragment;
    }

    @Override
    public final boolean onClose() {
        Extensions.hideKeyboard(this.fragment.requireActivity());
        // Returning true tells SearchView the close is handled, so it skips its own default of
        // clearing the query and collapsing.
        return true;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        return this.fragment.onOptionsItemSelected(menuItem);
    }
}

package org.galsavik.meet.planmeeting.ui;

import android.view.MenuItem;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

/**
 * One instance serves as both the search view close listener and the toolbar menu listener. Each
 * return value is passed straight through from the fragment handler.
 */
public final class InviteParticipantMenuListener implements SearchView.OnCloseListener, Toolbar.OnMenuItemClickListener {
    public final InviteParticipantDialogFragment fragment;

    public InviteParticipantMenuListener(InviteParticipantDialogFragment inviteParticipantDialogFragment) {
        this.fragment = inviteParticipantDialogFragment;
    }

    @Override
    public final boolean onClose() {
        return InviteParticipantDialogFragment.onSearchClosed(this.fragment);
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        return InviteParticipantDialogFragment.onMenuItemSelected(this.fragment, menuItem);
    }
}

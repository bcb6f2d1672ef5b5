/*
 * Turns clicks on a group's action views into calls on SearchPhoneContactAdapter. Each instance
 * keeps the adapter, one GroupListModel and a code, and onClick forwards the group and the clicked
 * view to the handler the code selects.
 */
package org.galsavik.meet.dashboard.ui.adapter;

import android.view.View;

import org.galsavik.meet.contacts.model.GroupListModel;

public final class GroupClickListener implements View.OnClickListener {
    // Selects which handler onClick() forwards to.
    public final int which;
    public final SearchPhoneContactAdapter adapter;
    /**
     * The group is held by reference, so the handler receives this same object, including any
     * change made to it after construction.
     */
    public final GroupListModel group;

    public GroupClickListener(SearchPhoneContactAdapter searchPhoneContactAdapter, GroupListModel groupListModel, int which) {
        this.which = which;
        this.adapter = searchPhoneContactAdapter;
        this.group = groupListModel;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int which = this.which;
        GroupListModel groupListModel = this.group;
        SearchPhoneContactAdapter searchPhoneContactAdapter = this.adapter;
        // Code 0 reaches groupAudioClickListener, 1 reaches groupVideoCallClickListener and 2
        // reaches groupChatClickListener. Code 3 and every other value, negatives too, reach
        // groupInfoClickListener.
        switch (which) {
            case 0:
                SearchPhoneContactAdapter.groupAudioClickListener(searchPhoneContactAdapter, groupListModel, view);
                break;
            case 1:
                SearchPhoneContactAdapter.groupVideoCallClickListener(searchPhoneContactAdapter, groupListModel, view);
                break;
            case 2:
                SearchPhoneContactAdapter.groupChatClickListener(searchPhoneContactAdapter, groupListModel, view);
                break;
            default:
                SearchPhoneContactAdapter.groupInfoClickListener(searchPhoneContactAdapter, groupListModel, view);
                break;
        }
    }
}

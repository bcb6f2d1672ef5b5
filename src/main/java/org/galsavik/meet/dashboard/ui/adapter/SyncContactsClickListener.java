/*
 * Forwards clicks on a synced contact's action views to SearchPhoneContactAdapter. Each instance
 * keeps the adapter, one LocalSyncContacts entry and a code, and onClick passes the contact and
 * the clicked view to the handler the code picks.
 */
package org.galsavik.meet.dashboard.ui.adapter;

import android.view.View;

import org.galsavik.meet.contacts.model.LocalSyncContacts;

public final class SyncContactsClickListener implements View.OnClickListener {
    // Selects which handler onClick() forwards to.
    public final int which;
    public final SearchPhoneContactAdapter adapter;
    /**
     * The contact is held by reference, so the handler gets this same object, including any
     * changes made to it after the listener was built.
     */
    public final LocalSyncContacts contact;

    public SyncContactsClickListener(SearchPhoneContactAdapter searchPhoneContactAdapter, LocalSyncContacts localSyncContacts, int which) {
        this.which = which;
        this.adapter = searchPhoneContactAdapter;
        this.contact = localSyncContacts;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int which = this.which;
        LocalSyncContacts localSyncContacts = this.contact;
        SearchPhoneContactAdapter searchPhoneContactAdapter = this.adapter;
        // Code 0 reaches contactAudioClickListener, 1 reaches contactVideoCallClickListener, 2
        // reaches contactChatClickListener and 3 reaches contactInfoClickListener. Code 4 and any
        // other value go to inviteClickListener, so a listener built with 7 also calls
        // inviteClickListener.
        switch (which) {
            case 0:
                SearchPhoneContactAdapter.contactAudioClickListener(searchPhoneContactAdapter, localSyncContacts, view);
                break;
            case 1:
                SearchPhoneContactAdapter.contactVideoCallClickListener(searchPhoneContactAdapter, localSyncContacts, view);
                break;
            case 2:
                SearchPhoneContactAdapter.contactChatClickListener(searchPhoneContactAdapter, localSyncContacts, view);
                break;
            case 3:
                SearchPhoneContactAdapter.contactInfoClickListener(searchPhoneContactAdapter, localSyncContacts, view);
                break;
            default:
                SearchPhoneContactAdapter.inviteClickListener(searchPhoneContactAdapter, localSyncContacts, view);
                break;
        }
    }
}

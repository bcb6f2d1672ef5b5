/*
 * Forwards a click on a search result to SearchListAdapter by the kind code fixed at construction:
 * 0 goes to onContactClick and every other value to onInviteClick. Each call receives the adapter,
 * the contact captured when the row was bound, and the clicked view.
 */
package org.galsavik.meet.conference.view.adapter;

import android.view.View;

import org.galsavik.meet.search.models.Contact;

public final class SearchClickListener implements View.OnClickListener {
    public final int kind;
    public final SearchListAdapter adapter;
    public final Contact contact;

    public SearchClickListener(SearchListAdapter adapter, Contact contact, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.contact = contact;
    }

    @Override
    public final void onClick(View view) {
        int i = kind;
        Contact contact = this.contact;
        SearchListAdapter adapter = this.adapter;
        switch (i) {
            case 0:
                SearchListAdapter.onContactClick(adapter, contact, view);
                return;

            default:
                SearchListAdapter.onInviteClick(adapter, contact, view);
        }
    }
}

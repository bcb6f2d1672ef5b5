/*
 * Handles the two clickable parts of a contact row in SearchPhoneContactAdapter. Each instance
 * captures the adapter, the row's ContactItemVH holder, position, expanded flag and item binding,
 * plus a code. onClick passes all of them with the view to contactArrowClickListener for code 0 or
 * to contactOptionsClickListener for any other code.
 */
package org.galsavik.meet.dashboard.ui.adapter;

import android.view.View;

import app.databinding2.SearchContactItemBinding;

public final class ContactItemClickListener implements View.OnClickListener {
    // Selects which handler onClick() forwards to.
    public final int which;
    public final SearchPhoneContactAdapter adapter;
    public final SearchPhoneContactAdapter.ContactItemVH holder;
    public final int position;
    public final boolean expanded;
    public final SearchContactItemBinding binding;

    /**
     * Position and expanded are copied here and never updated. A click therefore always reports
     * the values from when the listener was built, even if the row has since moved or changed
     * state.
     */
    public ContactItemClickListener(SearchPhoneContactAdapter searchPhoneContactAdapter, SearchPhoneContactAdapter.ContactItemVH contactItemVH, int position, boolean expanded, SearchContactItemBinding searchContactItemBinding, int which) {
        this.which = which;
        this.adapter = searchPhoneContactAdapter;
        this.holder = contactItemVH;
        this.position = position;
        this.expanded = expanded;
        this.binding = searchContactItemBinding;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.which) {
            case 0:
                SearchPhoneContactAdapter.contactArrowClickListener(this.adapter, this.holder, this.position, this.expanded, this.binding, view);
                break;
            default:
                SearchPhoneContactAdapter.contactOptionsClickListener(this.adapter, this.holder, this.position, this.expanded, this.binding, view);
                break;
        }
    }
}

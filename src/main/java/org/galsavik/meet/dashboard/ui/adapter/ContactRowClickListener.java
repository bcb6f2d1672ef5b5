/*
 * Handles the arrow and options clicks on a group row of SearchPhoneContactAdapter. Each instance
 * stores the adapter, item binding, position, expanded flag and a code. onClick calls
 * groupArrowClickListener for code 0 or groupOptionsClickListener for any other code, passing the
 * stored values and the clicked view. Unlike ContactItemClickListener, it captures no view holder.
 */
package org.galsavik.meet.dashboard.ui.adapter;

import android.view.View;

import app.databinding2.SearchContactItemBinding;

public final class ContactRowClickListener implements View.OnClickListener {
    // Selects which handler onClick() forwards to.
    public final int which;
    public final SearchPhoneContactAdapter adapter;
    public final SearchContactItemBinding binding;
    public final int position;
    public final boolean expanded;

    /**
     * Position and expanded are fixed at construction, so a click reports them as they were then,
     * not as the row's current state.
     */
    public ContactRowClickListener(SearchPhoneContactAdapter searchPhoneContactAdapter, SearchContactItemBinding searchContactItemBinding, int position, boolean expanded, int which) {
        this.which = which;
        this.adapter = searchPhoneContactAdapter;
        this.binding = searchContactItemBinding;
        this.position = position;
        this.expanded = expanded;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int which = this.which;
        SearchContactItemBinding searchContactItemBinding = this.binding;
        SearchPhoneContactAdapter searchPhoneContactAdapter = this.adapter;
        boolean expanded = this.expanded;
        int position = this.position;
        switch (which) {
            case 0:
                SearchPhoneContactAdapter.groupArrowClickListener(searchPhoneContactAdapter, searchContactItemBinding, position, expanded, view);
                break;
            default:
                SearchPhoneContactAdapter.groupOptionsClickListener(searchPhoneContactAdapter, searchContactItemBinding, position, expanded, view);
                break;
        }
    }
}

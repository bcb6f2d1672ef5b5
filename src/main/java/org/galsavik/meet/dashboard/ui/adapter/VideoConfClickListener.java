/*
 * Handles clicks on a video conference row of SearchPhoneContactAdapter. Each instance captures
 * the adapter, the VideoConfVH holder, position, expanded flag, item binding and a code. onClick
 * passes all of them with the view to videoConfOptionsClickListener for code 0 or to
 * videoConfArrowClickListener otherwise.
 */
package org.galsavik.meet.dashboard.ui.adapter;

import android.view.View;

import app.databinding2.SearchContactItemBinding;

public final class VideoConfClickListener implements View.OnClickListener {
    // Selects which handler onClick() forwards to.
    public final int which;
    public final SearchPhoneContactAdapter adapter;
    public final SearchPhoneContactAdapter.VideoConfVH holder;
    public final int position;
    public final boolean expanded;
    public final SearchContactItemBinding binding;

    /**
     * Position and expanded are snapshots taken here and are passed unchanged on every click.
     */
    public VideoConfClickListener(SearchPhoneContactAdapter searchPhoneContactAdapter, SearchPhoneContactAdapter.VideoConfVH videoConfVH, int position, boolean expanded, SearchContactItemBinding searchContactItemBinding, int which) {
        this.which = which;
        this.adapter = searchPhoneContactAdapter;
        this.holder = videoConfVH;
        this.position = position;
        this.expanded = expanded;
        this.binding = searchContactItemBinding;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Here code 0 selects the options handler and the arrow handler is the default, the
        // reverse of ContactItemClickListener's mapping.
        switch (this.which) {
            case 0:
                SearchPhoneContactAdapter.videoConfOptionsClickListener(this.adapter, this.holder, this.position, this.expanded, this.binding, view);
                break;
            default:
                SearchPhoneContactAdapter.videoConfArrowClickListener(this.adapter, this.holder, this.position, this.expanded, this.binding, view);
                break;
        }
    }
}

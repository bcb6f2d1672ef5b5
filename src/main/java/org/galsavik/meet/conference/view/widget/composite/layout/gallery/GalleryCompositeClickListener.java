/*
 * Routes a click to one of two static handlers on GalleryCompositeLayout, chosen by the action
 * number fixed at construction, and passes along the layout and the clicked view.
 */
package org.galsavik.meet.conference.view.widget.composite.layout.gallery;

import android.view.View;

public final class GalleryCompositeClickListener implements View.OnClickListener {
    public final GalleryCompositeLayout layout;

    public GalleryCompositeClickListener(GalleryCompositeLayout galleryCompositeLayout, int action) {
        this.action = action;
        this.layout = galleryCompositeLayout;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        GalleryCompositeLayout galleryCompositeLayout = this.layout;
        // Only 0 selects the first handler. Every other number goes to the second, since the value
        // is never range-checked.
        switch (action) {
            case 0:
                GalleryCompositeLayout.onFirstActionClick(galleryCompositeLayout, view);
                return;
            default:
                GalleryCompositeLayout.onSecondActionClick(galleryCompositeLayout, view);
                return;
        }
    }

    public final int action;
}

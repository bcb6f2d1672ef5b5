/*
 * Routes a click to one of two static handlers on GalleryBasicCompositeLayout, together with the
 * layout and the clicked view, chosen by the action number fixed at construction.
 */
package org.galsavik.meet.conference.view.widget.composite.layout.basic.gallery;

import android.view.View;

public final class GalleryBasicClickListener implements View.OnClickListener {
    public final GalleryBasicCompositeLayout layout;

    public GalleryBasicClickListener(GalleryBasicCompositeLayout galleryBasicCompositeLayout, int action) {
        this.action = action;
        this.layout = galleryBasicCompositeLayout;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        GalleryBasicCompositeLayout galleryBasicCompositeLayout = this.layout;
        // Only 0 selects the first handler. Every other value, including negatives, falls to the
        // second handler.
        switch (action) {
            case 0:
                GalleryBasicCompositeLayout.onFirstActionClick(galleryBasicCompositeLayout, view);
                return;
            default:
                GalleryBasicCompositeLayout.onSecondActionClick(galleryBasicCompositeLayout, view);
                return;
        }
    }

    public final int action;
}

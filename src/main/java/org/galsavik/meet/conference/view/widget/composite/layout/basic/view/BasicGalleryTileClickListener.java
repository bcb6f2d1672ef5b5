/*
 * Routes a click on a basic gallery tile to one of two static handlers on BasicGalleryTileView,
 * together with the tile and the clicked view.
 */
package org.galsavik.meet.conference.view.widget.composite.layout.basic.view;

import android.view.View;

public final class BasicGalleryTileClickListener implements View.OnClickListener {
    public final BasicGalleryTileView tile;

    public BasicGalleryTileClickListener(BasicGalleryTileView basicGalleryTileView, int action) {
        this.action = action;
        this.tile = basicGalleryTileView;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        BasicGalleryTileView basicGalleryTileView = this.tile;
        // Only action 0 reaches the first handler. Any other value, negative or large, reaches the
        // second.
        switch (action) {
            case 0:
                BasicGalleryTileView.onFirstActionClick(basicGalleryTileView, view);
                return;
            default:
                BasicGalleryTileView.onSecondActionClick(basicGalleryTileView, view);
                return;
        }
    }

    public final int action;
}

/*
 * Lets one listener class serve several click targets on a GalleryTileView by forwarding each
 * click, with the clicked view, to a static handler.
 */
package org.galsavik.meet.conference.view.widget.composite.views;

import android.view.View;

// Routes a click to the GalleryTileView handler chosen by handlerIndex
public final class GalleryTileClickListener implements View.OnClickListener {
    /**
     * 0 selects handleTileClick, 1 selects handleSecondaryClick, and any other value, negatives
     * included, selects handleActionClick.
     */
    public final int handlerIndex;

    public final GalleryTileView tileView;

    public GalleryTileClickListener(GalleryTileView tileView, int handlerIndex) {
        this.handlerIndex = handlerIndex;
        this.tileView = tileView;
    }

    @Override
    public final void onClick(View view) {
        switch (this.handlerIndex) {
            case 0:
                GalleryTileView.handleTileClick(this.tileView, view);
                return;
            case 1:
                GalleryTileView.handleSecondaryClick(this.tileView, view);
                return;
            default:
                GalleryTileView.handleActionClick(this.tileView, view);
                return;
        }
    }
}

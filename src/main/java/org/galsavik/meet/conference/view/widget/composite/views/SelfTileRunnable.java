/*
 * Wraps one of two SelfTileView reset steps as a Runnable, passing the stored tile to a static
 * method, so the step can go to anything that runs a Runnable.
 */
package org.galsavik.meet.conference.view.widget.composite.views;

// Runs the SelfTileView task chosen by taskIndex
public final class SelfTileRunnable implements Runnable {
    /**
     * 0 runs resetTileMoving; any other value runs resetTranslation.
     */
    public final int taskIndex;

    public final SelfTileView tile;

    public SelfTileRunnable(SelfTileView selfTileView, int taskIndex) {
        this.taskIndex = taskIndex;
        this.tile = selfTileView;
    }

    @Override
    public final void run() {
        switch (this.taskIndex) {
            case 0:
                SelfTileView.resetTileMoving(this.tile);
                return;
            default:
                SelfTileView.resetTranslation(this.tile);
                return;
        }
    }
}

/*
 * Adapts one object to both RxJava's Consumer and Function so that stream callbacks reach static
 * helpers on GalleryTileView, its onUserChanged class and SelfTileView. Each helper receives the
 * stream value together with the stored Function1. The handlerIndex, fixed at construction,
 * selects the helper, and accept and apply read the same index against different tables.
 */
package org.galsavik.meet.conference.view.widget.composite.views;

import kotlin.jvm.functions.Function1;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

// Routes a stream value to the tile handler chosen by handlerIndex
public final class GalleryTileDispatcher implements Consumer, Function {
    /**
     * accept maps 0 through 16 to specific helpers and any other value to
     * SelfTileView.applyReaction; apply maps 0, 1 and any other value to its three mappers, so
     * index 2 means acceptSourceValue for accept but mapSourceToView for apply.
     */
    public final int handlerIndex;

    /**
     * Passed unchanged to whichever helper is chosen, alongside the stream value.
     */
    public final Function1 callback;

    public GalleryTileDispatcher(Function1 function1, int i) {
        this.handlerIndex = i;
        this.callback = function1;
    }

    @Override
    public void accept(Object obj) {
        switch (this.handlerIndex) {
            case 0:
                GalleryTileView$onUserChanged$5.acceptUserChange(obj, this.callback);
                return;
            case 1:
                GalleryTileView.acceptParticipantsValue(obj, this.callback);
                return;
            case 2:
                GalleryTileView.acceptSourceValue(obj, this.callback);
                return;
            case 3:
                GalleryTileView.acceptLayoutConfigValue(obj, this.callback);
                return;
            case 4:
                GalleryTileView.acceptRaisedHandValue(obj, this.callback);
                return;
            case 5:
                GalleryTileView.acceptVideoValue(obj, this.callback);
                return;
            case 6:
                GalleryTileView.acceptPictureInPictureValue(obj, this.callback);
                return;
            case 7:
                GalleryTileView.acceptConfigValue(obj, this.callback);
                return;
            case 8:
                GalleryTileView.acceptLoudestValue(obj, this.callback);
                return;
            case 9:
                GalleryTileView.acceptHandValue(obj, this.callback);
                return;
            case 10:
                GalleryTileView.acceptHostRightsValue(obj, this.callback);
                return;
            case 11:
                GalleryTileView.acceptTileNameValue(obj, this.callback);
                return;
            case 12:
                GalleryTileView.acceptPinnedStateValue(obj, this.callback);
                return;
            case 13:
                GalleryTileView.acceptMicMutedValue(obj, this.callback);
                return;
            case 14:
                GalleryTileView.acceptSuperPinValue(obj, this.callback);
                return;
            case 15:
                GalleryTileView.acceptAdapterValue(obj, this.callback);
                return;
            case 16:
                SelfTileView.applySourceState(obj, this.callback);
                return;
            // Every index above 16, and any negative index, ends here.
            default:
                SelfTileView.applyReaction(obj, this.callback);
                return;
        }
    }

    @Override
    public Object apply(Object obj) {
        switch (this.handlerIndex) {
            case 0:
                return GalleryTileView.mapToValidSource(obj, this.callback);
            case 1:
                return GalleryTileView.mapSourceSubscription(obj, this.callback);
            // Any index other than 0 or 1 falls through to SelfTileView's mapper, whose result
            // becomes the mapped stream value.
            default:
                return SelfTileView.mapSourceToView(obj, this.callback);
        }
    }
}

package org.galsavik.meet.conference.view.widget.composite.layout.basic.view;

import kotlin.jvm.functions.Function1;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

/**
 * Implements both Consumer and Function, and the same action number selects a target in both apply and accept.
 * The two tables differ, so one number means different handlers in each.
 */
public final class BasicGalleryTileCallback implements Consumer, Function {
    public final Function1 function;

    public BasicGalleryTileCallback(Function1 function1, int action) {
        this.action = action;
        this.function = function1;
    }

    /**
     * apply has only two targets: action 0 goes to mapToSource, and any other value goes to
     * mapToSubscription.
     */
    @Override
    public Object apply(Object obj) {
        int action = this.action;
        Function1 function1 = this.function;
        switch (action) {
            case 0:
                return BasicGalleryTileView.mapToSource(obj, function1);
            default:
                return BasicGalleryTileView.mapToSubscription(obj, function1);
        }
    }

    /**
     * accept has thirteen targets. Values 12 and above, and negatives, fall through to
     * forwardToIndicator.
     */
    @Override
    public void accept(Object obj) {
        int action = this.action;
        Function1 function1 = this.function;
        switch (action) {
            case 0:
                // Action 0 is the only accept target outside BasicGalleryTileView itself.
                BasicGalleryTileView$onUserChanged$5.forwardValue(obj, function1);
                return;
            case 1:
                BasicGalleryTileView.forwardAdapterValue(obj, function1);
                return;
            case 2:
                BasicGalleryTileView.forwardSignal(obj, function1);
                return;
            case 3:
                BasicGalleryTileView.forwardToMute(obj, function1);
                return;
            case 4:
                BasicGalleryTileView.forwardToOutput(obj, function1);
                return;
            case 5:
                BasicGalleryTileView.forwardToHandler(obj, function1);
                return;
            case 6:
                BasicGalleryTileView.forwardToKey(obj, function1);
                return;
            case 7:
                BasicGalleryTileView.forwardToJoin(obj, function1);
                return;
            case 8:
                BasicGalleryTileView.forwardToSink(obj, function1);
                return;
            case 9:
                BasicGalleryTileView.forwardToFunction(obj, function1);
                return;
            case 10:
                BasicGalleryTileView.forwardUpdate(obj, function1);
                return;
            case 11:
                BasicGalleryTileView.forwardValue(obj, function1);
                return;
            default:
                BasicGalleryTileView.forwardToIndicator(obj, function1);
                return;
        }
    }

    public final int action;
}

/*
 * Binds a Kotlin Function1 to a fixed action number and serves as an RxJava Function and a
 * Consumer at once. Each incoming value is handed, together with the function, to a static helper
 * on BasicGalleryTileView, or to one on its onUserChanged$5 helper, chosen by that number.
 */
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

    /**
     * The action is not range-checked. Numbers outside each table land in that switch's default
     * branch.
     */
    public BasicGalleryTileCallback(Function1 function, int action) {
        this.action = action;
        this.function = function;
    }

    @Override
    public Object apply(Object value) {
        int action = this.action;
        Function1 function = this.function;
        // In apply, only 0 calls mapToSource. Every other number calls mapToSubscription, so
        // actions 1 through 12 all behave alike here.
        switch (action) {
            case 0:
                return BasicGalleryTileView.mapToSource(value, function);
            default:
                return BasicGalleryTileView.mapToSubscription(value, function);
        }
    }

    @Override
    public void accept(Object value) {
        int action = this.action;
        Function1 function = this.function;
        // accept has its own table. 0 goes to the onUserChanged$5 helper, 1 through 11 each go to
        // a distinct forwarder, and 12 or any other number goes to forwardToIndicator. Example: an
        // instance built with action 1 calls forwardAdapterValue when used as a Consumer but
        // mapToSubscription when used as a Function, so an instance must be built with the number
        // that matches the role it is used in.
        switch (action) {
            case 0:
                BasicGalleryTileView$onUserChanged$5.forwardValue(value, function);
                return;
            case 1:
                BasicGalleryTileView.forwardAdapterValue(value, function);
                return;
            case 2:
                BasicGalleryTileView.forwardSignal(value, function);
                return;
            case 3:
                BasicGalleryTileView.forwardToMute(value, function);
                return;
            case 4:
                BasicGalleryTileView.forwardToOutput(value, function);
                return;
            case 5:
                BasicGalleryTileView.forwardToHandler(value, function);
                return;
            case 6:
                BasicGalleryTileView.forwardToKey(value, function);
                return;
            case 7:
                BasicGalleryTileView.forwardToJoin(value, function);
                return;
            case 8:
                BasicGalleryTileView.forwardToSink(value, function);
                return;
            case 9:
                BasicGalleryTileView.forwardToFunction(value, function);
                return;
            case 10:
                BasicGalleryTileView.forwardUpdate(value, function);
                return;
            case 11:
                BasicGalleryTileView.forwardValue(value, function);
                return;
            default:
                BasicGalleryTileView.forwardToIndicator(value, function);
                return;
        }
    }

    public final int action;
}

/*
 * An RxJava Consumer that hands each value, together with a stored Kotlin Function1, to one of
 * nine static helpers, chosen by the action number fixed at construction. Actions 0 through 6 go
 * to SpeakerCompositeLayout, and higher numbers go to SpeakerDynamicLayoutAdapter.
 */
package org.galsavik.meet.conference.view.widget.composite.layout.speaker;

import kotlin.jvm.functions.Function1;

import io.reactivex.rxjava3.functions.Consumer;

public final class SpeakerLayoutCallback implements Consumer {
    public final Function1 function;

    public SpeakerLayoutCallback(Function1 function, int action) {
        this.action = action;
        this.function = function;
    }

    @Override
    public final void accept(Object value) {
        int action = this.action;
        Function1 function = this.function;
        // Action 7 reaches consumeConfigUpdate. The default catches 8 and also any negative or
        // larger number, all of which go to consumeSwipeEvent.
        switch (action) {
            case 0:
                SpeakerCompositeLayout.acceptFirstValue(value, function);
                return;
            case 1:
                SpeakerCompositeLayout.acceptSecondValue(value, function);
                return;
            case 2:
                SpeakerCompositeLayout.acceptThirdValue(value, function);
                return;
            case 3:
                SpeakerCompositeLayout.acceptFourthValue(value, function);
                return;
            case 4:
                SpeakerCompositeLayout.acceptFifthValue(value, function);
                return;
            case 5:
                SpeakerCompositeLayout.acceptSixthValue(value, function);
                return;
            case 6:
                SpeakerCompositeLayout.acceptSeventhValue(value, function);
                return;
            case 7:
                SpeakerDynamicLayoutAdapter.consumeConfigUpdate(value, function);
                return;
            default:
                SpeakerDynamicLayoutAdapter.consumeSwipeEvent(value, function);
                return;
        }
    }

    public final int action;
}

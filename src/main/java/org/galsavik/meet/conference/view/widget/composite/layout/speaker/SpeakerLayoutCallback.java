package org.galsavik.meet.conference.view.widget.composite.layout.speaker;

import kotlin.jvm.functions.Function1;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Routes accept to one of nine handlers by action. Actions 0 to 6 go to SpeakerCompositeLayout,
 * and 7 and above go to SpeakerDynamicLayoutAdapter.
 */
public final class SpeakerLayoutCallback implements Consumer {
    public final Function1 function;

    public SpeakerLayoutCallback(Function1 function1, int action) {
        this.action = action;
        this.function = function1;
    }

    @Override
    public final void accept(Object obj) {
        int action = this.action;
        Function1 function1 = this.function;
        switch (action) {
            case 0:
                SpeakerCompositeLayout.acceptFirstValue(obj, function1);
                return;
            case 1:
                SpeakerCompositeLayout.acceptSecondValue(obj, function1);
                return;
            case 2:
                SpeakerCompositeLayout.acceptThirdValue(obj, function1);
                return;
            case 3:
                SpeakerCompositeLayout.acceptFourthValue(obj, function1);
                return;
            case 4:
                SpeakerCompositeLayout.acceptFifthValue(obj, function1);
                return;
            case 5:
                SpeakerCompositeLayout.acceptSixthValue(obj, function1);
                return;
            case 6:
                SpeakerCompositeLayout.acceptSeventhValue(obj, function1);
                return;
            // Only action 7 reaches consumeConfigUpdate. Any value above 7, or below 0, reaches
            // consumeSwipeEvent.
            case 7:
                SpeakerDynamicLayoutAdapter.consumeConfigUpdate(obj, function1);
                return;
            default:
                SpeakerDynamicLayoutAdapter.consumeSwipeEvent(obj, function1);
                return;
        }
    }

    public final int action;
}

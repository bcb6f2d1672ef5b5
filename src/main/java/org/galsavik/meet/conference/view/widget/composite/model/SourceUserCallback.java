/*
 * Binds a Kotlin Function1 to an action number and serves as an RxJava Consumer and a Function at
 * once. Each value and the function are passed to a static helper on Source, User or a
 * Source.Companion helper, chosen by that number.
 */
package org.galsavik.meet.conference.view.widget.composite.model;

import kotlin.jvm.functions.Function1;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

public final class SourceUserCallback implements Consumer, Function {
    public final Function1 function;

    /**
     * The action is not range-checked. Numbers outside 0 to 5 fall into each switch's default
     * branch.
     */
    public SourceUserCallback(Function1 function1, int action) {
        this.action = action;
        this.function = function1;
    }

    @Override
    public void accept(Object obj) {
        int action = this.action;
        Function1 function1 = this.function;
        // In accept, 0 and 2 through 6 go to Source.Companion helpers and 1 goes to
        // Source.acceptValue. Example: action 9 reaches the default and calls invokeConsumer5 on
        // Source$Companion$from$4.
        switch (action) {
            case 0:
                Source$Companion$from$2$onShow$1.invokeConsumer(obj, function1);
                return;
            case 1:
                Source.acceptValue(obj, function1);
                return;
            case 2:
                Source$Companion$from$1.invokeConsumer2(obj, function1);
                return;
            case 3:
                Source$Companion$from$2.invokeConsumer3(obj, function1);
                return;
            case 4:
                Source$Companion$from$3.invokeConsumer4(obj, function1);
                return;
            case 5:
                Source$Companion$from$3$onShow$1$1.invokeConsumer(obj, function1);
                return;
            default:
                Source$Companion$from$4.invokeConsumer5(obj, function1);
                return;
        }
    }

    @Override
    public Object apply(Object obj) {
        int action = this.action;
        Function1 function1 = this.function;
        // apply uses a separate table: 0 and 1 map through Source, and 2 onward map through User.
        // An instance built with action 2 therefore calls a Source.Companion helper when used as a
        // Consumer and User.mapFirstValue when used as a Function.
        switch (action) {
            case 0:
                return Source.mapFirstValue(obj, function1);
            case 1:
                return Source.mapSecondValue(obj, function1);
            case 2:
                return User.mapFirstValue(obj, function1);
            case 3:
                return User.mapSecondValue(obj, function1);
            case 4:
                return User.mapThirdValue(obj, function1);
            case 5:
                return User.mapFourthValue(obj, function1);
            default:
                return User.mapFifthValue(obj, function1);
        }
    }

    public final int action;
}

package org.galsavik.meet.conference.view.widget.composite;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import io.reactivex.rxjava3.functions.Function;

/**
 * Adapts a Kotlin Function1 to Function: apply passes its argument to the function and returns the
 * result unchanged.
 */
final class CompositeAdapterFunctionWrapper implements Function {

    private final Function1 function;

    public CompositeAdapterFunctionWrapper(Function1 function) {
        Intrinsics.checkNotNullParameter(function, "function");
        this.function = function;
    }

    @Override
    public final Object apply(Object value) {
        return function.invoke(value);
    }
}

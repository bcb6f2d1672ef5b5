/*
 * Suspend lambda taking an attempt number, an error and a continuation, and answering Boolean
 * false for every attempt and error, with no suspension.
 */
package app.anim;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;

public final class ErrorFilterCoroutine extends SuspendLambda implements Function3 {

    public ErrorFilterCoroutine(int arity, Continuation completion) {
        super(arity, completion);
    }

    @Override
    public final Object invoke(Object attempt, Object error, Object completion) {
        ((Number) attempt).intValue();
        Throwable cause = (Throwable) error;
        Continuation continuation = (Continuation) completion;
        // Each call builds a fresh instance bound to the supplied continuation and runs its body
        // at once, so no state carries over between calls.
        ErrorFilterCoroutine coroutine = new ErrorFilterCoroutine(3, continuation);
        Unit unit = Unit.INSTANCE;
        Object o = coroutine.invokeSuspend(unit);
        return o;
    }

    @Override
    public final Object invokeSuspend(Object paramObject) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(paramObject);
        // Autoboxed to Boolean.FALSE, which becomes the value of the whole invoke call.
        return false;
    }
}

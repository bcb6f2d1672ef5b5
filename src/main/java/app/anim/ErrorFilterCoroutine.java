package app.anim;

import continuations.Continuation;
import intrinsics.CoroutineSingletons;
import internal.SuspendLambda;
import core.Unit;
import functions.Function3;
import support.Intrinsics;

/**
 * Takes an attempt number, an error and a continuation. The result is always false.
 */
public final class ErrorFilterCoroutine extends SuspendLambda implements Function3 {

    public ErrorFilterCoroutine(int arity, Continuation completion) {
        super(arity, completion);
    }

    @Override
    public final Object invoke(Object attempt, Object error, Object completion) {
        ((Number) attempt).intValue();
        Throwable cause = (Throwable) error;
        Continuation continuation = (Continuation) completion;
        ErrorFilterCoroutine coroutine = new ErrorFilterCoroutine(3, continuation);
        Unit unit = Unit.INSTANCE;
        Object o = coroutine.invokeSuspend(unit);
        return o;
    }

    @Override
    public final Object invokeSuspend(Object paramObject) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        Intrinsics.throwOnFailure(paramObject);
        // Returns without suspending, so callers never get COROUTINE_SUSPENDED here.
        return false;
    }
}

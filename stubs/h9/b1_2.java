// Renamed static bag (Hilt Preconditions, kotlinx BuildersKt): each member hands on to the real library member.
package h9;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

import dagger.hilt.internal.Preconditions;

public final class b1_2 {
    private b1_2() {
    }

    /** dagger.hilt.internal.Preconditions.checkState */
    public static void g(boolean expression, String errorMessage) {
        Preconditions.checkState(expression, errorMessage);
    }

    /**
     * kotlinx.coroutines.BuildersKt.launch with Kotlin's default-argument mask: bit 1 takes the
     * default context, bit 2 the default start.
     */
    public static Job u(CoroutineScope scope, CoroutineContext context, CoroutineStart start,
            Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ? extends Object> block, int mask) {
        if ((mask & 1) != 0 || context == null) {
            context = EmptyCoroutineContext.INSTANCE;
        }
        if ((mask & 2) != 0 || start == null) {
            start = CoroutineStart.DEFAULT;
        }
        return BuildersKt.launch(scope, context, start, block);
    }
}

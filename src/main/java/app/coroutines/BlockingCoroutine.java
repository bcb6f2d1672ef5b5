/*
 * Coroutine tied to one thread and event loop that wakes that thread when it completes.
 */
package app.coroutines;

import java.util.concurrent.locks.LockSupport;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;

public final class BlockingCoroutine extends AbstractCoroutine
{
    public final Thread thread;
    public final EventLoopContext eventLoop;

    public BlockingCoroutine(CoroutineContext coroutineContext, Thread thread, EventLoopContext eventLoopContext)
    {
        super(coroutineContext, true);
        this.thread = thread;
        this.eventLoop = eventLoopContext;
    }

    @Override
    public final void afterCompletion(Object obj)
    {
        // The owner thread needs no wake-up when it completes the coroutine itself, since it is
        // running; from any other thread it is unparked, and an unpark also makes a later park
        // return at once.
        if (!Intrinsics.areEqual(Thread.currentThread(), thread))
        {
            LockSupport.unpark(thread);
        }
    }
}

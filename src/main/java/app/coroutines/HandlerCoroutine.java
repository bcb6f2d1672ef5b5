/*
 * Coroutine that routes job exceptions to a shared handler.
 */
package app.coroutines;

import kotlin.coroutines.CoroutineContext;
import coroutinesupport.LazyKt;

public class HandlerCoroutine extends AbstractCoroutine
{
    /**
     * Passes the failure and this coroutine's context to LazyKt.handleCoroutineException, and
     * always returns true.
     */
    @Override
    public final boolean handleJobException(final Throwable cause)
    {
        LazyKt.handleCoroutineException(context, cause);
        return true;
    }

    public HandlerCoroutine(CoroutineContext parentContext, boolean initParentJob)
    {
        super(parentContext, initParentJob);
    }
}

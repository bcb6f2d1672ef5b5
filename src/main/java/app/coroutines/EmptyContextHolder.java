/*
 * Context holder that always returns the empty coroutine context and is available as the shared
 * INSTANCE.
 */
package app.coroutines;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public final class EmptyContextHolder implements ContextHolder
{
    public static final EmptyContextHolder INSTANCE = new EmptyContextHolder();
    
    public EmptyContextHolder()
    {
    }

    @Override
    public final CoroutineContext getCoroutineContext()
    {
        // Returns the shared empty context, so any key lookup on it finds no element.
        return EmptyCoroutineContext.INSTANCE;
    }
}

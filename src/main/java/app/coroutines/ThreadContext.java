package app.coroutines;

import coroutinecore.ComposeCallback;
import coroutinecore.CoroutineContext;

/**
 * Context element that can update and later restore thread state.
 */
public interface ThreadContext extends ComposeCallback {
    public void restoreThreadContext(CoroutineContext context, Object holder);
    public Object updateThreadContext(CoroutineContext context);
}

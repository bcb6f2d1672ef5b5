/*
 * Context element whose updateThreadContext returns an object, and whose restoreThreadContext
 * takes a context plus such an object.
 */
package app.coroutines;

import kotlin.coroutines.CoroutineContext.Element;
import kotlin.coroutines.CoroutineContext;

public interface ThreadContext extends Element {
    public void restoreThreadContext(CoroutineContext context, Object holder);
    public Object updateThreadContext(CoroutineContext context);
}

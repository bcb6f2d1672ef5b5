/*
 * Anything that can supply a coroutine context through one getter.
 */
package app.coroutines;

import kotlin.coroutines.CoroutineContext;

public interface ContextHolder {
    public CoroutineContext getCoroutineContext();
}

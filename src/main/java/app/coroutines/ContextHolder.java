package app.coroutines;

import coroutinecore.CoroutineContext;

/**
 * Exposes the coroutine context something runs in.
 */
public interface ContextHolder {
    public CoroutineContext getCoroutineContext();
}

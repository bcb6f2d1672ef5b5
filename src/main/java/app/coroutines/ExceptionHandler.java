package app.coroutines;

import kotlin.coroutines.CoroutineContext.Element;
import kotlin.coroutines.CoroutineContext;

/**
 * Context element that handles exceptions raised in a coroutine context.
 */
public interface ExceptionHandler extends Element {

    /**
     * Interface constant, implicitly static and final, shared by all implementers.
     */
    public static final int INITIAL = 0;

    /**
     * Handles {@code exception} raised in the given {@code context}.
     */
    public void handleException(CoroutineContext context, Throwable exception);
}

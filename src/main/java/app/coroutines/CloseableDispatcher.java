package app.coroutines;

import java.io.Closeable;

import kotlin.jvm.internal.Intrinsics;

/**
 * Dispatcher base that is also Closeable.
 */
public abstract class CloseableDispatcher extends ContextElementBase implements Closeable
{
    // Checks the base key when the class is loaded.
    static
    {
        Intrinsics.checkNotNullParameter(ContextElementBase.Key, "baseKey");
    }
}

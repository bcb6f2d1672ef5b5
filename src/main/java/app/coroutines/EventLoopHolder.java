/*
 * Keeps one event loop per thread in a thread-local.
 */
package app.coroutines;

public abstract class EventLoopHolder
{
    public static final ThreadLocal threadLocal = new ThreadLocal();

    public static EventLoopContext currentEventLoop()
    {
        ThreadLocal threadLocal2 = threadLocal;
        EventLoopContext eventLoopContext = (EventLoopContext)threadLocal2.get();
        // The first call on a thread creates a loop bound to that thread and stores it, and later
        // calls on that thread return the same loop.
        if (eventLoopContext == null)
        {
            eventLoopContext = new ThreadEventLoop(Thread.currentThread());
            threadLocal2.set(eventLoopContext);
        }
        return eventLoopContext;
    }
}

/*
 * Event loop bound to the thread given at construction, which getThread returns.
 */
package app.coroutines;

public final class ThreadEventLoop extends EventLoop
{
    public final Thread thread;

    public ThreadEventLoop(Thread thread)
    {
        this.thread = thread;
    }

    @Override
    public final Thread getThread()
    {
        return thread;
    }
}

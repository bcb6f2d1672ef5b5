/*
 * Runs work on the main thread through a shared Handler on the main looper.
 */
package app.runtime;

import android.os.Handler;
import android.os.Looper;

public abstract class MainThread2
{
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void runOnMainThread(Runnable runnable)
    {
        Thread thread = Thread.currentThread();
        Handler handler = mainHandler;
        // On the main thread the runnable runs at once; from any other thread it is queued and
        // runs later.
        if (thread == handler.getLooper().getThread())
        {
            runnable.run();
        }
        else
        {
            handler.post(runnable);
        }
    }
}

/*
 * Dispatcher and delay source backed by a caller-supplied Executor. Tasks run through execute.
 * Delays and timeouts go through schedule when the executor is a ScheduledExecutorService, and
 * through DefaultDispatcher.delay otherwise. A rejected submission cancels the Job in the relevant
 * context before the fallback is used. close shuts the executor down only when it is an
 * ExecutorService, and equality follows the identity of the wrapped executor.
 */
package app.coroutines;

import java.lang.reflect.Method;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import reflection.ReflectionCache;
import kotlin.coroutines.CoroutineContext;
import scheduling.ScheduledTask;

public final class ExecutorDispatcher extends CloseableDispatcher implements TimerDispatcher
{
    public final Executor executor;
    
    public ExecutorDispatcher(Executor executor)
    {
        this.executor = executor;
        // Asks a ScheduledThreadPoolExecutor, through the reflective Method held in
        // ReflectionCache.setRemoveOnCancelPolicy, to remove cancelled tasks from its queue.
        // Nothing is done when the method is null, and any Throwable from the call is swallowed,
        // so construction never fails here.
        Method method = ReflectionCache.setRemoveOnCancelPolicy;
        ScheduledThreadPoolExecutor scheduledThreadPoolExecutor = null;
        try
        {
            if (executor instanceof ScheduledThreadPoolExecutor)
            {
                scheduledThreadPoolExecutor = (ScheduledThreadPoolExecutor)executor;
            }
            if (scheduledThreadPoolExecutor != null)
            {
                method = ReflectionCache.setRemoveOnCancelPolicy;
                if (method != null)
                {
                    method.invoke(scheduledThreadPoolExecutor, new Object[]{Boolean.TRUE});
                }
            }
        }
        catch (Throwable unused)
        {
        }
    }

    @Override
    public final void scheduleResumeAfterDelay(long j, CancellableContinuation cancellableContinuation)
    {
        // The delay j is in milliseconds, and the continuation is handed to a ScheduledTask when
        // the executor can schedule.
        Executor executor = this.executor;
        ScheduledExecutorService scheduledExecutorService = null;
        if (executor instanceof ScheduledExecutorService)
        {
            scheduledExecutorService = (ScheduledExecutorService)executor;
        }
        // Stays null when the executor cannot schedule or rejected the task, and that selects the
        // default-delay fallback below.
        ScheduledFuture scheduledFuture = null;
        if (scheduledExecutorService != null)
        {
            ScheduledTask scheduledTask = new ScheduledTask(this, cancellableContinuation, 3);
            try
            {
                scheduledFuture = scheduledExecutorService.schedule(scheduledTask, j, TimeUnit.MILLISECONDS);
            }
            catch (RejectedExecutionException rejected)
            {
                // If the continuation's context has a Job, it is cancelled with a
                // CancellationException caused by the rejection, and the delay still falls back to
                // the default below.
                CancellationException cancellationException = new CancellationException("The task was rejected");
                cancellationException.initCause(rejected);
                JobKey jobKey = JobKey.Key;
                CoroutineContext coroutineContext = cancellableContinuation.context;
                Job2 job = (Job2)coroutineContext.get(jobKey);
                if (job != null)
                    job.cancel(cancellationException);
            }
        }
        if (scheduledFuture != null)
        {
            // Wraps the future in a ScheduledFutureHandle and registers it with
            // invokeOnCancellation on the continuation.
            cancellableContinuation.invokeOnCancellation(new ScheduledFutureHandle(scheduledFuture, 0));
            return;
        }
        // Reached when the executor is not a ScheduledExecutorService or when it rejected the
        // task.
        DefaultDispatcher.delay.scheduleResumeAfterDelay(j, cancellableContinuation);
    }

    @Override
    public final DisposableHandle invokeOnTimeout(long j, Runnable runnable, CoroutineContext coroutineContext)
    {
        Executor executor = this.executor;
        ScheduledExecutorService scheduledExecutorService = null;
        if (executor instanceof ScheduledExecutorService)
        {
            scheduledExecutorService = (ScheduledExecutorService)executor;
        }
        // Null here means nothing was scheduled, so the returned handle then comes from the
        // default delay.
        ScheduledFuture scheduledFuture = null;
        if (scheduledExecutorService != null)
        {
            try
            {
                scheduledFuture = scheduledExecutorService.schedule(runnable, j, TimeUnit.MILLISECONDS);
            }
            catch (RejectedExecutionException rejected)
            {
                CancellationException cancellationException = new CancellationException("The task was rejected");
                cancellationException.initCause(rejected);
                JobKey jobKey = JobKey.Key;
                Job2 job = (Job2)coroutineContext.get(jobKey);
                if (job != null)
                    job.cancel(cancellationException);
            }
        }
        if (scheduledFuture != null)
            return new FutureDisposable(scheduledFuture);
        return DefaultDispatcher.delay.invokeOnTimeout(j, runnable, coroutineContext);
    }

    @Override
    public final void close()
    {
        Executor executor = this.executor;
        ExecutorService executorService = null;
        // A plain Executor has no shutdown method, so close leaves it running.
        if (executor instanceof ExecutorService)
        {
            executorService = (ExecutorService)executor;
        }
        if (executorService != null)
            executorService.shutdown();
    }
    
    @Override
    public final void dispatch(CoroutineContext coroutineContext, Runnable runnable)
    {
        CancellationException cancellationException;
        try
        {
            executor.execute(runnable);
        }
        catch (RejectedExecutionException rejected)
        {
            // On rejection the context's Job is cancelled, and the same runnable is then handed to
            // Dispatchers.defaultDispatcher, so the task still runs, under a cancelled Job if
            // there is one.
            cancellationException = new CancellationException("The task was rejected");
            cancellationException.initCause(rejected);
            JobKey jobKey = JobKey.Key;
            Job2 job = (Job2)coroutineContext.get(jobKey);
            if (job != null)
                job.cancel(cancellationException);
            Dispatchers.defaultDispatcher.dispatch(coroutineContext, runnable);
        }
    }

    @Override
    public final boolean equals(Object obj)
    {
        boolean z;
        boolean z2 = false;
        // Two dispatchers are equal only when they wrap the very same executor object; the
        // executor's own equals is not consulted.
        if ((obj instanceof ExecutorDispatcher) && ((ExecutorDispatcher)obj).executor == executor)
        {
            z = true;
        }
        else
        {
            z = false;
        }
        if (z)
        {
            z2 = true;
        }
        return z2;
    }

    @Override
    public final int hashCode()
    {
        // The identity hash keeps hashCode consistent with the reference comparison in equals.
        return System.identityHashCode(executor);
    }

    @Override
    public final String toString()
    {
        return executor.toString();
    }
}

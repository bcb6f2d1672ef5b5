/*
 * Runs doInBackground once on an executor and reports back through a Handler on the main looper.
 * executeOnExecutor marks the task started, runs onPreExecute on the calling thread, stores params
 * and submits a FutureTask. When the future ends, its done hook reads the result and postFinish
 * posts onPostExecute or onCancelled, after which status becomes FINISHED.
 */
package com.vallelia.jio.jiosdk.contact;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Background task of the SDK: doInBackground runs on one of the shared executors, onPreExecute,
 * onProgressUpdate, onPostExecute and onCancelled on the main thread. Each task runs once.
 */
public abstract class AMAsyncTask<Params, Progress, Result> {

    public enum Status { PENDING, RUNNING, FINISHED }

    /**
     * With 4 processors, the bounded pool below gets 3 core threads and a maximum of 9.
     */
    private static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();

    /** Grows as needed and reuses idle threads; for short network calls. */
    public static final ExecutorService CACHED_THREAD_EXECUTOR = Executors.newCachedThreadPool();

    /** Bounded pool sized from the processor count, queueing work beyond it. */
    public static final Executor THREAD_POOL_EXECUTOR = new ThreadPoolExecutor(Math.max(2, CPU_COUNT - 1),
            Math.max(2, CPU_COUNT * 2 + 1), 30, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());

    /** A small fixed pool for periodic checks. */
    public static final ExecutorService FIXED_THREAD_EXECUTOR = Executors.newFixedThreadPool(3);

    /**
     * Created on first use and shared by every task.
     */
    private static Handler mainHandler;

    /**
     * Set by cancel even when the future has already finished, so postFinish can still choose
     * onCancelled.
     */
    private final AtomicBoolean cancelled = new AtomicBoolean(false);
    /**
     * Only the first execute call gets past compareAndSet on this flag.
     */
    private final AtomicBoolean started = new AtomicBoolean(false);
    private volatile Status status = Status.PENDING;
    /**
     * Written before the future is submitted, which makes it visible to the worker thread.
     */
    private Params[] params;
    private final FutureTask<Result> future;

    public AMAsyncTask() {
        future = new FutureTask<Result>(new Callable<Result>() {
            @Override
            public Result call() {
                return doInBackground(params);
            }
        }) {
            @Override
            protected void done() {
                Result result = null;
                // get() does not block here, because done runs only after the future has
                // completed.
                boolean wasCancelled = isCancelled();
                try {
                    if (!wasCancelled) {
                        result = get();
                    }
                } catch (InterruptedException | CancellationException e) {
                    wasCancelled = true;
                } catch (ExecutionException e) {
                    // An exception from doInBackground is rethrown on the worker thread.
                    // postFinish is not reached, so no callback runs and status stays RUNNING.
                    throw new RuntimeException("An error occurred while executing doInBackground()", e.getCause());
                }
                postFinish(result, wasCancelled);
            }
        };
    }

    private static synchronized Handler getMainHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }

    private void postFinish(final Result result, final boolean wasCancelled) {
        getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                // Checks the flag again on the main thread, which catches a cancel that came after
                // done ran.
                if (wasCancelled || isCancelled()) {
                    onCancelled(result);
                } else {
                    onPostExecute(result);
                }
                // Set after the callback, so getStatus still returns RUNNING inside onPostExecute
                // and onCancelled.
                status = Status.FINISHED;
            }
        });
    }

    protected abstract Result doInBackground(Params... params);

    protected void onPreExecute() {
    }

    protected void onPostExecute(Result result) {
    }

    protected void onProgressUpdate(Progress... values) {
    }

    /**
     * result is null when the task was cancelled before it finished.
     */
    protected void onCancelled(Result result) {
        onCancelled();
    }

    protected void onCancelled() {
    }

    public final Status getStatus() {
        return status;
    }

    public final boolean isCancelled() {
        return cancelled.get();
    }

    public final boolean cancel(boolean mayInterruptIfRunning) {
        // The flag is set first, so isCancelled is true even when future.cancel returns false.
        cancelled.set(true);
        return future.cancel(mayInterruptIfRunning);
    }

    /**
     * Blocks until the task is done; a cancelled task throws CancellationException.
     */
    public final Result get() throws InterruptedException, ExecutionException {
        return future.get();
    }

    public final Result get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        return future.get(timeout, unit);
    }

    @SafeVarargs
    public final AMAsyncTask<Params, Progress, Result> execute(Params... params) {
        return executeOnExecutor(THREAD_POOL_EXECUTOR, params);
    }

    @SafeVarargs
    public final AMAsyncTask<Params, Progress, Result> executeOnExecutor(Executor exec, Params... params) {
        // A second call throws. The message reads status, which stays RUNNING until postFinish has
        // run.
        if (!started.compareAndSet(false, true)) {
            throw new IllegalStateException("Cannot execute task: the task is already " + (status == Status.FINISHED ? "finished" : "running"));
        }
        status = Status.RUNNING;
        // onPreExecute runs before params are stored and the future is submitted, so
        // doInBackground never starts before it returns.
        onPreExecute();
        this.params = params;
        exec.execute(future);
        return this;
    }

    @SafeVarargs
    protected final void publishProgress(final Progress... values) {
        // Cancellation is checked only when posting; a cancel after that still lets
        // onProgressUpdate run.
        if (!isCancelled()) {
            getMainHandler().post(new Runnable() {
                @Override
                public void run() {
                    onProgressUpdate(values);
                }
            });
        }
    }
}

/*
 * Checks for internet access by running one system ping, wrapped in an RxJava Single that retries
 * on failure. The Single's body, runCheckWithRetryDelay, calls hasInternet and emits either true
 * or an error. RetryWithDelay turns each error into a delayed resubscription until its count runs
 * out, and the result arrives on the Android main thread.
 */
package org.galsavik.meet.common.utilities

import androidx.compose.runtime.internal.StabilityInferred
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import java.util.concurrent.TimeUnit
import org.galsavik.meet.libraries.logs.Logger
import org.reactivestreams.Publisher

@StabilityInferred(parameters = 0)
class InternetCheckWithDelay {

    private val runtime: Runtime by lazy { Runtime.getRuntime() }

    /**
     * check internet with retry delay
     *
     * @return Single<Boolean> emitting true once the ping succeeds
     */
    fun checkWithRetryDelay(maxRetries: Int = 5, retryDelaySec: Int = 2): Single<Boolean> {
        // Because subscribeOn sits upstream of retryWhen, each resubscription reruns the blocking
        // ping on an io thread.
        return Single.create<Boolean> { emitter: SingleEmitter<Boolean> ->
            runCheckWithRetryDelay(emitter)
        }.subscribeOn(Schedulers.io())
            .retryWhen(RetryWithDelay(maxRetries, retryDelaySec))
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Either emits true or emits InternetConnectionException, and that error is what drives
     * RetryWithDelay.
     */
    private fun runCheckWithRetryDelay(emitter: SingleEmitter<Boolean>) {
        try {
            Logger.info(TAG, "Checking internet")
            if (hasInternet()) {
                emitter.onSuccess(true)
                Logger.info(TAG, "Checking internet")
            } else {
                val exception = InternetConnectionException()
                emitter.onError(exception)
            }
        } catch (e: IOException) {
            Logger.info(TAG, "got error")
            emitter.onError(e)
        }
    }

    private fun hasInternet(): Boolean {
        return try {
            // Sends one echo request; exit code 0 means a reply came back, and any other code
            // counts as no connection.
            val ipProcess = runtime.exec("/system/bin/ping -c 1 8.8.8.8")
            try {
                // Blocks until ping exits, which is why the work is kept off the main thread.
                val exitValue = ipProcess.waitFor()
                exitValue == 0
            } finally {
                // Runs in finally, so the process is ended even when waitFor is interrupted.
                ipProcess.destroy()
            }
        } catch (e: IOException) {
            Logger.error(TAG, "Checking internet error", e)
            e.printStackTrace()
            false
        } catch (e: InterruptedException) {
            Logger.error(TAG, "Checking internet error", e)
            e.printStackTrace()
            false
        }
    }

    /**
     * retry with rxjava: resubscribes after [retryDelaySec] seconds until [maxRetries] is reached
     */
    inner class RetryWithDelay(private val maxRetries: Int = 5, retryDelaySec: Int = 2) :
        Function<Flowable<Throwable>, Publisher<*>> {
        private val retryDelaySec: Long = retryDelaySec.toLong()
        /**
         * Counts errors across resubscriptions and is never reset, so each checkWithRetryDelay
         * call builds a fresh instance.
         */
        private var retryCount: Int = 0;

        override fun apply(throwableFlowable: Flowable<Throwable>): Publisher<*> {
            return throwableFlowable.flatMap { throwable: Throwable? ->
                Logger.info(TAG, "RetryCount $retryCount, MaxRetries $maxRetries")
                // Pre-increment means the defaults allow five attempts: errors one to four each
                // wait two seconds before resubscribing, and the fifth error goes on to the
                // subscriber.
                if (++retryCount < maxRetries) {
                    Flowable.timer(
                        retryDelaySec, TimeUnit.SECONDS, Schedulers.computation()
                    )
                } else Flowable.error<Any>(throwable)
                // Max retries hit. Just pass the error along.
            }
        }
    }

    companion object {
        const val TAG: String = "InternetCheckWithDelay"
    }
}

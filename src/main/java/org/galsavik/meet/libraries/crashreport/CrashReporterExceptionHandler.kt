/*
 * Logs each uncaught exception, then passes it to the default handler captured at construction;
 * when none was captured, logging is the only action.
 */
package org.galsavik.meet.libraries.crashreport

import org.galsavik.meet.libraries.logs.Logger

class CrashReporterExceptionHandler : Thread.UncaughtExceptionHandler {
    private var exceptionHandler: Thread.UncaughtExceptionHandler? = null

    init {
        // This is read before the instance can be installed as the default, so it holds the
        // earlier handler rather than this one.
        exceptionHandler = Thread.getDefaultUncaughtExceptionHandler()
    }

    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        Logger.error(LOG_TAG, "uncaughtException", throwable)
        if (exceptionHandler != null) {
            exceptionHandler!!.uncaughtException(thread, throwable)
        }
    }

    private companion object {
        private const val LOG_TAG = "CrashReporterExceptionHandler"
    }
}

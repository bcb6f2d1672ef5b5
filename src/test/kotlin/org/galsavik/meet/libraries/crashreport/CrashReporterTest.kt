package org.galsavik.meet.libraries.crashreport

import android.util.Log
import org.galsavik.meet.libraries.logs.Logger
import org.junit.After
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

/**
 * Crash reporting: what MainApplication.onCreate installs with CrashReporter.install(); with the client logs
 * on (as the app configuration's save turns them on), a crash goes through the log tree the app plants to its log.
 */
@RunWith(RobolectricTestRunner::class)
class CrashReporterTest {

    private var original: Thread.UncaughtExceptionHandler? = null

    @Before
    fun keepHandler() {
        original = Thread.getDefaultUncaughtExceptionHandler()
    }

    @After
    fun restoreHandler() {
        Thread.setDefaultUncaughtExceptionHandler(original)
    }

    @Test
    fun installedHandlerLogsTheCrashAndHandsItToTheEarlierHandler() {
        Logger.LOG = true
        val seen = mutableListOf<Pair<Thread, Throwable>>()
        Thread.setDefaultUncaughtExceptionHandler { thread, error -> seen.add(thread to error) }

        CrashReporter.install()
        val installed = Thread.getDefaultUncaughtExceptionHandler()
        assertTrue(installed is CrashReporterExceptionHandler)

        // A second install keeps the one handler, so a crash is not reported twice.
        CrashReporter.install()
        assertSame(installed, Thread.getDefaultUncaughtExceptionHandler())

        val crash = IllegalStateException("boom")
        val thread = Thread("worker")
        installed!!.uncaughtException(thread, crash)

        val logged = ShadowLog.getLogsForTag("CrashReporterExceptionHandler")
        assertTrue("$logged", logged.any { it.type == Log.ERROR && it.msg.contains("IllegalStateException: boom") })
        assertTrue(seen.size == 1)
        assertSame(thread, seen[0].first)
        assertSame(crash, seen[0].second)
    }
}

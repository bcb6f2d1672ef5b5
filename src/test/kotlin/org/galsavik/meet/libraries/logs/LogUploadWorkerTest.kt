package org.galsavik.meet.libraries.logs

import org.galsavik.meet.AppUnderTest
import org.galsavik.meet.AppUnderTest.until
import org.galsavik.meet.SignedInTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Job 10, the log upload for support: LogUploadWorker.start has WorkManager (through the app's
 * HiltWorkerFactory) run the worker, which sends the device's log to the upload service
 * (/upload/stream) and reports it as a support log (/api/logs/upload); the sent copy is removed.
 */
@RunWith(RobolectricTestRunner::class)
class LogUploadWorkerTest : SignedInTest(signsIn = false) {

    @Test
    fun job10_deviceLogIsUploadedAndReported() {
        AppUnderTest.signInApp("9876500101", "Ishaan")
        val app = AppUnderTest.app
        // On a device the app's process is named after its package; WorkManager runs work only there.
        app.applicationInfo.processName = app.packageName
        LogUtils.getCurrentLogFile(app).appendText("support: call dropped at 10:42\n")

        LogUploadWorker.start(app, "1234567890")

        until("the log uploaded and reported", timeoutMs = 60_000) {
            AppUnderTest.server.uploads().any { it.has("logStatus") }
        }
        val upload = AppUnderTest.server.uploads().single { it.has("logStatus") }
        assertTrue(upload.get("fileName").asString, upload.get("fileName").asString.startsWith("jio_meet_logs_"))
        assertEquals(upload.get("id").asString, upload.getAsJsonObject("logStatus").get("fileId").asString)
        assertTrue(upload.get("fileSize").asInt > 0)
        // The sent copy is gone from the device; the current log starts empty again.
        until(what = "the copy removed") {
            LogUtils.getLogDirectory(app).listFiles()!!.none { it.name.startsWith("jio_meet_logs_") }
        }
    }
}

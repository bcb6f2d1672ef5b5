package org.galsavik.meet.libraries.logs

import androidx.work.ListenableWorker
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import androidx.work.testing.TestListenableWorkerBuilder
import java.util.concurrent.CompletableFuture
import org.galsavik.meet.AppUnderTest
import org.galsavik.meet.AppUnderTest.until
import org.galsavik.meet.SignedInTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The log upload for support: the app's start (MainApplication.onCreate) queues
 * LogUploadWorker with WorkManager; the worker, made by the app's HiltWorkerFactory from the queued
 * request as WorkManager makes it, sends the device's log to the upload service (/upload/stream)
 * and reports it as a support log (/api/logs/upload); the sent copy is removed.
 */
@RunWith(RobolectricTestRunner::class)
class LogUploadWorkerTest : SignedInTest(signsIn = false) {

    @Test
    fun logsQueuedAtStartAreUploadedAndReported() {
        val app = AppUnderTest.app
        // What the start queued (WorkManager runs no work under this runner's process name).
        val queued = WorkManager.getInstance(app).getWorkInfosByTag(LogUploadWorker::class.java.name).get().single()
        val request = CompletableFuture.supplyAsync {
            WorkManagerImpl.getInstance(app).workDatabase.workSpecDao().getWorkSpec(queued.id.toString())!!
        }.get()

        AppUnderTest.signInApp("9876500101", "Ishaan")
        LogUtils.getCurrentLogFile(app).appendText("support: call dropped at 10:42\n")
        // Made as WorkManager makes it: the queued class name, id and input, through the app's factory.
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(request.workerClassName) as Class<ListenableWorker>
        val worker = TestListenableWorkerBuilder.from(app, type).setId(queued.id).setInputData(request.input)
            .setWorkerFactory(app.workManagerConfiguration.workerFactory)
            .build()
        assertTrue(worker is LogUploadWorker)
        val result = worker.startWork()
        until("the worker done", timeoutMs = 60_000) { result.isDone }
        assertEquals(ListenableWorker.Result.success(), result.get())

        val upload = AppUnderTest.server.uploads().single { it.has("logStatus") }
        assertTrue(upload.get("fileName").asString, upload.get("fileName").asString.startsWith("jio_meet_logs_"))
        assertEquals(upload.get("id").asString, upload.getAsJsonObject("logStatus").get("fileId").asString)
        assertTrue(upload.get("fileSize").asInt > 0)
        // The sent copy is gone from the device; the current log starts empty again.
        assertTrue(LogUtils.getLogDirectory(app).listFiles()!!.none { it.name.startsWith("jio_meet_logs_") })
    }
}

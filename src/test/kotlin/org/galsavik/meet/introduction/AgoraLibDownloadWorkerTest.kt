package org.galsavik.meet.introduction

import android.os.Looper
import androidx.work.Configuration
import androidx.work.WorkManager
import com.lorlania.core.CoreApplication
import com.lorlania.core.downloadmanager.AgoraDownloadFileExtensionKt
import com.lorlania.core.downloadmanager.model.DownloadManagerState
import com.lorlania.core.downloadmanager.model.SuccessDownloaded
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.galsavik.meet.AppUnderTest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.MeetServer
import java.util.concurrent.CompletableFuture
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/**
 * Job 8, the Agora native library: AgoraLibDownloadWorker.start has WorkManager run the worker,
 * which reads the SDK version the backend's configuration names and compares it with the one
 * installed. The download itself fetches from the fixed storage host the code names, which a
 * test does not call; an installed library of the configured version is used as it is.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = CoreApplication::class)
class AgoraLibDownloadWorkerTest {

    private lateinit var server: MeetServer
    private var serverUp = false
    private val scope = CoroutineScope(Dispatchers.IO)

    @Before
    fun setUp() {
        server = MeetServer().start()
        serverUp = true
        AppUnderTest.trust(server)
        AppUnderTest.coreHosts(server)
        val app = RuntimeEnvironment.getApplication() as CoreApplication
        // On a device the app's process is named after its package; WorkManager runs work only
        // there. WorkManager is set up once per JVM; a test that ran earlier may have done it.
        app.applicationInfo.processName = app.packageName
        if (!WorkManager.isInitialized()) {
            val worker = Executors.newSingleThreadExecutor()
            WorkManager.initialize(app, Configuration.Builder().setExecutor(worker).setTaskExecutor(worker).build())
        }
    }

    @After
    fun tearDown() {
        scope.cancel()
        if (serverUp) server.stop()
    }

    /** Starts the worker and waits for the download manager's outcome. */
    private fun runWorker(): SuccessDownloaded {
        val outcome = CompletableFuture<DownloadManagerState>()
        val states = CoreApplication.agoraModule.agoraDownloadManager.downloadManagerStateFlow
        val collecting = CompletableFuture<Unit>()
        scope.launch {
            collecting.complete(Unit)
            outcome.complete(states.first { it is SuccessDownloaded })
        }
        collecting.get(10, TimeUnit.SECONDS)
        Thread.sleep(100)
        AgoraLibDownloadWorker.start(RuntimeEnvironment.getApplication())
        // WorkManager hands some of its steps to the main thread: run it while waiting.
        val end = System.currentTimeMillis() + 60_000
        while (!outcome.isDone && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return outcome.get(1, TimeUnit.SECONDS) as SuccessDownloaded
    }

    @Test
    fun installedLibraryOfTheConfiguredVersionIsKept() {
        val context = RuntimeEnvironment.getApplication()
        server.appConfig().addProperty("agoraSDKVersion", "3.7.1.1")
        AgoraDownloadFileExtensionKt.getAgoraSdkFile(context).writeText("3.7.1.1")

        assertTrue("the installed library is used", runWorker().isDownloaded)
        assertEquals("3.7.1.1", AgoraDownloadFileExtensionKt.getAgoraSDKFileVersion(context))
        assertTrue(
            "nothing fetched",
            !AgoraDownloadFileExtensionKt.getSourceZipFile(context).exists()
        )
    }

    /** Without the backend's configuration there is no version to fetch: the outcome is a failure. */
    @Test
    fun noConfigurationNoLibrary() {
        server.stop()
        serverUp = false
        assertTrue("not downloaded", !runWorker().isDownloaded)
    }
}

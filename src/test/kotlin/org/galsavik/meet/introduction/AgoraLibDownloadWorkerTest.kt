package org.galsavik.meet.introduction

import androidx.work.Configuration
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import com.lorlania.core.downloadmanager.AgoraDownloadFileExtensionKt
import io.agora.rtc.RtcEngine
import java.io.File
import org.galsavik.meet.AppUnderTest
import org.galsavik.meet.AppUnderTest.until
import org.galsavik.meet.SignedInTest
import org.galsavik.meet.introduction.views.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The Agora native library: the launcher's start (SplashActivity) queues
 * AgoraLibDownloadWorker, run by WorkManager as the app configures it. The worker reads the SDK
 * version and bucket the backend's configuration names; a library of another version installed,
 * it fetches the bucket's archive for the device's ABI from the storage host (the stand-in), unzips
 * it, copies the library into place, records the version and hands the engine the library's path.
 */
@RunWith(RobolectricTestRunner::class)
class AgoraLibDownloadWorkerTest : SignedInTest(signsIn = false) {

    private val app get() = AppUnderTest.app

    private val installed get() = File(AgoraDownloadFileExtensionKt.getDestinationFilePath(app), "libagora-rtc-sdk.so")

    /** The library path the engine was given (the engine keeps it for its load). */
    private fun enginePath(): String? =
        RtcEngine::class.java.getDeclaredField("libPath").apply { isAccessible = true }.get(null) as String?

    @Before
    fun workManager() {
        RtcEngine.setAgoraLibPath(null)
        // WorkManager as the app configures it (its Hilt worker factory), run by the test driver.
        WorkManagerTestInitHelper.initializeTestWorkManager(
            app, Configuration.Builder().setWorkerFactory(app.workerFactory).setExecutor(SynchronousExecutor()).build()
        )
    }

    private fun launch() {
        Robolectric.buildActivity(SplashActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).create()
    }

    @Test
    fun anotherVersionInstalledIsReplacedByTheConfiguredOne() {
        AgoraDownloadFileExtensionKt.getAgoraSdkFile(app).writeText("3.6.0.1")

        launch()
        val destination = AgoraDownloadFileExtensionKt.getDestinationFilePath(app)
        until("the engine given the library's path", { enginePath() }) { enginePath() == destination }
        assertEquals("agora version3.7.1.1 ${android.os.Build.CPU_ABI}", installed.readText())
        assertEquals("3.7.1.1", AgoraDownloadFileExtensionKt.getAgoraSDKFileVersion(app))
        // The fetched archive and what it unzipped to are gone.
        assertFalse(File(AgoraDownloadFileExtensionKt.getSourceFilePath(app)).exists())
    }

    /** The configured version installed: nothing fetched, the installed library used. */
    @Test
    fun theConfiguredVersionInstalledIsKept() {
        AgoraDownloadFileExtensionKt.getAgoraSdkFile(app).writeText("3.7.1.1")

        launch()
        val destination = AgoraDownloadFileExtensionKt.getDestinationFilePath(app)
        until("the engine given the library's path", { enginePath() }) { enginePath() == destination }
        assertFalse(installed.exists())
        assertEquals("3.7.1.1", AgoraDownloadFileExtensionKt.getAgoraSDKFileVersion(app))
    }
}

package org.galsavik.meet.libraries.logger

import org.galsavik.meet.SignedInTest
import org.galsavik.meet.libraries.logger.elkLogUploader.model.CloudLoggingConfig
import org.galsavik.meet.libraries.logs.Logger
import org.galsavik.meet.AppUnderTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Remote log streaming: with client logs and cloud logging switched on by the app
 * configuration (stored as the configuration's save stores them), the app's log lines
 * go through Timber's LogFileWriterTree to ElkLogUploader, which sends them in batches to the log
 * store the configuration names, with its API key; lines below the configured level stay home.
 */
@RunWith(RobolectricTestRunner::class)
class ElkLogTest : SignedInTest(signsIn = false) {

    @Test
    fun logLinesReachTheConfiguredLogStore() {
        val userId = AppUnderTest.signInApp("9876500111", "Veda").id
        val server = AppUnderTest.server
        // What AppConfigLocalDataSource.saveAppConfig stores from a configuration with client logs
        // and cloud logging on: the client-logs flag (and the logger's switch) and the cloud-logging
        // configuration as JSON.
        val prefs = AppUnderTest.prefs
        prefs.setClientLogsEnabled(true)
        Logger.LOG = true
        prefs.saveCloudLoggingConfig(CloudLoggingConfig(
            elkLoggingEnable = true, enable = true, level = 2, url = server.url() + "/elastic/_bulk",
            apiKey = "elk-key-1", batchSize = 3, index = "meet-android"
        ).toJsonString())

        Logger.verbose("ElkLogTest", "elk-low-0")
        val deadline = System.currentTimeMillis() + 30_000
        var n = 0
        fun markers() = server.elkLogs().filter { it.get("message").asString.contains("elk-marker-") }
        while (markers().size < 3 && System.currentTimeMillis() < deadline) {
            if (n < 3) Logger.info("ElkLogTest", "elk-marker-${n++}") else Logger.warn("ElkLogTest", "elk-filler")
            Thread.sleep(200)
        }
        val sent = markers()
        assertEquals(3, sent.size)
        for (doc in sent) {
            assertEquals("meet-android", doc.get("_index").asString)
            assertEquals("elk-key-1", doc.get("apiKey").asString)
            assertEquals(userId, doc.get("userId").asString)
            assertEquals(2, doc.get("level").asInt)
            assertTrue(doc.get("identity").asString, doc.get("identity").asString.startsWith("XXXXXX"))
        }
        assertTrue(server.elkLogs().none { it.get("message").asString.contains("elk-low-") })
    }
}

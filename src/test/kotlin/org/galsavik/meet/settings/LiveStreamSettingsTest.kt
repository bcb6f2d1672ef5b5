package org.galsavik.meet.settings

import org.galsavik.meet.network.data.Result
import org.galsavik.meet.settings.SettingsStandIn.await
import org.galsavik.meet.settings.SettingsStandIn.success
import org.galsavik.meet.settings.model.CreateLiveStreamRequest
import org.galsavik.meet.settings.viewModel.LiveStreamViewModel
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Job 80, live-stream destinations in the settings: the stream the new-stream dialog saves, edits
 * and deletes through LiveStreamViewModel (DefaultLiveStreamRepository, LiveStreamApiService) is
 * what the server keeps and what the settings list shows.
 */
@RunWith(RobolectricTestRunner::class)
class LiveStreamSettingsTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() = SettingsStandIn.start()

        @AfterClass
        @JvmStatic
        fun stopServer() = SettingsStandIn.stop()
    }

    @Test
    fun job80_streamDestinationIsCreatedEditedListedAndDeleted() {
        SettingsStandIn.logIn("9876500801", "Meera")
        val model = SettingsStandIn.viewModel(LiveStreamViewModel::class.java)

        val created = success(await(model.createLiveStream(
            CreateLiveStreamRequest(null, "key-1", "Town hall", "youtube", "rtmp://a.rtmp.example/live2")
        )))
        assertEquals("Town hall", created.streamName)
        assertTrue(created.id.isNotBlank())

        val updated = success(await(model.updateLiveStream(created.id,
            CreateLiveStreamRequest(null, "key-2", "Town hall (weekly)", "youtube", "rtmp://a.rtmp.example/live2")
        )))
        assertEquals("key-2", updated.streamKey)

        val listed = success(await(model.getLiveStream()))
        assertEquals(listOf(created.id), listed.map { it.id })
        assertEquals("Town hall (weekly)", listed[0].streamName)
        assertEquals("key-2", listed[0].streamKey)

        assertTrue(await(model.deleteLiveStream(created.id)) is Result.Success)
        assertTrue(success(await(model.getLiveStream())).isEmpty())
        // A destination that is gone can't be edited: the screen gets the failure.
        assertTrue(await(model.updateLiveStream(created.id,
            CreateLiveStreamRequest(null, "key-3", "Gone", "custom", "rtmp://a.rtmp.example/x")
        )) is Result.Failure)
    }
}

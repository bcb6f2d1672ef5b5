package org.galsavik.meet.settings

import org.galsavik.meet.AppUnderTest
import org.galsavik.meet.SignedInTest
import org.galsavik.meet.network.data.Result
import org.galsavik.meet.AppUnderTest.await
import org.galsavik.meet.AppUnderTest.success
import org.galsavik.meet.settings.model.CreateLiveStreamRequest
import org.galsavik.meet.settings.viewModel.LiveStreamViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Job 80, live-stream destinations in the settings: the stream the new-stream dialog saves, edits
 * and deletes through LiveStreamViewModel (DefaultLiveStreamRepository, LiveStreamApiService) is
 * what the server keeps and what the settings list shows.
 */
@RunWith(RobolectricTestRunner::class)
class LiveStreamSettingsTest : SignedInTest(signsIn = false) {

    @Test
    fun job80_streamDestinationIsCreatedEditedListedAndDeleted() {
        AppUnderTest.signInApp("9876500801", "Meera")
        val model = AppUnderTest.viewModel(LiveStreamViewModel::class.java)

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

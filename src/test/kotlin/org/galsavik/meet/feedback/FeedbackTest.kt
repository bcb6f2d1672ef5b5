package org.galsavik.meet.feedback

import org.galsavik.meet.network.data.Result
import org.galsavik.meet.settings.SettingsStandIn
import org.galsavik.meet.settings.SettingsStandIn.await
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Job 82, the after-call feedback: what FeedbackDialog submits through FeedbackViewModel
 * (DefaultFeedbackRepository, FeedbackApiService) reaches the server with the signed-in user's
 * identity, the stars, the chosen reasons and the comment.
 */
@RunWith(RobolectricTestRunner::class)
class FeedbackTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() = SettingsStandIn.start()

        @AfterClass
        @JvmStatic
        fun stopServer() = SettingsStandIn.stop()
    }

    @Test
    fun job82_feedbackReachesTheServerWithTheSignedInUser() {
        val userId = SettingsStandIn.logIn("9876500821", "Kavya")
        val model = SettingsStandIn.viewModel(FeedbackViewModel::class.java)
        val feedback = Feedback(3, hashMapOf("audio" to "Audio was choppy"), "Echo on my side")

        assertTrue(await(model.submitFeedback(feedback)) is Result.Success)

        val sent = SettingsStandIn.server.feedback()
        assertEquals(1, sent.size)
        val f = sent[0]
        assertEquals(3, f.get("star").asInt)
        assertEquals(userId, f.get("userId").asString)
        assertEquals("Echo on my side", f.get("description").asString)
        assertEquals("Audio was choppy", f.getAsJsonObject("reason").get("audio").asString)
        assertEquals("android", f.get("client").asString)
        assertEquals("9876500821", f.get("phoneNo").asString)
    }
}

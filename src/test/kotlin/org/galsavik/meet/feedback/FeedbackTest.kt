package org.galsavik.meet.feedback

import org.galsavik.meet.SignedInTest
import org.galsavik.meet.network.data.Result
import org.galsavik.meet.AppUnderTest
import org.galsavik.meet.AppUnderTest.await
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Job 82, the after-call feedback: what FeedbackDialog submits through FeedbackViewModel
 * (DefaultFeedbackRepository, FeedbackApiService) reaches the server with the signed-in user's
 * identity, the stars, the chosen reasons and the comment.
 */
@RunWith(RobolectricTestRunner::class)
class FeedbackTest : SignedInTest(signsIn = false) {

    @Test
    fun job82_feedbackReachesTheServerWithTheSignedInUser() {
        val userId = AppUnderTest.signInApp("9876500821", "Kavya").id
        val model = AppUnderTest.viewModel(FeedbackViewModel::class.java)
        val feedback = Feedback(3, hashMapOf("audio" to "Audio was choppy"), "Echo on my side")

        assertTrue(await(model.submitFeedback(feedback)) is Result.Success)

        val sent = AppUnderTest.server.feedback()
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

/*
 * Tests the after-call feedback flow under Robolectric. A DashboardActivity started with the
 * feedback extras shows an AlertDialog, and the tests press its rating bar, a reason, its comment
 * field and its buttons. They then read what the server recorded. The base class is built with
 * signsIn = false, so each test signs in through AppUnderTest itself. The last test builds its own
 * OkHttpClient around the app's header interceptor to count how often a failing request is
 * attempted.
 */
package org.galsavik.meet.feedback

import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.galsavik.meet.lite.R
import java.io.IOException
import java.time.Duration
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.galsavik.meet.DaggerMainApplication_HiltComponents_SingletonC.SingletonCImpl
import org.galsavik.meet.SignedInTest
import org.galsavik.meet.AppUnderTest
import org.galsavik.meet.AppUnderTest.until
import org.galsavik.meet.dashboard.ui.DashboardActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The after-call feedback: the dashboard, opened after a call, asks for it (FeedbackDialog);
 * the stars, a reason and a comment given and Submit pressed reach the server (FeedbackViewModel,
 * DefaultFeedbackRepository, FeedbackApiService) with the signed-in user's identity.
 */
@RunWith(RobolectricTestRunner::class)
class FeedbackTest : SignedInTest(signsIn = false) {

    @Test
    fun feedbackReachesTheServerWithTheSignedInUser() {
        // The returned id is what the sent feedback's userId must match, and the phone number here
        // is what its phoneNo must match.
        val userId = AppUnderTest.signInApp("9876500821", "Kavya").id
        val app = AppUnderTest.app
        val afterCall = Intent(app, DashboardActivity::class.java).putExtra("can_ask_feedback", true).putExtra("meeting_id", "1234567890")
        Robolectric.buildActivity(DashboardActivity::class.java, afterCall).create().start().visible()
        // Runs the main looper's queued and delayed tasks for one second, so the work the
        // activity's start posted has run before the latest dialog is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        AppUnderTest.layOut(dialog.window!!.decorView)

        // The middle of the stars, the first reason, a comment, Submit.
        AppUnderTest.press(dialog.findViewById(R.id.feedbackRatingBar)!!)
        AppUnderTest.press(dialog.findViewById(R.id.optionOne)!!)
        dialog.findViewById<EditText>(R.id.inputComments)!!.setText("Echo on my side")
        AppUnderTest.press(dialog.getButton(DialogInterface.BUTTON_POSITIVE))
        // Sending happens off the test thread, so this polls the server until a feedback arrives
        // instead of reading it at once.
        until("the feedback sent") { AppUnderTest.server.feedback().isNotEmpty() }

        val sent = AppUnderTest.server.feedback()
        // Exactly one entry: one Submit press must give one request.
        assertEquals(1, sent.size)
        val f = sent[0]
        // The press at the bar's middle is expected to read as 3 stars.
        assertEquals(3, f.get("star").asInt)
        assertEquals(userId, f.get("userId").asString)
        assertEquals("Echo on my side", f.get("description").asString)
        // The reason arrives as an object keyed by the reason, whose value is the reason's shown
        // text.
        assertEquals(app.getString(R.string.poor_audio_quality), f.getAsJsonObject("reason").get("pooraudioquality").asString)
        assertEquals("android", f.get("client").asString)
        assertEquals("9876500821", f.get("phoneNo").asString)
    }

    /** A reason picked in a feedback that was skipped is not still picked in the next call's feedback. */
    @Test
    fun aReasonOfASkippedFeedbackIsPickedAfreshInTheNext() {
        AppUnderTest.signInApp("9876500822", "Kavya")
        val app = AppUnderTest.app
        fun afterCall(): AlertDialog {
            val intent = Intent(app, DashboardActivity::class.java).putExtra("can_ask_feedback", true).putExtra("meeting_id", "1234567890")
            Robolectric.buildActivity(DashboardActivity::class.java, intent).create().start().visible()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            // The shown-dialogs list still holds the first call's dialog, so the last one carrying
            // a rating bar is taken rather than simply the latest dialog.
            return ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().last { it.findViewById<android.view.View>(R.id.feedbackRatingBar) != null }
                .also { AppUnderTest.layOut(it.window!!.decorView) }
        }

        val first = afterCall()
        AppUnderTest.press(first.findViewById(R.id.feedbackRatingBar)!!)
        val skipped = first.findViewById<android.widget.TextView>(R.id.optionOne)!!
        AppUnderTest.press(skipped)
        assertTrue("the reason shown picked", skipped.isSelected)
        // The negative button skips this feedback, leaving its reason picked when it closes.
        AppUnderTest.press(first.getButton(DialogInterface.BUTTON_NEGATIVE))

        val second = afterCall()
        AppUnderTest.press(second.findViewById(R.id.feedbackRatingBar)!!)
        val reason = second.findViewById<android.widget.TextView>(R.id.optionOne)!!
        // Pressing the same reason in the new dialog must leave it picked, which holds only if the
        // new dialog starts with no reason picked.
        AppUnderTest.press(reason)
        assertTrue("the reason shown picked", reason.isSelected)
    }

    /** A guest's feedback lost on the way (through the app's header interceptor) is told as lost, and sent once. */
    @Test
    fun aGuestFeedbackLostOnTheWayIsToldAsLost() {
        // The interceptor comes from the app's singleton Hilt component, so the request passes
        // through the same header interceptor the app uses.
        val headers = SingletonCImpl.getProvideApiHeadersInterceptorProvider(AppUnderTest.app.generatedComponent() as SingletonCImpl).get()
        var sends = 0
        // Interceptors run in the order added: the header interceptor runs first, then the
        // counting one, which fails every call.
        val client = OkHttpClient.Builder().addInterceptor(headers)
            .addInterceptor(Interceptor { sends++; throw IOException("connection reset") }).build()
        val feedback = Request.Builder().url("${AppUnderTest.server.url()}/api/feedback/capture/v1/guest").header("Authorization", "guest-token")
            .post("{\"star\":3}".toRequestBody("application/json".toMediaType())).build()
        assertThrows(IOException::class.java) { client.newCall(feedback).execute() }
        // One attempt shows the header interceptor passed the IOException on without sending the
        // request again.
        assertEquals(1, sends)
    }
}

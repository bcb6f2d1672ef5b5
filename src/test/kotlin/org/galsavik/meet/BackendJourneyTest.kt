package org.galsavik.meet

import android.os.Looper
import android.widget.TextView
import com.galsavik.meet.lite.R
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.util.concurrent.CopyOnWriteArrayList
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import org.galsavik.meet.AppUnderTest.isFor
import org.galsavik.meet.authentication.viewmodels.AuthenticationViewModel
import org.galsavik.meet.conference.view.viewmodel.ChatViewModel
import org.galsavik.meet.dashboard.ui.DashboardActivity
import org.galsavik.meet.libraries.compose_core_ui.compose.event.StateEventWithContentTriggered
import org.galsavik.meet.meeting.viewmodels.JoinMeetingViewModel
import org.galsavik.meet.network.data.Result
import org.galsavik.meet.network.data.source.remote.NetworkError
import org.galsavik.meet.planmeeting.model.MeetingTime
import org.galsavik.meet.planmeeting.ui.model.PlanMeetingArguments
import org.galsavik.meet.planmeeting.viewModel.PlanMeetingViewModel
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * A journey through the backend stand-in, over TLS with its pin, from the program's start
 * (MainApplication from the manifest, the launcher): sign-in by phone on OTPLoginActivity, where a
 * mistyped code is refused and the code the stand-in sent by SMS signs in; the access token
 * expiring and TokenAuthenticator refreshing it under the next call (scheduling a meeting); the
 * meeting joined from its card (join room details); a chat message sent to a friend's socket.
 * The sign-in screen is built, started and made visible, not resumed (the device-security check
 * closes a screen that comes to the front on this host), and laid out at a phone's size: its fields
 * are typed into and its buttons pressed; the later steps use the view models the screens get from
 * the app's Hilt component.
 */
@RunWith(RobolectricTestRunner::class)
class BackendJourneyTest : SignedInTest(signsIn = false) {

    private val server get() = AppUnderTest.server

    @Test
    fun signInRefreshScheduleJoinAndChat() {
        val app = AppUnderTest.launch()
        val pre = app.sharedPreferencesManager
        val myId = server.addUser("9876512345", "Asha", "Rao", "asha@corp.example")

        // The phone typed and Proceed pressed: the user is checked, a code is sent by SMS.
        val login = AppUnderTest.openSignIn(app)
        val started = mutableListOf<android.content.Intent>()
        val form = AppUnderTest.viewModel<AuthenticationViewModel>(login).otpLoginUiStateFlow
        AppUnderTest.typeTag(login, "phoneOrEmailEditText", "9876512345")
        AppUnderTest.clickTagWhenShown(login, "proceedButton")
        AppUnderTest.until("the code asked for") {
            server.smsQueue().isNotEmpty() && form.value.otpButtonNextText == login.getString(R.string.sign_in)
        }
        val sms = server.smsQueue().poll() ?: error("no SMS sent")
        assertEquals("9876512345", sms.phoneNo)

        // A mistyped code is refused: the login-failed notice with the wrong-code text, no session.
        val wrong = ((sms.otp.toInt() + 1) % 1_000_000).toString().padStart(6, '0')
        AppUnderTest.layOut(login.window.decorView)
        AppUnderTest.typeTag(login, "otpOrPasswordEditText", wrong)
        AppUnderTest.clickTagWhenShown(login, "proceedButton")
        val notice = login.getString(R.string.otp_error_message)
        AppUnderTest.until("the wrong code refused", { dialogTexts() }) { dialogTexts().contains(notice) }
        assertTrue("Sign in pressable again", form.value.isOTPButtonNextEnable)
        assertTrue(pre.getGetJwtToken().isNullOrEmpty())

        // The SMS comes in: SmsReceiver reads the code, the screen fills it in and signs in. (The
        // retriever stand-in broadcasts from the app's own context in place of Play services,
        // which holds the permission the receiver asks of its sender.)
        shadowOf(app).grantPermissions(SmsRetriever.SEND_PERMISSION)
        assertEquals(1, SmsRetriever.deliver(sms.text))
        AppUnderTest.pump(app, started) { AppUnderTest.layOut(login.window.decorView); started.any { it.isFor(DashboardActivity::class.java) } }
        assertTrue("dashboard opened: ${started.map { it.component }}", started.any { it.isFor(DashboardActivity::class.java) })
        assertEquals(myId, pre.getGetOwnerId())

        // The access token expires on the server; scheduling a meeting is answered 401, the
        // TokenAuthenticator refreshes the tokens and the call goes through.
        shadowOf(Looper.getMainLooper()).idle()
        val expired = pre.getGetJwtToken()!!
        server.expireAccessTokens(myId)
        val plan = AppUnderTest.viewModel(PlanMeetingViewModel::class.java)
        plan.setArguments(PlanMeetingArguments("Asha's meeting"), listOf("Sun", "Mon", "Tue", "Wed", "Thu", "Fri", "Sat"))
        plan.setMeetingDuration(MeetingTime(1, 0))
        var error: NetworkError? = null
        plan.requestCreateUpdateMeeting("Journey review") { error = it }
        AppUnderTest.until("the meeting saved") { error != null || plan.uiState.value.launchMeetingInfoScreen is StateEventWithContentTriggered }
        assertTrue("scheduled: ${error?.errorMessage}", error == null && plan.uiState.value.launchMeetingInfoScreen is StateEventWithContentTriggered)
        val meeting = (plan.uiState.value.launchMeetingInfoScreen as StateEventWithContentTriggered).content.meetingDetails
        val fresh = pre.getGetJwtToken()!!
        assertNotEquals(expired, fresh)
        assertEquals(401, AppUnderTest.status("GET", "/api/my_profile", null, expired))
        val held = AppUnderTest.call("GET", "/api/meeting/meetingDetails/${meeting._id}", null, fresh).getAsJsonArray("array")[0].asJsonObject
        assertEquals("Journey review", held.get("topic").asString)

        // Joined from the meeting's card: the room details come back as this host's join.
        val join = AppUnderTest.viewModel(JoinMeetingViewModel::class.java)
        join.getMeetingRoomDetails(meeting)
        AppUnderTest.until("the room details") {
            join.joinMeetingUIState.value.joinMeetingDetails is StateEventWithContentTriggered || join.joinMeetingUIState.value.joinMeetingError != null
        }
        val joining = join.joinMeetingUIState.value.joinMeetingDetails
        assertTrue("joining: ${join.joinMeetingUIState.value}", joining is StateEventWithContentTriggered)
        val details = (joining as StateEventWithContentTriggered).content
        assertEquals(held.get("lorlaniaId").asString, details.extension)
        assertTrue("joins as the host", details.isOwner)

        // A chat with a friend, who is online on their own device: the message reaches their socket.
        val friend = AppUnderTest.account("9876512346", "Ravi", "Kumar", "ravi@corp.example")
        val pushed = CopyOnWriteArrayList<JsonObject>()
        val socket = client.newWebSocket(Request.Builder().url(server.socketUrl()).header("Authorization", friend.jwt).build(),
            object : WebSocketListener() {
                override fun onMessage(webSocket: WebSocket, text: String) {
                    pushed += JsonParser.parseString(text).asJsonObject
                }
            })
        AppUnderTest.until("the friend online") { server.isOnline(friend.id) }
        val chat = AppUnderTest.viewModel(ChatViewModel::class.java)
        chat.createConversation(listOf(friend.id), myId, null, null)
        AppUnderTest.until("the conversation") { chat.conversationEntityLiveData.value != null }
        val thread = chat.conversationEntityLiveData.value!!.conversationId
        val message = JSONObject().put("messageComponent", JSONObject().put("text", "See you at the review").put("attachments", JSONArray()))
        val sent = AppUnderTest.await(chat.sendChatMessages(thread, message))
        assertTrue("sent: $sent", sent is Result.Success)
        AppUnderTest.until("the message on the friend's socket") { pushed.any { it.get("event").asString == "chatMessage" } }
        val push = pushed.first { it.get("event").asString == "chatMessage" }.getAsJsonObject("data")
        assertEquals(thread, push.get("threadId").asString)
        assertEquals("See you at the review", push.getAsJsonObject("messageComponent").get("text").asString)
        socket.close(1000, null)
    }

    private fun dialogTexts(): List<String> = ShadowDialog.getShownDialogs().mapNotNull {
        it.findViewById<TextView>(android.R.id.message)?.text?.toString()
    }

    private val client by lazy {
        OkHttpClient.Builder().sslSocketFactory(
            server.clientCertificates().sslSocketFactory(), server.clientCertificates().trustManager
        ).build()
    }
}

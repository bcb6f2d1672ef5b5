package org.galsavik.meet.webinar

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import com.galsavik.meet.lite.R
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.time.LocalDate
import org.galsavik.meet.AppUnderTest
import org.galsavik.meet.AppUnderTest.account
import org.galsavik.meet.AppUnderTest.await
import org.galsavik.meet.AppUnderTest.call
import org.galsavik.meet.AppUnderTest.isFor
import org.galsavik.meet.AppUnderTest.layOut
import org.galsavik.meet.AppUnderTest.press
import org.galsavik.meet.AppUnderTest.pressShown
import org.galsavik.meet.AppUnderTest.signInApp
import org.galsavik.meet.AppUnderTest.success
import org.galsavik.meet.AppUnderTest.until
import org.galsavik.meet.AppUnderTest.viewModel
import org.galsavik.meet.SignedInTest
import org.galsavik.meet.dashboard.view.activity.repository.DashboardTabsRefreshStatus
import org.galsavik.meet.introduction.views.IntroductionActivity
import org.galsavik.meet.webinar.dialog.WebinarGuestNameDialog
import org.galsavik.meet.webinar.ui.activity.WebinarVideoActivity
import org.galsavik.meet.webinar.viewmodel.PollsViewModel
import org.galsavik.meet.webinar.viewmodel.UpcomingWebinarViewModel
import org.galsavik.meet.webinar.viewmodel.WebinarQnAViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Webinar jobs against the backend stand-in. A guest joining a webinar from its link and getting its
 * stream, and the guest's likes, comments, questions, feedback and leave, are pressed on the
 * introduction's guest name dialog and the webinar screen it starts (made visible, not resumed;
 * the HLS player itself is not driven). The panelist's Q&A moderation and polls, whose screens
 * open in a webinar's call (conference/InCallWebinarTest), and the upcoming webinars, which have
 * no screen, go through the ViewModel the screen would get from the app's Hilt component. A
 * signed-in device stores what the app's OTP login stores (AppUnderTest.signInApp).
 */
@RunWith(RobolectricTestRunner::class)
class WebinarJobsTest : SignedInTest(signsIn = false) {

    companion object {
        private const val HOST_PHONE = "9600000001"
        /** A host with no webinar of the class's other tests, which share its server. */
        private const val UPCOMING_HOST_PHONE = "9600000002"
    }

    private var hostJwt = ""

    /** The host schedules a webinar for tomorrow, open to guests, with comments and Q&A: the server's meeting. */
    private fun webinar(hostPhone: String = HOST_PHONE): JsonObject {
        hostJwt = account(hostPhone, "Hostw").jwt
        val day = LocalDate.now().plusDays(1)
        return call(
            "POST", "/api/meeting",
            """{"topic":"Product launch","startTime":"${day}T10:00:00.000Z","endTime":"${day}T11:00:00.000Z",
               "webinar":{"enabled":true,"options":{"allowGuests":true,"comments":true,"quesAns":true}}}""",
            hostJwt
        ).getAsJsonObject("meetingDetails")
    }

    private fun hostView(meetingId: String, path: String) =
        call("GET", "/api/meeting/$meetingId/webinar$path", null, hostJwt)

    /**
     * A guest opens the webinar's link (the launcher started with its meetingId and hash, which the
     * splash passes on to the introduction), types a name in the guest name dialog the
     * introduction opens and presses Continue: the webinar screen the dialog starts, its intent.
     */
    private fun guestJoins(id: String): Intent {
        val app = AppUnderTest.app
        AppUnderTest.animationsOff()
        val intro = Robolectric.buildActivity(IntroductionActivity::class.java, AppUnderTest.webinarLink(id)).create().start().visible().get()
        var names: WebinarGuestNameDialog? = null
        until("the guest name dialog") {
            names = intro.supportFragmentManager.fragments.filterIsInstance<WebinarGuestNameDialog>().firstOrNull()
            names?.dialog?.isShowing == true
        }
        val window = names!!.dialog!!.window!!.decorView
        layOut(window)
        window.findViewById<EditText>(R.id.et_webinar_name).setText("Walk")
        window.findViewById<EditText>(R.id.et_last_name).setText("In")
        press(window.findViewById(R.id.btn_continue_webinar))
        var video: Intent? = null
        until("the webinar screen started") {
            video = generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.isFor(WebinarVideoActivity::class.java) }
            video != null
        }
        return video!!
    }

    /** The guest joined from the webinar's link: the webinar screen opens on its stream, and the host sees the guest attending. */
    @Test
    fun guestJoinsAWebinarAndGetsItsStream() {
        val id = webinar().get("_id").asString
        val video = guestJoins(id)
        assertEquals(id, video.getStringExtra("meetingId"))
        assertTrue("stream url: ${video.getStringExtra("streamLink")}", video.getStringExtra("streamLink")!!.endsWith("/index.m3u8"))
        val attendees = hostView(id, "/attendees/list").getAsJsonArray("attendees").map { it.asJsonObject.get("name").asString }
        assertEquals(listOf("Walk In"), attendees)
    }

    /**
     * The guest on the webinar screen: a reaction picked on its like, a comment sent on its chat,
     * a question asked on its Q&A, then Leave, confirmed, and the feedback it asks for rated and
     * sent; the stand-in holds each.
     */
    @Test
    fun attendeeLikesCommentsAsksGivesFeedbackAndLeaves() {
        val id = webinar().get("_id").asString
        val screen = Robolectric.buildActivity(WebinarVideoActivity::class.java, guestJoins(id)).create().start().visible().get()
        val window = screen.window.decorView
        until("the webinar's chat") { layOut(window); window.findViewById<View>(R.id.enterMessage)?.isShown == true }

        // Like: the like opens the reactions, the first one picked.
        val like = window.findViewById<View>(R.id.iv_likes)
        until("the like's reactions ready") { layOut(window); shadowOf(like).onTouchListener != null }
        press(like)
        val reactions = (shadowOf(AppUnderTest.app).latestPopupWindow.contentView as ViewGroup).getChildAt(0) as ViewGroup
        layOut(reactions.rootView)
        press(reactions.getChildAt(0))
        until("the like counted") { hostView(id, "/status/updates/host").get("likes").asInt == 1 }

        // A comment on the chat.
        window.findViewById<EditText>(R.id.enterMessage).setText("Great talk")
        press(window.findViewById(R.id.sendButton))
        until("the comment posted") { call("GET", "/api/meeting/$id/webinar/attendee/comments", null, hostJwt).get("count").asInt == 1 }

        // A question on the Q&A.
        press(window.findViewById(R.id.rb_qna))
        until("the Q&A page") { layOut(window); AppUnderTest.composeTexts(window).contains(screen.getString(R.string.ask)) }
        AppUnderTest.typeIn(window, screen.getString(R.string.ask_question), "When is the demo")
        pressShown(window, screen.getString(R.string.ask))
        until("the question asked") { hostView(id, "/qnas/unansweredCount").get("qnasUnansweredCount").asInt == 1 }

        // Leave, confirmed, and the feedback it asks for.
        press(window.findViewById(R.id.textLeaveWebinar))
        val leave = ShadowDialog.getLatestDialog().window!!.decorView
        layOut(leave)
        press(leave.findViewById(R.id.btnLeaveEvent))
        var feedback: View? = null
        until("the feedback asked for") {
            feedback = ShadowDialog.getLatestDialog()?.window?.decorView?.takeIf { it.findViewById<View>(R.id.btn_feedback) != null }
            feedback != null
        }
        layOut(feedback!!)
        press(feedback!!.findViewById(R.id.webinarRatingBar))
        feedback!!.findViewById<EditText>(R.id.edt_feedback_description).setText("Useful, thank you")
        layOut(feedback!!)
        press(feedback!!.findViewById(R.id.btn_feedback))
        until("the feedback sent") { AppUnderTest.server.feedback().any { it.get("meetingId")?.asString == id } }
        assertTrue(hostView(id, "/attendees/list").getAsJsonArray("attendees").isEmpty)
    }

    /**
     * The guest, whose like the stand-in already holds, opens the webinar screen: full screen shows
     * the like given, and a tap on it takes the like back.
     */
    @Test
    fun attendeeTakesBackAnEarlierLike() {
        val id = webinar().get("_id").asString
        val video = guestJoins(id)
        call("POST", "/api/meeting/$id/webinar/attendee/like/guest", """{"type":"like"}""", AppUnderTest.prefs.getGuestJwtToken)
        val window = Robolectric.buildActivity(WebinarVideoActivity::class.java, video).create().start().visible().get().window.decorView
        val like = window.findViewById<ImageView>(R.id.imageLikes)
        until("the like shown given") { layOut(window); shadowOf(like.drawable).createdFromResId == R.drawable.ic_like_check }
        press(window.findViewById(R.id.imageFullScreen))
        layOut(window)
        press(like)
        until("the like taken back") { hostView(id, "/status/updates/host").get("likes").asInt == 0 }
    }

    /**
     * The guest, whose question the stand-in already holds, opens the webinar screen's Q&A: the
     * question shown, with room for it; the host answers it, and the Q&A, told so, reloads and
     * shows the answer.
     */
    @Test
    fun attendeeSeesItsQuestionOnTheQnA() {
        val id = webinar().get("_id").asString
        val video = guestJoins(id)
        val question = call("POST", "/api/meeting/$id/webinar/attendee/qnas/guest", """{"question":"Is it recorded","target":"host"}""", AppUnderTest.prefs.getGuestJwtToken)
        // The refresh flags a fresh process starts with: a webinar screen an earlier test left open
        // would otherwise take the Q&A's reload flag first and clear it.
        DashboardTabsRefreshStatus.clearDashboardTabsInstance()
        val screen = Robolectric.buildActivity(WebinarVideoActivity::class.java, video).create().start().visible().get()
        val window = screen.window.decorView
        until("the webinar's chat") { layOut(window); window.findViewById<View>(R.id.enterMessage)?.isShown == true }
        press(window.findViewById(R.id.rb_qna))
        until("the question shown", { AppUnderTest.composeTexts(window) }) {
            layOut(window)
            AppUnderTest.composeNode(window, "Is it recorded")?.let { it.boundsInRoot.height > 0f } == true
        }
        until("my socket open") { AppUnderTest.server.isOnline(question.get("askedBy").asString) }
        call("POST", "/api/meeting/$id/webinar/qnas/${question.get("_id").asString}/answer", """{"answer":"Yes, for a week"}""", hostJwt)
        until("the answer shown", { AppUnderTest.composeTexts(window) }) {
            layOut(window)
            AppUnderTest.composeTexts(window).any { "Yes, for a week" in it }
        }
    }

    @Test
    fun panelistAnswersAndRejectsQuestions() {
        val id = webinar().get("_id").asString
        val attendeeJwt = account("9600000003", "Asker").jwt
        val first = call("POST", "/api/meeting/$id/webinar/attendee/qnas", """{"title":"Is it recorded?","target":"host"}""", attendeeJwt)
        call("POST", "/api/meeting/$id/webinar/attendee/qnas", """{"title":"Buy me lunch?","target":"host"}""", attendeeJwt)

        // The host's device opens the Q&A panel.
        signInApp(HOST_PHONE, "Hostw")
        val vm = viewModel(WebinarQnAViewModel::class.java)
        assertEquals(2, success(await(vm.getUnAnsweredQnACount(id))).qnasUnansweredCount)
        val open = success(await(vm.panelistQnA(id))).questions!!
        assertEquals(listOf("Is it recorded?", "Buy me lunch?"), open.map { it.title })

        val answered = success(await(vm.postPanelistAnswer(id, first.get("_id").asString, "Yes, for a week", false)))
        assertEquals("Yes, for a week", answered.answer)
        success(await(vm.postRejectQuestion(id, open[1]._id)))
        assertEquals(0, success(await(vm.getUnAnsweredQnACount(id))).qnasUnansweredCount)

        // The attendee sees the answer.
        val seen = call("GET", "/api/meeting/$id/webinar/attendee/qnas", null, attendeeJwt).getAsJsonArray("questions")
            .map { it.asJsonObject }.first { it.get("_id").asString == first.get("_id").asString }
        assertEquals("Yes, for a week", seen.get("answer").asString)
    }

    @Test
    fun attendeeAnswersALivePoll() {
        val id = webinar().get("_id").asString
        // The host starts the poll from the web client (the app only answers and ends polls).
        val pollId = AppUnderTest.server.startPoll(id, HOST_PHONE, JsonParser.parseString(
            """{"shareResult":"dynamic","questions":[{"description":"Which day?","type":"singlechoice","questionIndex":0,
               "options":[{"title":"Monday","optionIndex":0},{"title":"Friday","optionIndex":1}]}]}""").asJsonObject)
        val me = signInApp("9600000004", "Voter").id

        val vm = viewModel(PollsViewModel::class.java)
        vm.polls.observeForever { }
        vm.unAnsweredPollCount.observeForever { }
        vm.initialize(id)
        until(what = "poll listed") { vm.polls.value.orEmpty().any { it.id == pollId } }
        assertEquals(1, vm.unAnsweredPollCount.value)

        vm.onSubmitPoll(pollId, 0, listOf(1))
        fun counted() = vm.polls.value.orEmpty().firstOrNull { it.id == pollId }?.getPollQuestion()?.options?.get(1)?.count
        try {
            until(what = "answer counted") { counted() == 1 }
        } catch (e: AssertionError) {
            throw AssertionError("${e.message}: ${vm.polls.value}; stand-in: " +
                call("GET", "/api/meeting/$id/webinar/polls", null, hostJwt))
        }
        assertEquals(0, vm.unAnsweredPollCount.value)
        // The stand-in holds the vote under this user.
        val stored = call("GET", "/api/meeting/$id/webinar/polls", null, hostJwt).getAsJsonArray("polls")[0].asJsonObject
        assertEquals("1", stored.get("totalVoters").asString)
        assertTrue(me.isNotEmpty())
    }

    @Test
    fun upcomingWebinarsOfTheUser() {
        val webinarId = webinar(UPCOMING_HOST_PHONE).get("_id").asString
        // An ordinary meeting of the same host is not a webinar.
        val day = LocalDate.now().plusDays(1)
        call("POST", "/api/meeting", """{"topic":"Standup","startTime":"${day}T08:00:00.000Z","endTime":"${day}T08:15:00.000Z"}""", hostJwt)
        val hostId = signInApp(UPCOMING_HOST_PHONE, "Hostw").id

        val vm = viewModel(UpcomingWebinarViewModel::class.java)
        val upcoming = success(await(vm.getUpcomingWebinar(hostId, "${LocalDate.now()}T00:00:00.000Z", "${day.plusDays(7)}T00:00:00.000Z")))
        assertEquals(listOf(webinarId), upcoming.meetingDetails.map { it._id })
    }
}

package org.galsavik.meet.webinar

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.time.LocalDate
import org.galsavik.meet.AppUnderTest
import org.galsavik.meet.SignedInTest
import org.galsavik.meet.AppUnderTest.await
import org.galsavik.meet.AppUnderTest.call
import org.galsavik.meet.AppUnderTest.signInApp
import org.galsavik.meet.AppUnderTest.prefs
import org.galsavik.meet.AppUnderTest.account
import org.galsavik.meet.AppUnderTest.success
import org.galsavik.meet.AppUnderTest.until
import org.galsavik.meet.AppUnderTest.viewModel
import org.galsavik.meet.network.data.Result
import org.galsavik.meet.webinar.data.source.remote.dto.WebinarJoinGuestRequest
import org.galsavik.meet.webinar.model.WebinarFeedback
import org.galsavik.meet.webinar.viewmodel.PollsViewModel
import org.galsavik.meet.webinar.viewmodel.StreamGuestViewModel
import org.galsavik.meet.webinar.viewmodel.UpcomingWebinarViewModel
import org.galsavik.meet.webinar.viewmodel.WebinarChatQnAViewModel
import org.galsavik.meet.webinar.viewmodel.WebinarChatViewModel
import org.galsavik.meet.webinar.viewmodel.WebinarQnAViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Jobs 60-64: a guest joining a webinar and getting its stream, an attendee's likes, comments,
 * questions, feedback and leave, the panelist's Q&A moderation, polls and the upcoming webinars,
 * each through the ViewModel its screen gets from the app's Hilt component, against the backend
 * stand-in (the HLS player itself is not driven). A signed-in device stores what the app's OTP
 * login stores (AppUnderTest.signInApp).
 */
@RunWith(RobolectricTestRunner::class)
class WebinarJobsTest : SignedInTest(signsIn = false) {

    companion object {
        private const val HOST_PHONE = "9600000001"
    }

    private var hostJwt = ""

    /** The host schedules a webinar for tomorrow: the server's meeting. */
    private fun webinar(allowGuests: Boolean = true): JsonObject {
        hostJwt = account(HOST_PHONE, "Hostw").jwt
        val day = LocalDate.now().plusDays(1)
        return call(
            "POST", "/api/meeting",
            """{"topic":"Product launch","startTime":"${day}T10:00:00.000Z","endTime":"${day}T11:00:00.000Z",
               "webinar":{"enabled":true,"options":{"allowGuests":$allowGuests}}}""",
            hostJwt
        ).getAsJsonObject("meetingDetails")
    }

    private fun hostView(meetingId: String, path: String) =
        call("GET", "/api/meeting/$meetingId/webinar$path", null, hostJwt)

    @Test
    fun job60_guestJoinsAWebinarAndGetsItsStream() {
        val id = webinar().get("_id").asString
        val vm = viewModel(StreamGuestViewModel::class.java)

        // IntroductionActivity.getJoinDetails: guests allowed, so the name dialog opens.
        val details = success(await(vm.getJoinDetail(id)))
        assertEquals(true, details.guestallowed)

        // WebinarGuestNameDialog: join, and keep the guest token as the dialog does.
        val joined = success(await(vm.joinAsGuest(id, WebinarJoinGuestRequest(null, "Walk", "In", "walk@example.com", ""))))
        assertTrue(!joined.jwt.isNullOrEmpty())
        prefs.setGuestJwtToken(joined.jwt)

        // WebinarVideoActivity: the guest's stream.
        val link = success(await(vm.fetchStreamLink(id, true)))
        assertTrue("stream url: ${link.url}", link.url!!.endsWith("/index.m3u8"))
        val attendees = hostView(id, "/attendees/list").getAsJsonArray("attendees").map { it.asJsonObject.get("name").asString }
        assertEquals(listOf("Walk In"), attendees)
    }

    @Test
    fun job60_guestsRefusedWhereTheWebinarAllowsNone() {
        val id = webinar(allowGuests = false).get("_id").asString
        val vm = viewModel(StreamGuestViewModel::class.java)
        // The introduction screen then asks to sign in instead of opening the name dialog.
        assertEquals(false, success(await(vm.getJoinDetail(id))).guestallowed)
        val joined = await(vm.joinAsGuest(id, WebinarJoinGuestRequest(null, "Walk", "In", "", "")))
        assertTrue("refused: $joined", joined is Result.Failure && joined.networkError.errorCode == 403)
    }

    @Test
    fun job61_attendeeLikesCommentsAsksGivesFeedbackAndLeaves() {
        val id = webinar().get("_id").asString
        signInApp("9600000002", "Attendee")
        val signedIn = prefs.getGetDirectDashBoard()

        val reactions = viewModel(WebinarChatQnAViewModel::class.java)
        val liked = success(await(reactions.likeWebinar(id, "like", prefs.getGetJwtToken().isNullOrEmpty())))
        assertEquals(true, liked.success)
        assertEquals(true, success(await(reactions.hasLikedWebinar(id))).liked)
        assertEquals(1, hostView(id, "/status/updates/host").get("likes").asInt)

        val chat = viewModel(WebinarChatViewModel::class.java)
        success(await(chat.postAttendeeComment(id, "text", "Great talk")))
        val comments = success(await(chat.attendeeComments(id, 20)))
        assertEquals(listOf("Great talk"), comments.comments!!.map { it.components!!.first()!!.content })

        val qna = viewModel(WebinarQnAViewModel::class.java)
        qna.setMeetingId(id)
        qna.setSendMessageText("When is the demo?")
        val asked = success(await(qna.postAttendeeQnA()))
        assertEquals("When is the demo?", asked.title)
        assertEquals(1, hostView(id, "/qnas/unansweredCount").get("qnasUnansweredCount").asInt)

        val stream = viewModel(StreamGuestViewModel::class.java)
        success(await(stream.postWebinarAttendeeFeedback(id, WebinarFeedback(4, "content", "Useful", false), signedIn)))
        assertEquals(true, success(await(stream.leaveWebinarAttendee(id, signedIn))).success)
    }

    @Test
    fun job62_panelistAnswersAndRejectsQuestions() {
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
    fun job63_attendeeAnswersALivePoll() {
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
    fun job64_upcomingWebinarsOfTheUser() {
        val webinarId = webinar().get("_id").asString
        // An ordinary meeting of the same host is not a webinar.
        val day = LocalDate.now().plusDays(1)
        call("POST", "/api/meeting", """{"topic":"Standup","startTime":"${day}T08:00:00.000Z","endTime":"${day}T08:15:00.000Z"}""", hostJwt)
        val hostId = signInApp(HOST_PHONE, "Hostw").id

        val vm = viewModel(UpcomingWebinarViewModel::class.java)
        val upcoming = success(await(vm.getUpcomingWebinar(hostId, "${LocalDate.now()}T00:00:00.000Z", "${day.plusDays(7)}T00:00:00.000Z")))
        assertEquals(listOf(webinarId), upcoming.meetingDetails.map { it._id })
    }
}

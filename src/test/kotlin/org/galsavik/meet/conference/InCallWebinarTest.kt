/*
 * Drives a webinar call end to end from a co-host panelist's side. Server calls create the
 * accounts, the favourites, the webinar and the joins, then the dashboard brings the app online.
 * On the conference screen the test checks the ticker, answers attendee questions by typing and
 * live, and answers then deletes a live poll. Last comes the invite chooser's contacts entry. Each
 * step waits in an `until` loop for the server or the UI to reflect the change, so the steps run
 * in this order and share one screen, window and webinar id.
 */
package org.galsavik.meet.conference

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getOrNull
import androidx.recyclerview.widget.RecyclerView
import com.galsavik.meet.lite.R
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonParser
import org.galsavik.meet.AppUnderTest.Call
import org.galsavik.meet.AppUnderTest.account
import org.galsavik.meet.AppUnderTest.app
import org.galsavik.meet.AppUnderTest.at
import org.galsavik.meet.AppUnderTest.call
import org.galsavik.meet.AppUnderTest.clickTag
import org.galsavik.meet.AppUnderTest.collect
import org.galsavik.meet.AppUnderTest.composeNode
import org.galsavik.meet.AppUnderTest.conferenceScreen
import org.galsavik.meet.AppUnderTest.coreSdkDeployment
import org.galsavik.meet.AppUnderTest.dialogShowing
import org.galsavik.meet.AppUnderTest.inDialog
import org.galsavik.meet.AppUnderTest.layOut
import org.galsavik.meet.AppUnderTest.press
import org.galsavik.meet.AppUnderTest.pressShown
import org.galsavik.meet.AppUnderTest.server
import org.galsavik.meet.AppUnderTest.shownText
import org.galsavik.meet.AppUnderTest.signInApp
import org.galsavik.meet.AppUnderTest.toasts
import org.galsavik.meet.AppUnderTest.until
import org.galsavik.meet.SignedInTest
import org.galsavik.meet.conference.view.fragment.ContactInviteDialogFragment
import org.galsavik.meet.dashboard.ui.DashboardActivity
import org.galsavik.meet.webinar.dialog.PanelistQAFragmentDialog
import org.galsavik.meet.webinar.ui.dialog.PollsFragmentDialog
import org.galsavik.meet.webinar.ui.dialog.PollsOptionBottomSheet
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * A webinar's call on the co-host's (a panelist's) in-call screen, its app online on the socket as
 * the dashboard opens it: the ticker the host set, the questions an attendee asks answered from the
 * "more" dialog's Q&A, a poll the host makes live and then deletes, and the invitation chooser's
 * contacts entry with the user's favourites. The host plays the web client through the stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class InCallWebinarTest : SignedInTest(signsIn = false) {

    /**
     * True once any toast shown so far has exactly the resource's resolved text.
     */
    private fun toasted(text: Int) = app.getString(text) in toasts()

    /**
     * Gathers the view tree's texts into a fresh list; rows are matched when one gathered text
     * equals the wanted string exactly.
     */
    private fun texts(view: View) = mutableListOf<String>().also { collect(view, it) }

    @Test
    fun panelistInAWebinarCall() {
        // Only this account is signed into the app; the others act through server calls with their
        // own tokens.
        val me = signInApp("Panelist")
        val host = account("Hostw")
        val friend = account("Ravi")
        val away = account("Sita")
        // Both Ravi and Sita become my favourites; Ravi later joins the call, which is why only
        // Sita is expected in the invite list at the end.
        listOf(friend, away).forEach { call("POST", "/api/favourites/user", """{"resourceId":"${it.id}"}""", me.jwt) }
        val webinar = call("POST", "/api/meeting", """{"topic":"Launch","startTime":"${at(0)}","endTime":"${at(60)}","cohosts":["${me.id}"],
            "webinar":{"enabled":true,"options":{"quesAns":true}}}""", host.jwt).getAsJsonObject("meetingDetails")
        val id = webinar.get("_id").asString
        val lorlaniaId = webinar.get("lorlaniaId").asString
        // The host joins first and receives the history id; the panelist and Ravi then join with
        // that id, so all three share one call history.
        val historyId = call("POST", "/api/joinCall", """{"lorlaniaId":"$lorlaniaId","deviceId":"d-host"}""", host.jwt).get("historyId").asString
        listOf(me, friend).forEach { call("POST", "/api/joinCall", """{"lorlaniaId":"$lorlaniaId","historyId":"$historyId","deviceId":"d-${it.id}"}""", it.jwt) }
        app.sharedPreferencesManager.setHistoryId(historyId)
        Robolectric.buildActivity(DashboardActivity::class.java).create().start()
        // The ticker is set only once the server sees the app online.
        until("my app online") { server.isOnline(me.id) }
        server.setTicker(id, host.phone, "Welcome to the launch")
        val screen = conferenceScreen(Call(lorlaniaId, webinar.get("roomId").asString, webinar.get("roomKey").asString, "", historyId,
            webinar.get("pin").asString), host, coHost = true, webinarId = id)
        val window = screen.window.decorView

        // The ticker.
        shownText(window, "Welcome to the launch")

        // Q&A from the "more" dialog: an attendee's question listed as it is asked, and answered.
        layOut(window)
        // Each dialog's window is laid out before its views are pressed or searched, here and
        // below.
        clickTag(screen, "control_more")
        val more = ShadowDialog.getLatestDialog()
        layOut(more.window!!.decorView)
        press(more.findViewById(R.id.textQandA))
        val questions = inDialog(screen, PanelistQAFragmentDialog.TAG, R.id.open_qa_recycler) as RecyclerView
        // No question yet: the open tab says so.
        shownText(questions.parent as View, app.getString(R.string.no_questions))
        // A separate account asks the question, addressed to the host.
        call("POST", "/api/meeting/$id/webinar/attendee/qnas", """{"title":"Is it recorded?","target":"host"}""", account("Asker").jwt)
        var row: View? = null
        // The list is laid out again on every pass because a RecyclerView only has child rows
        // after layout; the loop ends when a row holding the exact title appears.
        until("the question listed") {
            layOut(questions.rootView)
            row = (0 until questions.childCount).map { questions.getChildAt(it) }.firstOrNull { "Is it recorded?" in texts(it) }
            row != null
        }
        // Pressing this reveals the answer field, so the list is laid out again before the field
        // is looked up.
        press(row!!.findViewById(R.id.btn_type_answer))
        layOut(questions.rootView)
        row!!.findViewById<EditText>(R.id.edt_answer).setText("Yes, for a week")
        press(row!!.findViewById(R.id.btn_send))
        // Checked through the host's view of the questions: any entry that is answered with
        // exactly the typed text.
        until("answered on the stand-in") {
            call("GET", "/api/meeting/$id/webinar/qnas", null, host.jwt).getAsJsonArray("questions").map { it.asJsonObject }
                .any { it.get("status").asString == "answered" && it.get("answer")?.asString == "Yes, for a week" }
        }
        // Another answered live (Answer live, then Done): the Answered tab lists it open to a typed answer, not as "null".
        call("POST", "/api/meeting/$id/webinar/attendee/qnas", """{"title":"Are slides shared?","target":"host"}""", account("Asker").jwt)
        until("the second question listed") {
            layOut(questions.rootView)
            row = (0 until questions.childCount).map { questions.getChildAt(it) }.firstOrNull { "Are slides shared?" in texts(it) }
            row != null
        }
        // Answer live then Done sends no typed text, yet the server must still mark the question
        // answered.
        press(row!!.findViewById(R.id.btn_answer_live))
        layOut(questions.rootView)
        press(row!!.findViewById(R.id.btn_done))
        until("answered live on the stand-in") {
            call("GET", "/api/meeting/$id/webinar/qnas", null, host.jwt).getAsJsonArray("questions").map { it.asJsonObject }
                .any { it.get("title").asString == "Are slides shared?" && it.get("status").asString == "answered" }
        }
        // The tab at index 1 is the Answered tab; it has its own recycler, looked up afresh.
        press((questions.rootView.findViewById<TabLayout>(R.id.tab_layout)).getTabAt(1)!!.view)
        val answered = inDialog(screen, PanelistQAFragmentDialog.TAG, R.id.answer_qa_recycler) as RecyclerView
        until("the live answer listed") {
            layOut(answered.rootView)
            row = (0 until answered.childCount).map { answered.getChildAt(it) }.firstOrNull { "Are slides shared?" in texts(it) }
            row != null
        }
        val ownerAnswer = row!!.findViewById<TextView>(R.id.panelistOwnerTitleText)
        // The live-answered row must still offer a typed answer and must not show its owner answer
        // as the literal text "null".
        assertTrue(row!!.findViewById<View>(R.id.btn_type_answer).isShown && !(ownerAnswer.isShown && ownerAnswer.text.toString() == "null"))

        // A poll made live: told, shown, answered; then deleted on the stand-in, and told.
        val pollId = server.startPoll(id, host.phone, JsonParser.parseString(
            """{"shareResult":"dynamic","questions":[{"description":"Which day?","type":"singlechoice","questionIndex":0,
               "options":[{"title":"Monday","optionIndex":0},{"title":"Friday","optionIndex":1}]}]}""").asJsonObject)!!
        until("the new poll told") { toasted(R.string.new_poll_is_live) }
        val polls = dialogShowing(screen, PollsFragmentDialog.TAG, "Friday")
        // Its filter pressed twice at once (a double tap): one filter sheet shown, no crash.
        val title = composeNode(polls, app.getString(R.string.polls))!!
        // Flattens a semantics subtree depth first, parent before children.
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { all(it) }
        // Starts at the root reached by following parents from the title, keeps clickable nodes
        // whose vertical centre lies within the title's top-to-bottom bounds, and takes the
        // rightmost one as the filter control.
        val filter = all(generateSequence(title) { it.parent }.last()).filter { it.config.getOrNull(SemanticsActions.OnClick) != null &&
            it.boundsInRoot.center.y in title.boundsInRoot.top..title.boundsInRoot.bottom }.maxBy { it.boundsInRoot.right }
        // Both clicks run before the main looper runs, so the second arrives before the first
        // sheet's fragment is added; idling afterwards settles both.
        repeat(2) { filter.config[SemanticsActions.OnClick].action!!.invoke() }
        shadowOf(Looper.getMainLooper()).idle()
        val sheets = screen.supportFragmentManager.fragments.filterIsInstance<PollsOptionBottomSheet>()
        assertTrue(sheets.size == 1 && sheets[0].dialog?.isShowing == true)
        // Dismissed synchronously so the sheet is gone before the poll's options are pressed.
        sheets[0].dismissNow()
        val friday = composeNode(polls, "Friday")!!
        // The option's clickable node is the sibling just before Friday's text node; `check` fails
        // early if that sibling takes no click.
        val options = friday.parent!!.children
        press(options[options.indexOfFirst { it.id == friday.id } - 1].also { check(it.config.getOrNull(SemanticsActions.OnClick) != null) }, "Friday")
        pressShown(polls, screen.getString(R.string.submit_feedback_label))
        // The stored answer must be `[1]`, Friday's option index.
        until("my answer held") {
            call("GET", "/api/meeting/$id/webinar/polls", null, me.jwt).getAsJsonArray("polls")[0].asJsonObject
                .getAsJsonArray("questions")[0].asJsonObject.getAsJsonArray("userAnswer").map { it.asInt } == listOf(1)
        }
        server.deletePoll(id, host.phone, pollId)
        until("the deleted poll told") { toasted(R.string.a_poll_deleted) }

        // The invitation chooser's contacts entry: the invite dialog, with my favourites not in the call.
        coreSdkDeployment("invite_lorlania_contact")
        // Pressing the shown server URL opens the invitation chooser as an AlertDialog; its first
        // list item is the contacts entry.
        press(shownText(window, server.url()))
        val chooser = ShadowDialog.getLatestDialog() as android.app.AlertDialog
        layOut(chooser.window!!.decorView)
        press(chooser.listView.getChildAt(0))
        val favourites = inDialog(screen, ContactInviteDialogFragment.TAG, R.id.recyclerFavourite) as RecyclerView
        // The first lambda supplies the texts reported if the wait fails. Of my two favourites,
        // Ravi is in the call, so only "Sita User" should remain.
        until("my favourites listed", { texts(favourites) }) {
            layOut(favourites.rootView)
            texts(favourites).filter { it.endsWith(" User") } == listOf("Sita User")
        }
    }
}

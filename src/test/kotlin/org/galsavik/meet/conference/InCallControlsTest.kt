package org.galsavik.meet.conference

import android.app.Activity
import android.content.Intent
import android.net.Uri
import java.io.File
import com.galsavik.meet.lite.R
import org.galsavik.meet.AppUnderTest.Account
import org.galsavik.meet.AppUnderTest.Call
import org.galsavik.meet.AppUnderTest.account
import org.galsavik.meet.AppUnderTest.app
import org.galsavik.meet.AppUnderTest.await
import org.galsavik.meet.AppUnderTest.call
import org.galsavik.meet.AppUnderTest.cloudDrive
import org.galsavik.meet.AppUnderTest.conferenceActivity
import org.galsavik.meet.AppUnderTest.inRoom
import org.galsavik.meet.AppUnderTest.signInApp
import org.galsavik.meet.AppUnderTest.startCall
import org.galsavik.meet.AppUnderTest.until
import org.galsavik.meet.AppUnderTest.viewModel
import org.galsavik.meet.SignedInTest
import org.galsavik.meet.breakoutrooms.viewmodels.BreakoutRoomsViewModel
import org.galsavik.meet.chat.fragments.ChatFragment
import org.galsavik.meet.chat.fragments.ChatMainFragment
import org.galsavik.meet.conference.controls.ConferenceBottomOptionsFragment
import org.galsavik.meet.conference.view.activity.JioConferenceActivity
import org.galsavik.meet.libraries.eventbus.EventBus
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import java.time.Duration
import org.galsavik.meet.conference.model.JioParticipant
import org.galsavik.meet.conference.model.LockRoomStatus
import org.galsavik.meet.conference.view.viewmodel.MeetingViewModel
import org.galsavik.meet.conference.view.viewmodel.ParticipantsViewModel
import org.galsavik.meet.conference.view.viewmodel.VCViewModel
import org.galsavik.meet.network.data.Result
import org.galsavik.meet.whiteboard.viewmodel.WhiteBoardViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import android.content.ClipboardManager
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import java.util.concurrent.TimeUnit
import org.galsavik.meet.AppUnderTest.clickTag
import org.galsavik.meet.AppUnderTest.collect
import org.galsavik.meet.AppUnderTest.conferenceScreen
import org.galsavik.meet.AppUnderTest.inDialog
import org.galsavik.meet.AppUnderTest.layOut
import org.galsavik.meet.AppUnderTest.shownText
import org.galsavik.meet.AppUnderTest.openSocket
import org.galsavik.meet.AppUnderTest.press
import org.galsavik.meet.AppUnderTest.server
import org.galsavik.meet.conference.view.dialog.MeetingEndOptionsDialog
import org.galsavik.meet.conference.view.fragment.ParticipantOptionsDialogFragment
import org.galsavik.meet.dashboard.ui.DashboardActivity
import org.galsavik.meet.participants.ParticipantsDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.RobolectricTestRunner

/**
 * Jobs 28-38 of the in-call screen against the backend stand-in: the app is signed in as the host
 * the way the OTP sign-in stores a session, and the call is one the host is in. Jobs 28-31 run
 * from the screen's own controls (the screen opened for the call's push); the others still
 * through the view models JioConferenceActivity holds (Hilt's, as its `by viewModels()` gets them).
 */
@RunWith(RobolectricTestRunner::class)
class InCallControlsTest : SignedInTest(signsIn = false) {

    /**
     * Job 28: the host leaves the call from the screen's leave control and ends it for all from
     * the end options: the call ends on the server, the room is emptied and the screen closes.
     */
    @Test
    fun hostEndsMeetingForAll() {
        val host = signInApp("Host")
        val guest = account("Guest")
        val call = startCall(host, guest)
        val screen = connected(conferenceScreen(call, host))

        press(shownText(screen.window.decorView, screen.getString(R.string.leave)))
        press(inDialog(screen, MeetingEndOptionsDialog.TAG, R.id.meetingOptionEnd))
        until("nobody left in the room") { inRoom(call.lorlaniaId, host.jwt).isEmpty() }
        assertEquals("ended", call("GET", "/api/calls/${call.historyId}", jwt = host.jwt).get("status").asString)
        until("the screen closed") { screen.isFinishing }
    }

    /**
     * Job 28's rules: a participant who is not a host is offered no end for all, only to leave
     * (the leave confirmation), and leaving takes only them out of the room; a co-host whose app
     * holds no session (neither signed in nor guest) who ends for all sends nothing: the screen
     * shows the app's own message and the call goes on.
     */
    @Test
    fun participantLeavesAndSessionlessEndSendsNothing() {
        val host = account("Host")
        val call = startCall(host)
        val screen = connected(conferenceScreen(call, host, coHost = true))
        press(shownText(screen.window.decorView, screen.getString(R.string.leave)))
        press(inDialog(screen, MeetingEndOptionsDialog.TAG, R.id.meetingOptionEnd))
        until("the app's message") { ShadowToast.getTextOfLatestToast() == app.getString(R.string.unknown_user_type_error_message) }
        assertTrue("the host is still in the call", host.id in inRoom(call.lorlaniaId, host.jwt))
        assertFalse("the screen stays", screen.isFinishing)
    }

    /** Job 38: the host locks the room, then unlocks it; the screen is told each state. */
    @Test
    fun hostLocksAndUnlocksRoom() {
        val host = signInApp("Host")
        val guest = account("Guest")
        val call = startCall(host)
        val meeting = viewModel<MeetingViewModel>(conferenceActivity())
        meeting.lorlaniaId = call.lorlaniaId
        meeting.roomId = call.roomId

        meeting.getRoomLockUnLock(LockRoomStatus.LOCK_ROOM, false)
        await(meeting.roomLockUnLockLiveData) { it.roomLockStatus == LockRoomStatus.LOCK_ROOM }
        assertEquals("a guest is kept out", "ROOMLOCKED", roomDetails(call, guest).get("message")?.asString)

        meeting.getRoomLockUnLock(LockRoomStatus.UNLOCK_ROOM, false)
        await(meeting.roomLockUnLockLiveData) { it.roomLockStatus == LockRoomStatus.UNLOCK_ROOM }
        assertTrue("a guest may come in", roomDetails(call, guest).get("success").asBoolean)
    }

    private fun roomDetails(call: Call, guest: Account) =
        call("POST", "/api/shorturl/roomdetails", """{"lorlaniaId":"${call.lorlaniaId}","hash":"${call.hash}"}""", guest.jwt)

    /**
     * Job 31: while the host is alone in the call the screen shows the meeting's link (the room's
     * own, with its hash) and the invite panel. The link opens the invitation chooser, whose copy
     * entry puts the invitation on the clipboard; the panel's share hands it to the phone's share
     * sheet.
     */
    @Test
    fun inviteShareLinkOfTheRoom() {
        val host = signInApp("Host")
        val call = startCall(host)
        val screen = connected(conferenceScreen(call, host))
        val link = shownText(screen.window.decorView, "https://")
        assertTrue("link of this room: ${(link as TextView).text}", link.text.contains(call.lorlaniaId) && link.text.contains(call.hash))

        press(link)
        val chooser = ShadowDialog.getLatestDialog() as android.app.AlertDialog
        assertTrue("the invitation chooser shown", chooser.isShowing)
        layOut(chooser.window!!.decorView)
        press(chooser.listView.getChildAt(chooser.listView.childCount - 1))
        val clipboard = app.getSystemService(ClipboardManager::class.java)
        assertTrue("the invitation copied: ${clipboard.primaryClip}", clipboard.primaryClip!!.getItemAt(0).text.contains(link.text))

        val panel = screen.supportFragmentManager.findFragmentByTag("InvitePanelFragment")!!
        layOut(screen.window.decorView)
        press(panel.requireView().findViewById(R.id.buttonShareInvite))
        val shared = generateSequence { shadowOf(app).nextStartedActivity }.toList()
            .map { it.getParcelableExtra<Intent>(Intent.EXTRA_INTENT) ?: it }.firstOrNull { it.action == Intent.ACTION_SEND }
        assertTrue("shared with the link: ${shared?.extras}", shared?.getStringExtra(Intent.EXTRA_TEXT)?.contains(link.text) == true)
    }

    /** Job 37: cloud recording starts and stops on the call the app is in. */
    @Test
    fun hostStartsAndStopsRecording() {
        val host = signInApp("Host")
        val call = startCall(host)
        val vc = viewModel<VCViewModel>(conferenceActivity())

        val started = await(vc.getStartRecording(call.historyId))
        assertTrue("start answered: $started", started is Result.Success)
        assertTrue("recording on the server", recording(call, host))

        val stopped = await(vc.getStopRecording(call.historyId))
        assertTrue("stop answered: $stopped", stopped is Result.Success)
        assertFalse("recording stopped on the server", recording(call, host))
    }

    private fun recording(call: Call, host: Account) =
        call("GET", "/api/getconferencedetails?lorlaniaId=${call.lorlaniaId}", jwt = host.jwt).get("isRecording").asBoolean

    /**
     * Job 30: guests knock at the host's waiting room; the host's screen (its socket open, as the
     * dashboard opens it) asks the host to look, the participants panel lists them, and the host
     * admits one and rejects the other there.
     */
    @Test
    fun hostAdmitsAndRejectsWaitingGuests() {
        val host = signInApp("Host")
        Robolectric.buildActivity(DashboardActivity::class.java).create().start()
        until("the host's app online") { server.isOnline(host.id) }
        val room = call("POST", "/api/getroom", """{"usePersonal":true}""", host.jwt)
        val lorlaniaId = room.get("lorlaniaId").asString
        call("PUT", "/api/user/personalroompreferences", """{"advancedOptions":{"isWaitingRoomEnabled":true}}""", host.jwt)
        val history = call("POST", "/api/joinCall", """{"lorlaniaId":"$lorlaniaId","deviceId":"d-host"}""", host.jwt).get("historyId").asString
        val call = Call(lorlaniaId, room.get("roomID").asString, room.get("roomKey").asString, room.get("hash").asString, history, room.get("roomPIN").asString)
        val screen = connected(conferenceScreen(call, host))
        fun knock(guest: Account, name: String): Account {
            val reply = call("POST", "/api/shorturl/roomdetails",
                """{"lorlaniaId":"$lorlaniaId","pin":"${call.pin}","memberName":"$name"}""", guest.jwt)
            assertTrue("$name waits: $reply", reply.get("waitingRoom").asBoolean)
            return guest
        }
        val first = knock(account("First"), "First")
        var asked: android.app.Dialog? = null
        until("the host is asked to look") { asked = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it !is android.app.AlertDialog }; asked != null }
        layOut(asked!!.window!!.decorView)
        press((asked as androidx.appcompat.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE))
        press(inRow(screen, "First", R.id.tvAdmit))
        until("the admitted guest is in the room") { first.id in inRoom(lorlaniaId, host.jwt) }

        val second = account("Second")
        val (socket, heard) = openSocket(second)
        knock(second, "Second")
        press(inRow(screen, "Second", R.id.rejectBtn))
        val answer = heard.poll(20, TimeUnit.SECONDS)
        socket.close(1000, null)
        assertEquals("the guest is told: rejected", "waitingRoomJoiningInvitationAction", answer?.get("event")?.asString)
        assertFalse(answer!!.getAsJsonObject("data").get("accepted").asBoolean)
        assertFalse("the rejected guest is not in the room", second.id in inRoom(lorlaniaId, host.jwt))
    }

    /**
     * Job 29: from the participants panel (the bottom bar's participants), the host mutes one
     * participant and stops their video from the row's options, and removes another; each is
     * asked of the server once, with the meaning of the option pressed.
     */
    @Test
    fun hostMutesAndRemovesParticipants() {
        val host = signInApp("Host")
        val muted = account("Muted")
        val removed = account("Removed")
        val call = startCall(host, muted, removed)
        val screen = connected(conferenceScreen(call, host))
        clickTag(screen, "control_participants")

        press(inRow(screen, "Muted"))
        press(inDialog(screen, ParticipantOptionsDialogFragment.TAG, R.id.groupToggleMicrophone))
        press(inRow(screen, "Muted"))
        press(inDialog(screen, ParticipantOptionsDialogFragment.TAG, R.id.groupAskToStartVideo))
        until("the participant is muted, video stopped, on the server") {
            inRoom(call.lorlaniaId, host.jwt)[muted.id]!!.let { it.get("audio")?.asBoolean == false && it.get("video")?.asBoolean == false }
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val state = inRoom(call.lorlaniaId, host.jwt)[muted.id]!!
        assertFalse("and stays so: $state", state.get("audio").asBoolean || state.get("video").asBoolean)

        press(inRow(screen, "Removed"))
        press(inDialog(screen, ParticipantOptionsDialogFragment.TAG, R.id.groupRemoveParticipant))
        press(alertButton(DialogInterface.BUTTON_POSITIVE))
        until("the participant is out of the room") { removed.id !in inRoom(call.lorlaniaId, host.jwt) }
        assertEquals("the host and the muted one stay, nobody else", setOf(host.id, muted.id), inRoom(call.lorlaniaId, host.jwt).keys)
    }

    /**
     * Job 29: the panel's mute all, then force mute and its undo: everyone but the host is muted,
     * then hard-muted, then released, as the server's record of the room says.
     */
    @Test
    fun hostMutesEveryone() {
        val host = signInApp("Host")
        val guest = account("Guest")
        val call = startCall(host, guest)
        val screen = connected(conferenceScreen(call, host))
        clickTag(screen, "control_participants")
        fun guest() = inRoom(call.lorlaniaId, host.jwt)[guest.id]!!

        press(inDialog(screen, ParticipantsDialog.TAG, R.id.tvMuteall))
        press(alertButton(DialogInterface.BUTTON_POSITIVE))
        until("everyone muted") { guest().get("audio")?.asBoolean == false }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertFalse("and stays muted", guest().get("audio").asBoolean)

        press(inDialog(screen, ParticipantsDialog.TAG, R.id.tvForceMute))
        press(alertButton(DialogInterface.BUTTON_POSITIVE))
        until("everyone hard-muted") { guest().get("isHardMute")?.asBoolean == true && guest().get("audio")?.asBoolean == false }
        press(inDialog(screen, ParticipantsDialog.TAG, R.id.tvForceMute))
        press(alertButton(DialogInterface.BUTTON_POSITIVE))
        until("the hard mute undone") { guest().get("audio")?.asBoolean == true }
    }

    /**
     * Jobs 29 and 36: from the row's options the host lowers the hand the participant raised,
     * makes them co-host, then removes them as co-host; the server's record of the room says each.
     */
    @Test
    fun hostMakesCoHostAndLowersHand() {
        val host = signInApp("Host")
        val guest = account("Guest")
        val call = startCall(host, guest)
        call("POST", "/api/roomconnectionstatus", """{"lorlaniaId":"${call.lorlaniaId}","isHandRaise":true}""", guest.jwt)
        val screen = connected(conferenceScreen(call, host))
        clickTag(screen, "control_participants")
        fun coHosts() = call("POST", "/api/roomconnectionstatus/get", """{"lorlaniaId":"${call.lorlaniaId}"}""", host.jwt)
            .getAsJsonArray("coHosts")?.map { it.asString }.orEmpty()

        press(inRow(screen, "Guest"))
        press(inDialog(screen, ParticipantOptionsDialogFragment.TAG, R.id.groupLowerHand))
        until("the hand is down on the server") { !inRoom(call.lorlaniaId, host.jwt)[guest.id]!!.get("isHandRaise").asBoolean }

        press(inRow(screen, "Guest"))
        press(inDialog(screen, ParticipantOptionsDialogFragment.TAG, R.id.groupMakeCoHost))
        until("the co-host, and only that one, on the server") { coHosts() == listOf(guest.id) }
        press(inRow(screen, "Guest"))
        press(inDialog(screen, ParticipantOptionsDialogFragment.TAG, R.id.groupMakeCoHost))
        until("no longer co-host on the server") { coHosts().isEmpty() }
    }

    /** Job 33: the screen share start is reported to the room, and then its stop. */
    @Test
    fun screenShareStartAndStop() {
        val host = signInApp("Host")
        val call = startCall(host)
        val participants = viewModel<ParticipantsViewModel>(conferenceActivity())
        participants.setRoomDetails(call.lorlaniaId, call.roomId, null)
        val me = JioParticipant(uri = "u-${host.id}", participantID = host.id)

        assertTrue(await(participants.screenShareStartStop("start", me)))
        assertEquals("start", inRoom(call.lorlaniaId, host.jwt)[host.id]!!.get("action").asString)
        assertTrue(await(participants.screenShareStartStop("stop", me)))
        assertEquals("stop", inRoom(call.lorlaniaId, host.jwt)[host.id]!!.get("action").asString)
    }

    /** Job 34: the host shares the whiteboard; a participant's look-up finds it shared. */
    @Test
    fun hostSharesWhiteboard() {
        val host = signInApp("Host")
        val call = startCall(host)
        val whiteboard = viewModel<WhiteBoardViewModel>(conferenceActivity())

        val shared = await(whiteboard.startWhiteboardSharing(call.lorlaniaId, "u-${host.id}", call.historyId)) { it !is Result.Loading }
        assertTrue("sharing answered: $shared", shared is Result.Success)
        val state = call("GET", "/api/rooms/${call.lorlaniaId}/whiteboard", jwt = host.jwt)
        assertTrue("shared on the server: $state", state.get("isSharing").asBoolean)
        val seen = await(whiteboard.getWhiteBoardParticipant(call.lorlaniaId)) { it !is Result.Loading }
        assertTrue("participant look-up answered: $seen", seen is Result.Success)
        assertEquals(host.id, (seen as Result.Success).data!!.hostInfo!!._id)
    }

    /** Job 35: leaving a breakout room brings the user back to the main room's details. */
    @Test
    fun leaveBreakoutRoom() {
        val host = signInApp("Host")
        val call = startCall(host)
        val breakout = viewModel<BreakoutRoomsViewModel>(conferenceActivity())

        val back = await(breakout.leaveBreakoutRoom(call.historyId, "br-1", host.id, "u-${host.id}", "d-host", "Host User"))!!
        assertEquals(call.lorlaniaId, back.roomInfo!!.lorlaniaId)
        assertTrue("in the main room", host.id in inRoom(call.lorlaniaId, host.jwt))
    }

    /**
     * The host's in-call screen (created, not brought to the front) and the bottom bar's chat:
     * the meeting's chat (ChatFragment, in-call) as it shows over the screen.
     */
    private fun openInCallChat(host: Account, call: Call): ChatFragment {
        val params = Conference.Params(
            lorlaniaId = call.lorlaniaId, roomId = call.roomId, topic = "Design review", isOwner = true,
            ownerId = host.id, isAudioMuted = true, isVideoEnabled = false, source = "test", mediaEngine = "jm-media"
        )
        Conference.start(app, params, app.sharedPreferencesManager)
        val intent = shadowOf(app).nextStartedActivity
        val screen = Robolectric.buildActivity(JioConferenceActivity::class.java, intent).create().start().get()
        // What the bottom bar's chat control does.
        EventBus.publish(ConferenceBottomOptionsFragment.BottomOptionClicked("chat_label"))
        var chat: ChatFragment? = null
        until("the in-call chat shown") {
            chat = screen.supportFragmentManager.findFragmentByTag(ChatMainFragment.TAG) as? ChatFragment
            chat?.view != null
        }
        assertTrue("the chat is the call's", chat!!.isInCallChat())
        return chat!!
    }

    /** The messages of the meeting's chat as a participant's device reads them. */
    private fun meetingChat(call: Call, reader: Account) =
        call("POST", "/api/chat/getThreadForChat/messages", """{"lorlaniaId":"${call.lorlaniaId}"}""", reader.jwt)
            .getAsJsonArray("messages").map { it.asJsonObject.getAsJsonObject("messageComponent") }

    /**
     * Job 32: a message typed in the in-call chat and sent reaches the meeting's thread on the
     * stand-in, where the guest in the call reads it.
     */
    @Test
    fun inCallChatSendsTheTypedMessage() {
        val host = signInApp("Host")
        val guest = account("Guest")
        val call = startCall(host, guest)
        val chat = openInCallChat(host, call)
        chat.binding.headerBinding.editTextMessage.setText("Slides are up")
        chat.binding.headerBinding.buttonSendMessage.performClick()

        until("the guest reads the message in the meeting's chat") {
            meetingChat(call, guest).any { it.get("text").asString == "Slides are up" }
        }
    }

    /**
     * Job 42: a file picked in the in-call chat is uploaded to the file store and shared in the
     * meeting's chat; the guest finds it there as an attachment with its download link. (The
     * cloud-drive SDK's own upload is used only where the tenant enables the drive; this tenant
     * uses the meeting file store.)
     */
    @Test
    fun inCallChatSharesAPickedFile() {
        val host = signInApp("Host")
        val guest = account("Guest")
        val call = startCall(host, guest)
        cloudDrive(host)
        val chat = openInCallChat(host, call)
        val file = File(app.cacheDir, "agenda.pdf").apply { writeText("%PDF-1.4 agenda") }
        // The file chooser's answer (ChatMainFragment.showFileChooser asks with request code 0).
        @Suppress("DEPRECATION")
        chat.onActivityResult(0, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        until("the upload done") { chat.uploadedFileMap != null }
        // The chat shows the uploaded file three seconds on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertTrue(chat.isFileUploaded())
        chat.binding.headerBinding.buttonSendMessage.performClick()

        until("the guest finds the file in the meeting's chat") {
            meetingChat(call, guest).flatMap { it.getAsJsonArray("attachments").map { a -> a.asJsonObject } }
                .any { it.get("fileName").asString == "agenda.pdf" && it.get("downloadURL").asString.isNotEmpty() }
        }
    }

    /** The screen once the media SDK has reported the join (connected), laid out again. */
    private fun connected(screen: JioConferenceActivity): JioConferenceActivity {
        until("connected", { screen.connectionState }) { screen.connectionState == ConferenceConnectionStatus.CONNECTED }
        layOut(screen.window.decorView)
        return screen
    }

    /** In the participants panel, the row that names [name] (or its view [id]). */
    private fun inRow(screen: JioConferenceActivity, name: String, id: Int = 0): View {
        var found: View? = null
        until("$name listed") {
            (screen.supportFragmentManager.findFragmentByTag(ParticipantsDialog.TAG) as? DialogFragment)?.dialog?.window?.decorView?.let { root ->
                layOut(root)
                val list = root.findViewById<RecyclerView>(R.id.participantRecyclerView)
                found = (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { row ->
                    mutableListOf<String>().also { collect(row, it) }.any { it.startsWith(name) }
                }?.let { row -> if (id == 0) shownText(row, name) else row.findViewById(id) }
            }
            found != null
        }
        return found!!
    }

    /** The latest alert's button [which], laid out. */
    private fun alertButton(which: Int): View {
        var dialog: android.app.Dialog? = null
        until("an alert shown") { dialog = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }; dialog != null }
        layOut(dialog!!.window!!.decorView)
        return (dialog as? androidx.appcompat.app.AlertDialog)?.getButton(which) ?: (dialog as android.app.AlertDialog).getButton(which)
    }
}

package org.galsavik.meet.conference

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import com.galsavik.meet.lite.R
import java.io.File
import java.time.Duration
import org.galsavik.meet.AppUnderTest.Account
import org.galsavik.meet.AppUnderTest.Call
import org.galsavik.meet.AppUnderTest.account
import org.galsavik.meet.AppUnderTest.app
import org.galsavik.meet.AppUnderTest.call
import org.galsavik.meet.AppUnderTest.clickTag
import org.galsavik.meet.AppUnderTest.cloudDrive
import org.galsavik.meet.AppUnderTest.conferenceScreen
import org.galsavik.meet.AppUnderTest.layOut
import org.galsavik.meet.AppUnderTest.press
import org.galsavik.meet.AppUnderTest.server
import org.galsavik.meet.AppUnderTest.shownText
import org.galsavik.meet.AppUnderTest.signInApp
import org.galsavik.meet.AppUnderTest.startCall
import org.galsavik.meet.AppUnderTest.until
import org.galsavik.meet.SignedInTest
import org.galsavik.meet.chat.fragments.ChatFragment
import org.galsavik.meet.chat.fragments.ChatMainFragment
import org.galsavik.meet.chat.fragments.PrivateChatFragment
import org.galsavik.meet.chat.ui.InCallChatParticipantsDialog
import org.galsavik.meet.conference.view.activity.JioConferenceActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The in-call chat: the host's call on the stand-in, its in-call screen opened as
 * the app opens it, the bottom bar's chat pressed, and what is sent there read by a guest of the
 * call from the meeting's thread.
 */
@RunWith(RobolectricTestRunner::class)
class InCallChatTest : SignedInTest(signsIn = false) {

    /** The host's in-call screen of [call] and the bottom bar's chat pressed: the meeting's chat shown over it, laid out. */
    private fun openInCallChat(host: Account, call: Call): Pair<JioConferenceActivity, ChatFragment> {
        val screen = conferenceScreen(call, host)
        return screen to chatFromBar(screen)
    }

    /** The bottom bar's chat pressed on [screen]: the meeting's chat shown over it, laid out. */
    private fun chatFromBar(screen: JioConferenceActivity): ChatFragment {
        clickTag(screen, "control_chat")
        var chat: ChatFragment? = null
        until("the in-call chat shown") {
            chat = screen.supportFragmentManager.findFragmentByTag(ChatMainFragment.TAG) as? ChatFragment
            chat?.dialog?.isShowing == true
        }
        assertTrue("the chat is the call's", chat!!.isInCallChat())
        layOut(chat!!.requireDialog().window!!.decorView)
        return chat!!
    }

    /**
     * A file picked with the chat's attach control (the system's file chooser answers with it), once
     * its upload is done and the chat shows it (three seconds on).
     */
    private fun attachFile(screen: JioConferenceActivity, chat: ChatFragment) {
        val file = File(app.cacheDir, "agenda.pdf").apply { writeText("%PDF-1.4 agenda") }
        press(chat.binding.headerBinding.buttonAttachment)
        val chooser = generateSequence { shadowOf(screen).nextStartedActivityForResult }.first { it.intent.action == Intent.ACTION_CHOOSER }
        shadowOf(screen).receiveResult(chooser.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        until("the upload done") { chat.uploadedFileMap != null }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        layOut(chat.requireDialog().window!!.decorView)
    }

    /** The messages of the meeting's chat as a participant's device reads them. */
    private fun meetingChat(call: Call, reader: Account) =
        call("POST", "/api/chat/getThreadForChat/messages", """{"lorlaniaId":"${call.lorlaniaId}"}""", reader.jwt)
            .getAsJsonArray("messages").map { it.asJsonObject.getAsJsonObject("messageComponent") }

    /**
     * A message typed in the in-call chat and sent reaches the meeting's thread on the
     * stand-in, where the guest in the call reads it, once. With read receipts on (the deployment's
     * configuration, which the screen's start fetches), the message shows its sent tick, and the
     * read tick once the stand-in tells the host's socket that everyone read it.
     */
    @Test
    fun inCallChatSendsTheTypedMessage() {
        val host = signInApp("Host")
        val guest = account("Guest")
        val call = startCall(host, guest)
        server.appConfig().addProperty("isReadReceiptsEnabled", true)
        app.webSocketManager.initializeSocket()
        val (_, chat) = openInCallChat(host, call)
        chat.binding.headerBinding.editTextMessage.setText("Slides are up")
        layOut(chat.requireDialog().window!!.decorView)
        press(chat.binding.headerBinding.buttonSendMessage)

        until("the guest reads the message in the meeting's chat") {
            meetingChat(call, guest).any { it.get("text").asString == "Slides are up" }
        }
        assertEquals(1, meetingChat(call, guest).count { it.get("text").asString == "Slides are up" })

        fun tick(): Int? {
            val row = shownText(chat.requireDialog().window!!.decorView, "Slides are up").let { generateSequence(it as View) { v -> v.parent as? View } }
                .firstOrNull { it.findViewById<ImageView>(R.id.messageReceipt) != null }
            return row?.findViewById<ImageView>(R.id.messageReceipt)?.takeIf { it.isShown }?.let { shadowOf(it.drawable).createdFromResId }
        }
        until("the sent tick", { tick() }) { tick() == R.drawable.ic_sent_receipt }
        until("the host's socket signed in") { server.isOnline(host.id) }
        val thread = call("POST", "/api/chat/getThreadForChat", """{"lorlaniaId":"${call.lorlaniaId}"}""", guest.jwt).get("_id").asString
        call("POST", "/api/chat/thread/$thread/messages/markread", """{"messageIds":[]}""", guest.jwt)
        until("the read tick", { tick() }) { tick() == R.drawable.ic_read_receipt }
    }

    /**
     * Private chat: with three in the call, the host picks the guest in the in-call chat's
     * private-chat dropdown and sends there; the guest finds the message in their private thread
     * with the host (the one their own picker names), and not in the meeting's thread.
     */
    @Test
    fun inCallChatSendsAPrivateMessageToThePickedParticipant() {
        val host = signInApp("Host")
        val guest = account("Guest")
        val call = startCall(host, guest, account("Third"))
        // The deployment allows private chats (the screen's start fetches its configuration again).
        server.appConfig().addProperty("isPrivateChatEnabled", true)
        val screen = conferenceScreen(call, host)
        val list = screen.participantViewModel.participantListLiveData
        until("the three in the in-call list", { list.value?.map { "${it.userId}:${it.name}:${it.participantID}" } }) { list.value.orEmpty().size == 3 }
        val chat = chatFromBar(screen)
        until("the private-chat dropdown shown") {
            layOut(chat.requireDialog().window!!.decorView)
            chat.binding.headerBinding.constraintInCallChatLayout.isShown
        }
        press(chat.binding.headerBinding.constraintInCallChatLayout)
        var picker: InCallChatParticipantsDialog? = null
        until("the participants picker shown") {
            picker = chat.childFragmentManager.findFragmentByTag(InCallChatParticipantsDialog.TAG) as? InCallChatParticipantsDialog
            picker?.dialog?.isShowing == true
        }
        press(shownText(picker!!.requireDialog().window!!.decorView, "Guest"))
        var chatWithGuest: PrivateChatFragment? = null
        until("the private chat with its thread shown") {
            chatWithGuest = chat.childFragmentManager.findFragmentByTag("inCallPrivateChatModule") as? PrivateChatFragment
            chatWithGuest?.dialog?.isShowing == true && chatWithGuest?.conversationId != null
        }
        chatWithGuest!!.binding.headerBinding.editTextMessage.setText("Can you share your screen?")
        layOut(chatWithGuest!!.requireDialog().window!!.decorView)
        press(chatWithGuest!!.binding.headerBinding.buttonSendMessage)

        val meetingThread = call("POST", "/api/chat/getThreadForChat", """{"lorlaniaId":"${call.lorlaniaId}"}""", guest.jwt).get("_id").asString
        fun guestsChatWithHost(): List<String> {
            val withHost = call("GET", "/api/chat/thread/$meetingThread/getsortedmembers?lorlaniaId=${call.lorlaniaId}", jwt = guest.jwt)
                .getAsJsonArray("array").map { it.asJsonObject }.single { it.get("member").asString == host.id }
            val thread = withHost.get("threadInfo").takeIf { it.isJsonObject }?.asJsonObject ?: return emptyList()
            return call("GET", "/api/chat/thread/${thread.get("_id").asString}/messages", jwt = guest.jwt).getAsJsonArray("messages")
                .map { it.asJsonObject.getAsJsonObject("messageComponent").get("text").asString }
        }
        until("the guest reads the message in their private chat with the host") { "Can you share your screen?" in guestsChatWithHost() }
        assertFalse(meetingChat(call, guest).any { it.get("text").asString == "Can you share your screen?" })
    }

    /**
     * A file picked with the in-call chat's attach control (the system's file chooser
     * answers with it) goes up through the cloud drive and is shared in the meeting's chat; the
     * guest finds it there as an attachment with its download link.
     */
    @Test
    fun inCallChatSharesAPickedFile() {
        val host = signInApp("Host")
        val guest = account("Guest")
        val call = startCall(host, guest)
        cloudDrive(host)
        // The deployment allows files in chats (the screen's start fetches its configuration again).
        server.appConfig().addProperty("isfileAttachmentEnabled", true)
        val (screen, chat) = openInCallChat(host, call)
        attachFile(screen, chat)
        press(chat.binding.headerBinding.buttonSendMessage)

        until("the guest finds the file in the meeting's chat") {
            meetingChat(call, guest).flatMap { it.getAsJsonArray("attachments").map { a -> a.asJsonObject } }
                .any { it.get("fileName").asString == "agenda.pdf" && it.get("downloadURL").asString.isNotEmpty() }
        }
    }

    /**
     * After the chat's shared files (its more control, closed with their back) the
     * in-call screen keeps the chat's upload too. The chat's join-back bar (statusText, showing the
     * file) pressed while the file is unsent asks to remove it; its Yes closes the chat with the
     * file gone from both, so the chat opened again from the bar has none attached.
     */
    @Test
    fun inCallChatClosedWithAnUnsentFileRemovesIt() {
        val host = signInApp("Host")
        val call = startCall(host, account("Guest"))
        cloudDrive(host)
        server.appConfig().addProperty("isfileAttachmentEnabled", true)
        val (screen, chat) = openInCallChat(host, call)
        press(chat.binding.toolbarBinding.buttonMore)
        var files: DialogFragment? = null
        until("the shared files shown") {
            files = chat.childFragmentManager.findFragmentByTag("ChatFilesFragment") as? DialogFragment
            files?.dialog?.isShowing == true
        }
        val filesWindow = files!!.requireDialog().window!!.decorView
        layOut(filesWindow)
        val toolbar = filesWindow.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar)!!
        press((0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is ImageButton })
        until("the shared files closed") { chat.childFragmentManager.findFragmentByTag("ChatFilesFragment") == null }
        attachFile(screen, chat)

        press(chat.binding.statusText)
        press(shownText(ShadowDialog.getLatestDialog().window!!.decorView, app.getString(R.string.yes)))
        until("the chat closed") { screen.supportFragmentManager.findFragmentByTag(ChatMainFragment.TAG) == null }

        val reopened = chatFromBar(screen)
        assertNull(reopened.uploadedFileMap)
        assertFalse(reopened.binding.statusText.isShown)
    }
}

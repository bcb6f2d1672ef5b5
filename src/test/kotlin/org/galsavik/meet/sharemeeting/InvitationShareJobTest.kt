package org.galsavik.meet.sharemeeting

import android.app.AlertDialog
import android.content.ClipboardManager
import android.content.Intent
import org.galsavik.meet.AppUnderTest
import org.galsavik.meet.AppUnderTest.app
import org.galsavik.meet.AppUnderTest.conferenceScreen
import org.galsavik.meet.AppUnderTest.layOut
import org.galsavik.meet.AppUnderTest.press
import org.galsavik.meet.AppUnderTest.server
import org.galsavik.meet.AppUnderTest.shownText
import org.galsavik.meet.AppUnderTest.signInApp
import org.galsavik.meet.AppUnderTest.startCall
import org.galsavik.meet.SignedInTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Sharing a meeting invitation. The in-call screen's link opens the chooser the activity
 * component injects; it lists the messaging apps that take a plain-text SEND and a copy-link entry,
 * and a pick hands the invitation to the app or the clipboard: its topic, time, link, meeting id
 * and password each on a line of its own.
 */
@RunWith(RobolectricTestRunner::class)
class InvitationShareJobTest : SignedInTest(signsIn = false) {

    @Test
    fun invitationGoesToTheChosenAppOrTheClipboard() {
        val host = signInApp("9500000001", "Sharer")
        val call = startCall(host)
        // A messaging app on the device that takes plain text.
        AppUnderTest.textSharingApp("com.whatsapp", "com.whatsapp.ContactPicker", "WhatsApp")
        val screen = conferenceScreen(call, host)
        val link = shownText(screen.window.decorView, server.url())
        fun chooser(): AlertDialog {
            press(link)
            return (ShadowDialog.getLatestDialog() as AlertDialog).also { layOut(it.window!!.decorView) }
        }
        fun pick(position: Int) = press(chooser().listView.getChildAt(position))
        // Each part ends a line of its own: the meeting id as the app groups its digits, the time
        // as "… 06:40 AM".
        val id = call.lorlaniaId.let { "${it.take(3)} ${it.substring(3, 6)} ${it.drop(6)}" }
        val parts = mapOf<String, (String) -> Boolean>(
            "topic" to { it.endsWith("Design review") }, "time" to { it.contains(Regex("\\d:\\d\\d [AP]M$")) },
            "link" to { it.endsWith(link.text.toString()) }, "meeting id" to { it.endsWith(id) }, "password" to { it.endsWith(call.pin) }
        )
        fun assertInvitation(text: String?) = parts.forEach { (part, endsLine) ->
            assertTrue("$part on a line of its own in:\n$text", text.orEmpty().lines().any(endsLine))
        }
        assertEquals("the app and copy link", 2, chooser().listView.adapter.count)
        ShadowDialog.getLatestDialog().dismiss()

        pick(0)
        val sent = generateSequence { shadowOf(app).nextStartedActivity }.first { it.action == Intent.ACTION_SEND }
        assertEquals("com.whatsapp", sent.`package`)
        assertInvitation(sent.getStringExtra(Intent.EXTRA_TEXT))

        pick(1)
        val clipboard = app.getSystemService(ClipboardManager::class.java)
        assertInvitation(clipboard.primaryClip?.getItemAt(0)?.text?.toString())
    }
}

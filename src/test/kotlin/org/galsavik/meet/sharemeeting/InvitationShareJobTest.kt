package org.galsavik.meet.sharemeeting

import android.app.Activity
import android.app.AlertDialog
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import org.galsavik.meet.DaggerMainApplication_HiltComponents_SingletonC.ActivityCImpl
import org.galsavik.meet.AppUnderTest
import org.galsavik.meet.AppUnderTest.signInApp
import org.galsavik.meet.SignedInTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Job 57: sharing a meeting invitation. The chooser the activity component injects lists the
 * messaging apps that take a plain-text SEND and a copy-link entry; a pick hands the invitation
 * (link, meeting id and password) to the app or the clipboard.
 */
@RunWith(RobolectricTestRunner::class)
class InvitationShareJobTest : SignedInTest(signsIn = false) {

    private val params = InvitationParams(
        name = "Sharer User", meetingId = "1234567890", password = "Ab3dE", url = "https://meet.example/j/1234567890",
        topic = "Quarterly plan", meetingState = MeetingState.SCHEDULED
    )

    private fun chooser(activity: Activity): AlertDialog {
        val dialog = ActivityCImpl.getInvitationChooserDialog(AppUnderTest.activityComponent(activity))
        dialog.show(params)
        shadowOf(Looper.getMainLooper()).idle()
        return ShadowDialog.getLatestDialog() as AlertDialog
    }

    private fun assertInvitation(text: String?) {
        assertTrue("invitation: $text", text != null && text.contains(params.url) && text.contains(params.password))
    }

    @Test
    fun job57_invitationGoesToTheChosenAppOrTheClipboard() {
        signInApp("9500000001", "Sharer")
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // A messaging app on the device that takes plain text.
        AppUnderTest.textSharingApp("com.whatsapp", "com.whatsapp.ContactPicker", "WhatsApp")

        val list = chooser(activity).listView
        assertEquals("the app and copy link", 2, list.adapter.count)
        list.performItemClick(null, 0, 0)
        val sent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, sent.action)
        assertEquals("com.whatsapp", sent.`package`)
        assertInvitation(sent.getStringExtra(Intent.EXTRA_TEXT))

        chooser(activity).listView.performItemClick(null, 1, 1)
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertInvitation(clipboard.primaryClip?.getItemAt(0)?.text?.toString())
    }
}

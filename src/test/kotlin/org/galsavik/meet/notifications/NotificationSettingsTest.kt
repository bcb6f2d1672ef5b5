package org.galsavik.meet.notifications

import android.view.View
import android.widget.Button
import android.widget.EditText
import com.galsavik.meet.lite.R
import java.util.concurrent.TimeUnit
import org.galsavik.meet.AppUnderTest
import org.galsavik.meet.AppUnderTest.call
import org.galsavik.meet.AppUnderTest.composeTexts
import org.galsavik.meet.AppUnderTest.dialogWindow
import org.galsavik.meet.AppUnderTest.inDialog
import org.galsavik.meet.AppUnderTest.pressIn
import org.galsavik.meet.AppUnderTest.until
import org.galsavik.meet.SignedInTest
import org.galsavik.meet.dashboard.ui.DashboardActivity
import org.galsavik.meet.notifications.ui.ChangeNumberBottomSheet
import org.galsavik.meet.settings.ui.NotificationDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/**
 * Notification preferences (the e-mail and SMS switches) and WhatsApp notifications (a
 * number added, verified with the code the server sends to it, which switches them on), pressed on
 * the notifications page the drawer's settings open, and the WhatsApp sheet it opens.
 */
@RunWith(RobolectricTestRunner::class)
class NotificationSettingsTest : SignedInTest() {

    private lateinit var dashboard: DashboardActivity

    private fun page(): View? = dialogWindow(dashboard, NotificationDialogFragment::class.java.simpleName)

    /** The drawer's Settings, then its Notifications: the page, once it shows [row]. */
    private fun openNotifications(row: Int): View {
        dashboard = Robolectric.buildActivity(DashboardActivity::class.java).create().start().visible().get()
        AppUnderTest.openSetting(dashboard, dashboard.getString(R.string.notifications))
        return AppUnderTest.dialogShowing(dashboard, NotificationDialogFragment::class.java.simpleName, dashboard.getString(row))
    }

    @Test
    fun emailAndSmsSwitchesReachTheServer() {
        openNotifications(R.string.sms_notification)
        fun sent(kind: String) = AppUnderTest.server.notificationSettings(me.id)?.get(kind)?.asBoolean
        // Both start off: each press switches one on, and e-mail pressed again switches it off.
        for ((row, kind, on) in listOf(Triple(R.string.email_notification, "email", true), Triple(R.string.sms_notification, "sms", true),
                Triple(R.string.email_notification, "email", false))) {
            pressIn(page()!!, dashboard.getString(row))
            until("$kind $on on the server") { sent(kind) == on }
        }
        assertEquals(false, sent("email"))
        assertEquals(true, sent("sms"))
    }

    @Test
    fun whatsAppNumberIsVerifiedByItsCodeBeforeNotificationsGoOn() {
        // The deployment offers WhatsApp notifications (its configuration, as the app stores it).
        AppUnderTest.prefs.setWhatsAppNotificationFeatureEnabled(true)
        val number = "9123456780"
        openNotifications(R.string.whatsapp_notification)
        val whatsApp = dashboard.getString(R.string.whatsapp_notification)
        fun enabled() = call("GET", "/api/my_profile", null, me.jwt).getAsJsonObject("whatsappNotification")?.get("enabled")?.asBoolean == true

        // Switching on with no number opens the sheet that adds one; nothing is on yet.
        pressIn(page()!!, whatsApp)
        val tag = ChangeNumberBottomSheet.TAG
        AppUnderTest.server.smsQueue().clear()
        fun subscribe() = inDialog(dashboard, tag, R.id.buttonSubscribe) as Button
        // An emptied number field leaves nothing to send.
        inDialog(dashboard, tag, R.id.phoneNumberEditText).let { (it as EditText).setText("") }
        assertFalse(subscribe().isEnabled)
        inDialog(dashboard, tag, R.id.phoneNumberEditText).let { (it as EditText).setText(number) }
        assertFalse(enabled())
        AppUnderTest.press(inDialog(dashboard, tag, R.id.buttonSubscribe))
        val sms = AppUnderTest.server.smsQueue().poll(10, TimeUnit.SECONDS)!!
        assertEquals(number, sms.phoneNo.takeLast(10))

        // A wrong code is refused and the sheet stays; the code sent verifies the number.
        fun confirm(code: String) {
            until("the code asked for") { (inDialog(dashboard, tag, R.id.buttonSubscribe) as Button).text == dashboard.getString(R.string.confirm_otp) }
            // A code short of a digit cannot be confirmed.
            (inDialog(dashboard, tag, R.id.phoneNumberEditText) as EditText).setText(code.dropLast(1))
            assertFalse(subscribe().isEnabled)
            (inDialog(dashboard, tag, R.id.phoneNumberEditText) as EditText).setText(code)
            AppUnderTest.press(inDialog(dashboard, tag, R.id.buttonSubscribe))
        }
        confirm(if (sms.otp == "000000") "111111" else "000000")
        until("the code refused") { ShadowToast.getTextOfLatestToast() == "Invalid OTP" }
        assertFalse(enabled())
        confirm(sms.otp)
        until("the sheet closed") { dialogWindow(dashboard, tag) == null }

        // The page shows the number with its change link, and the server has the notifications on.
        until("the number shown", { page()?.let { composeTexts(it) } }) {
            page()?.let { composeTexts(it).containsAll(listOf("+91$number", dashboard.getString(R.string.change_number))) } == true
        }
        val whatsapp = call("GET", "/api/my_profile", null, me.jwt).getAsJsonObject("whatsappNotification")
        assertTrue(whatsapp.toString(), whatsapp.get("enabled").asBoolean)
        assertEquals(number, whatsapp.get("number").asString.takeLast(10))
    }
}

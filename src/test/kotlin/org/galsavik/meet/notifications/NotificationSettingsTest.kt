package org.galsavik.meet.notifications

import java.util.concurrent.TimeUnit
import org.galsavik.meet.MainApplication
import org.galsavik.meet.AppUnderTest
import org.galsavik.meet.AppUnderTest.await
import org.galsavik.meet.AppUnderTest.call
import org.galsavik.meet.AppUnderTest.until
import org.galsavik.meet.SignedInTest
import org.galsavik.meet.network.data.Result
import org.galsavik.meet.notifications.viewmodels.NotificationsViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Job 49: notification preferences (e-mail and SMS switches) and WhatsApp notifications (a number
 * added, verified with the code the server sends to it, then switched on), through the
 * NotificationsViewModel the settings' notification screen and the WhatsApp sheets use.
 */
@RunWith(RobolectricTestRunner::class)
class NotificationSettingsTest : SignedInTest() {

    @Test
    fun emailAndSmsSwitchesReachTheServer() {
        val model = AppUnderTest.viewModel<NotificationsViewModel>()
        model.updateEmailNotifications(false)
        model.updateSmsNotifications(true)
        until("both settings on the server") {
            AppUnderTest.server.notificationSettings(me.id)?.let { it.has("email") && it.has("sms") } == true
        }
        val settings = AppUnderTest.server.notificationSettings(me.id)!!
        assertFalse(settings.get("email").asBoolean)
        assertTrue(settings.get("sms").asBoolean)
        assertFalse(model.notificationSettingUiStateFlow.value.switchEmailNotification)
    }

    @Test
    fun whatsAppNumberIsVerifiedByItsCodeBeforeNotificationsGoOn() {
        val model = AppUnderTest.viewModel<NotificationsViewModel>()
        val number = "9123456780"
        // Switching on before a number is verified is refused.
        assertTrue(await(model.updateWhatsAppNotifications(true)) is Result.Failure)

        AppUnderTest.server.smsQueue().clear()
        assertTrue(await(model.changeWhatsAppNumber(number)) is Result.Success)
        val sms = AppUnderTest.server.smsQueue().poll(10, TimeUnit.SECONDS)!!
        assertEquals(number, sms.phoneNo.takeLast(10))

        val wrong = if (sms.otp == "000000") "111111" else "000000"
        assertTrue(await(model.verifyWhatsAppNumber(number, wrong)) is Result.Failure)
        val verified = await(model.verifyWhatsAppNumber(number, sms.otp))
        assertTrue("verified: $verified", verified is Result.Success)

        assertTrue(await(model.updateWhatsAppNotifications(true)) is Result.Success)
        val profile = call("GET", "/api/my_profile", null, me.jwt).asJsonObject
        val whatsapp = profile.getAsJsonObject("whatsappNotification")
        assertTrue(whatsapp.toString(), whatsapp.get("enabled").asBoolean)
        assertEquals(number, whatsapp.get("number").asString.takeLast(10))
        val pre = (RuntimeEnvironment.getApplication() as MainApplication).sharedPreferencesManager
        assertTrue(pre.isWhatsAppNotificationEnabled())
    }
}

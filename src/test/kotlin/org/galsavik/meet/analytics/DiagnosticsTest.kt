package org.galsavik.meet.analytics

import com.google.android.gms.analytics.GoogleAnalytics
import org.galsavik.meet.AppUnderTest
import org.galsavik.meet.SignedInTest
import org.galsavik.meet.common.utilities.HelperUtility
import org.galsavik.meet.settings.viewModel.SettingsViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Analytics: a job's event, as the app builds it in DiagnosticsUtility, reaches Google
 * Analytics (its stand-in records the hits) only while the app configuration's
 * isGAEventsCaptureEnabled is stored on. The job here is the settings screen's phone-contacts
 * switch (SettingsViewModel.toggleAccessPhoneContactsSync). Firebase Analytics gets the same event
 * but has no measurement service on this host, so it is not observed.
 */
@RunWith(RobolectricTestRunner::class)
class DiagnosticsTest : SignedInTest() {

    @Test
    fun settingsSwitchEventReachesAnalyticsOnlyWhenCaptureIsOn() {
        val prefs = AppUnderTest.prefs
        val analytics = GoogleAnalytics.getInstance(AppUnderTest.app)
        val settings = AppUnderTest.viewModel<SettingsViewModel>()

        // Capture off (the configuration's default): nothing goes out.
        prefs.setGAEventsCaptureEnabled(false)
        val before = analytics.hits().size
        settings.toggleAccessPhoneContactsSync(true)
        assertEquals(before, analytics.hits().size)

        // On, as AppConfigLocalDataSource stores the fetched configuration.
        prefs.setGAEventsCaptureEnabled(true)
        settings.toggleAccessPhoneContactsSync(false)
        val hit = analytics.hits().drop(before).single()
        assertEquals("event", hit["&t"])
        assertEquals("button_click", hit["&ea"])
        assertEquals("disabled", hit["&el"])
        assertEquals(HelperUtility.getHashedDeviceId(prefs.getDeviceId!!), hit["&cd6"])
        assertEquals(prefs.getHashedUserId.takeUnless { it.isNullOrEmpty() } ?: "guest", hit["&cd2"])
    }
}

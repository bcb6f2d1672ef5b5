package org.galsavik.meet.dashboard

import android.os.Looper
import com.galsavik.meet.lite.R
import org.galsavik.meet.AppUnderTest
import org.galsavik.meet.AppUnderTest.await
import org.galsavik.meet.AppUnderTest.until
import org.galsavik.meet.SignedInTest
import org.galsavik.meet.contacts.ui.fragment.MainContactsFragment
import org.galsavik.meet.dashboard.ui.DashboardActivity
import org.galsavik.meet.home.ui.HomeFragment
import org.galsavik.meet.network.data.Result
import org.galsavik.meet.profile.viewmodel.ProfileViewModel
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * Job 65 (the dashboard shell: its tabs and the back press) and job 73 (a TV signed in by the QR
 * code it shows: the code the sync-with-TV scanner reads, sent through its ProfileViewModel).
 */
@RunWith(RobolectricTestRunner::class)
class DashboardTest : SignedInTest() {

    private fun tab(dashboard: DashboardActivity) = dashboard.navHostFragment?.childFragmentManager?.fragments?.firstOrNull()

    @Test
    fun shellSwitchesTabsAndAsksBeforeClosing() {
        val dashboard = AppUnderTest.dashboard()
        assertEquals(4, dashboard.binding.bottomNavigation.menu.size())
        assertTrue("home tab first: ${tab(dashboard)}", tab(dashboard) is HomeFragment)
        dashboard.showTab(DashboardActivity.TAB_CONTACTS)
        until("the contacts tab") { tab(dashboard) is MainContactsFragment }
        assertEquals(dashboard.getString(R.string.contacts), dashboard.binding.toolbar.title.toString())

        // A first back press only warns; a second within two seconds closes the dashboard.
        dashboard.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(dashboard.isFinishing)
        assertEquals(dashboard.getString(R.string.back_to_exit), ShadowToast.getTextOfLatestToast())
        dashboard.onBackPressedDispatcher.onBackPressed()
        assertTrue(dashboard.isFinishing)
    }

    private fun sendHash(hash: String) =
        await(AppUnderTest.viewModel<ProfileViewModel>().sendQRHash(JSONObject().put("hash", hash)))

    @Test
    fun scannedTvCodeSignsTheTvInOnce() {
        val code = AppUnderTest.server.tvLoginCode()
        val synced = sendHash(code)
        assertTrue("synced: $synced", synced is Result.Success && synced.data?.success == true)
        assertEquals(me.id, AppUnderTest.server.tvSignedInAs(code))

        // A code already used, or one no TV shows, signs nothing in; the screen shows the reason.
        val again = sendHash(code)
        assertTrue("again: $again", again is Result.Failure)
        assertEquals("Invalid QR code", (again as Result.Failure).networkError.errorMessage)
        assertTrue(sendHash("nosuchcode") is Result.Failure)
        assertNull(AppUnderTest.server.tvSignedInAs("nosuchcode"))
    }
}

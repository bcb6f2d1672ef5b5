package org.galsavik.meet.dashboard

import android.os.Looper
import com.galsavik.meet.lite.R
import com.google.zxing.BarcodeFormat
import org.galsavik.meet.AppStartTest
import org.galsavik.meet.SignedIn
import org.galsavik.meet.SignedIn.until
import org.galsavik.meet.SignedInTest
import org.galsavik.meet.contacts.ui.fragment.MainContactsFragment
import org.galsavik.meet.dashboard.ui.DashboardActivity
import org.galsavik.meet.dashboard.view.activity.scanner.StbLoginWithQrFragment
import org.galsavik.meet.home.ui.HomeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * Job 65 (the dashboard shell: tabs, drawer header, back press) and job 73 (a TV signed in by the
 * QR code it shows, from Settings' sync-with-TV screen), signed in as the OTP login does.
 */
@RunWith(RobolectricTestRunner::class)
class DashboardTest : SignedInTest() {

    private fun tab(dashboard: DashboardActivity) = dashboard.navHostFragment?.childFragmentManager?.fragments?.firstOrNull()

    @Test
    fun shellShowsTabsProfileAndAsksBeforeClosing() {
        val dashboard = SignedIn.dashboard()
        val menu = dashboard.binding.bottomNavigation.menu
        assertEquals(4, menu.size())
        assertTrue("home tab first: ${tab(dashboard)}", tab(dashboard) is HomeFragment)
        dashboard.showTab(DashboardActivity.TAB_CONTACTS)
        until("the contacts tab") { tab(dashboard) is MainContactsFragment }

        // The drawer's header names the signed-in user, from the saved profile.
        val drawer = mutableListOf<String>().also { AppStartTest.collect(dashboard.binding.rootView, it) }
        assertTrue("drawer: $drawer", drawer.contains("Asha Rao"))
        assertTrue("drawer: $drawer", drawer.contains("AR"))

        // A first back press only warns; a second within two seconds closes the dashboard.
        dashboard.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(dashboard.isFinishing)
        assertEquals(dashboard.getString(R.string.back_to_exit), ShadowToast.getTextOfLatestToast())
        dashboard.onBackPressedDispatcher.onBackPressed()
        assertTrue(dashboard.isFinishing)
    }

    private fun scanner(dashboard: DashboardActivity): StbLoginWithQrFragment {
        val fragment = StbLoginWithQrFragment()
        fragment.show(dashboard.supportFragmentManager, "loginWithQrFragment")
        until("the scanner") { fragment.view != null }
        return fragment
    }

    private fun dialogText(): List<String> {
        val out = mutableListOf<String>()
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.let { AppStartTest.collect(it, out) }
        return out
    }

    @Test
    fun scannedTvCodeSignsTheTvIn() {
        val dashboard = SignedIn.dashboard()
        val code = SignedIn.server.tvLoginCode()
        // The camera decodes the TV's QR; the scanner hands the text to the screen.
        scanner(dashboard).handleResult(
            com.google.zxing.Result("https://${SignedIn.server.host()}/tv/login?hash=$code", null, null, BarcodeFormat.QR_CODE)
        )
        val synced = dashboard.getString(R.string.sync_success)
        until("the synced notice") { dialogText().contains(synced) }
        assertEquals(me.id, SignedIn.server.tvSignedInAs(code))
    }

    @Test
    fun usedOrForeignCodesSignNoTvIn() {
        val dashboard = SignedIn.dashboard()
        val fragment = scanner(dashboard)
        // A QR that is no sign-in link at all.
        fragment.handleResult(com.google.zxing.Result("hello", null, null, BarcodeFormat.QR_CODE))
        until("the invalid-code notice") { dialogText().contains(dashboard.getString(R.string.use_valid_qr)) }
        ShadowDialog.getLatestDialog().dismiss()
        // A code no TV is showing: the server refuses it and the screen says why.
        fragment.handleResult(com.google.zxing.Result("https://x/tv/login?hash=nosuchcode", null, null, BarcodeFormat.QR_CODE))
        until("the refusal") { dialogText().contains("Invalid QR code") }
        assertNull(SignedIn.server.tvSignedInAs("nosuchcode"))
    }
}

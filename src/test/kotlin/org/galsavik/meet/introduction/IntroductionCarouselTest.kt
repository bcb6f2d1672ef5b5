package org.galsavik.meet.introduction

import android.content.Intent
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import com.galsavik.meet.lite.R
import org.galsavik.meet.AppUnderTest
import org.galsavik.meet.AppUnderTest.isFor
import org.galsavik.meet.MainApplication
import org.galsavik.meet.SignedInTest
import org.galsavik.meet.authentication.view.activity.OTPLoginActivity
import org.galsavik.meet.authentication.view.activity.SignupActivity
import org.galsavik.meet.introduction.viewmodel.IntroductionScreenViewModel
import org.galsavik.meet.introduction.views.IntroductionActivity
import org.galsavik.meet.meeting.ui.JoinMeetingNewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The onboarding carousel: IntroductionActivity shows the pages the app configuration
 * stored (titles, texts, images), moves on after the configured interval, and routes to sign-in,
 * sign-up, joining a meeting and the pre-login settings. The screen is drawn
 * without coming to the front, so the device-security check (in force) does not close it.
 */
@RunWith(RobolectricTestRunner::class)
class IntroductionCarouselTest : SignedInTest(signsIn = false) {

    @Test
    fun carouselShowsTheConfiguredPagesAndRoutes() {
        val app = AppUnderTest.launch()
        val pre = app.sharedPreferencesManager
        // The carousel as AppConfigLocalDataSource.saveAppConfig stores it from the app configuration.
        val images = listOf("${AppUnderTest.server.url()}/img/a.png", "${AppUnderTest.server.url()}/img/b.png")
        pre.setTitleTextList(listOf("Meet anyone", "Plan ahead"))
        pre.setSubTextList(listOf("From anywhere", "Schedule meetings"))
        pre.setImagesUrlList(images)
        pre.setCarouselAnimationDuration(6)

        val (intro, started) = openIntroduction(app)
        AppUnderTest.pump(app, started, 5) { "Meet anyone" in AppUnderTest.composeTexts(intro) }
        val state = ViewModelProvider(intro)[IntroductionScreenViewModel::class.java].introductionScreenUiStateFlow.value
        assertEquals(2, state.viewPagerTotalCount)
        assertEquals(images, state.viewPagerImagesUrlList)
        val first = AppUnderTest.composeTexts(intro)
        assertTrue("the first page: $first", "Meet anyone" in first && "From anywhere" in first && "Plan ahead" !in first)
        // The pager moves on by itself after the configured six seconds (not the three-second floor).
        AppUnderTest.pump(app, started, 4) { false }
        assertFalse("Plan ahead" in AppUnderTest.composeTexts(intro))
        assertTrue("the second page: ${AppUnderTest.composeTexts(intro)}",
            AppUnderTest.pump(app, started, 5) { AppUnderTest.composeTexts(intro).containsAll(listOf("Plan ahead", "Schedule meetings")) })

        AppUnderTest.clickText(intro, app.getString(R.string.sign_in))
        AppUnderTest.pump(app, started, 2) { started.isNotEmpty() }
        assertTrue("sign in: ${started.map { it.component }}", started.any { it.isFor(OTPLoginActivity::class.java) })
        assertTrue(intro.isFinishing)

        val (intro2, started2) = openIntroduction(app)
        AppUnderTest.clickText(intro2, app.getString(R.string.sign_up))
        AppUnderTest.pump(app, started2, 2) { started2.isNotEmpty() }
        val signUp = started2.firstOrNull { it.isFor(SignupActivity::class.java) }
        assertNotNull("sign up: ${started2.map { it.component }}", signUp)
        assertEquals("", signUp!!.getStringExtra("invite_code"))

        val (intro3, started3) = openIntroduction(app)
        AppUnderTest.clickText(intro3, app.getString(R.string.join_a_meeting))
        AppUnderTest.pump(app, started3, 2) { started3.isNotEmpty() }
        assertTrue("join: ${started3.map { it.component }}", started3.any { it.isFor(JoinMeetingNewActivity::class.java) })

        val (intro4, _) = openIntroduction(app)
        AppUnderTest.clickTag(intro4, "settingIcon")
        intro4.supportFragmentManager.executePendingTransactions()
        assertNotNull("the pre-login settings", intro4.supportFragmentManager.findFragmentByTag("PreLoginSettingsDialogFragment"))
    }
}

/**
 * The introduction screen, from [intent], drawn without coming to the front (the device-security
 * check, in force, would close it), with what it starts.
 */
internal fun openIntroduction(app: MainApplication, intent: Intent? = null): Pair<IntroductionActivity, MutableList<Intent>> {
    val controller = Robolectric.buildActivity(IntroductionActivity::class.java, intent).create().start()
    val intro = controller.get()
    val started = mutableListOf<Intent>()
    // The device reports its network to the callbacks the screen registered on start, and
    // the app's probe reaches the backend: no "Reconnecting" banner (its endless spinner
    // would keep the main looper busy for ever).
    val connectivity = app.getSystemService(android.net.ConnectivityManager::class.java)
    shadowOf(connectivity).networkCallbacks.forEach { it.onAvailable(connectivity.activeNetwork!!) }
    assertTrue("the network seen", AppUnderTest.pump(app, started, 20) { intro.connectivityManager.isNetworkAvailable.value == true })
    controller.visible()
    val shown = AppUnderTest.pump(app, started, 5) { app.getString(R.string.sign_in) in AppUnderTest.composeTexts(intro) }
    assertTrue("the screen drawn: ${AppUnderTest.composeTexts(intro)}", shown)
    return intro to started
}

package org.galsavik.meet.introduction

import com.galsavik.meet.lite.R
import java.time.LocalDate
import org.galsavik.meet.AppUnderTest
import org.galsavik.meet.SignedInTest
import org.galsavik.meet.webinar.dialog.WebinarGuestNameDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The introduction's guest route: the launcher started with a webinar's link (its meetingId and hash) passes
 * it on to the introduction screen, which asks the backend for the webinar's join details, then
 * opens the guest name dialog where the webinar takes guests, and asks to sign in where it does
 * not. A class of its own: the app registers its network callbacks once per process.
 */
@RunWith(RobolectricTestRunner::class)
class IntroductionWebinarLinkTest : SignedInTest(signsIn = false) {

    @Test
    fun webinarLinkOpensTheGuestNameDialogOrAsksToSignIn() {
        val app = AppUnderTest.launch()
        val host = AppUnderTest.account("9600000021", "Hostw")
        val day = LocalDate.now().plusDays(1)
        fun webinar(allowGuests: Boolean): String = AppUnderTest.call(
            "POST", "/api/meeting",
            """{"topic":"Product launch","startTime":"${day}T10:00:00.000Z","endTime":"${day}T11:00:00.000Z",
               "webinar":{"enabled":true,"options":{"allowGuests":$allowGuests}}}""",
            host.jwt
        ).getAsJsonObject("meetingDetails").get("_id").asString

        // A carousel that moves on every three seconds: each page recomposes the screen.
        app.sharedPreferencesManager.setTitleTextList(listOf("Meet anyone", "Plan ahead"))
        app.sharedPreferencesManager.setImagesUrlList(listOf("${AppUnderTest.server.url()}/img/a.png", "${AppUnderTest.server.url()}/img/b.png"))
        app.sharedPreferencesManager.setCarouselAnimationDuration(3)
        val open = webinar(allowGuests = true)
        val (intro, started) = openIntroduction(app, AppUnderTest.webinarLink(open))
        fun nameDialogs() = intro.supportFragmentManager.fragments.filterIsInstance<WebinarGuestNameDialog>()
        AppUnderTest.pump(app, started, 10) { nameDialogs().isNotEmpty() }
        AppUnderTest.pump(app, started, 5) { false }
        assertEquals("one guest name dialog, the carousel moving on behind it", 1, nameDialogs().size)
        assertEquals(open, nameDialogs().single().arguments?.getString("meetingId"))
        assertEquals("h4sh", nameDialogs().single().arguments?.getString("hash"))

        val closed = webinar(allowGuests = false)
        val (intro2, started2) = openIntroduction(app, AppUnderTest.webinarLink(closed))
        val signInFirst = app.getString(R.string.login_to_join_webinar)
        // Among the toasts: the security check's (the launch resumed the splash) may come in between.
        assertTrue("asked to sign in: ${AppUnderTest.toasts()}", AppUnderTest.pump(app, started2, 10) { signInFirst in AppUnderTest.toasts() })
        assertTrue(intro2.supportFragmentManager.fragments.none { it is WebinarGuestNameDialog })
    }
}

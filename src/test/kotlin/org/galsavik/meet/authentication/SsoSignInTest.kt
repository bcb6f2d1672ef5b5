package org.galsavik.meet.authentication

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.galsavik.meet.AppUnderTest
import org.galsavik.meet.SignedInTest
import org.galsavik.meet.AppUnderTest.isFor
import org.galsavik.meet.authentication.view.activity.SSOLoginActivity
import org.galsavik.meet.dashboard.ui.DashboardActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity
import server.MeetServer

/**
 * Single sign-on with Google: the sign-in screen's Google option, pressed, asks the backend
 * for an auth request, SSOLoginActivity shows its page; the sign-in service's page (the stand-in's) is
 * filled in, the success page hands the token back, and the session is exchanged for the app's
 * tokens and the dashboard opens. Robolectric's WebView loads nothing, so the form is posted as
 * the page would post it.
 */
@RunWith(RobolectricTestRunner::class)
class SsoSignInTest : SignedInTest(signsIn = false) {

    private val server: MeetServer get() = AppUnderTest.server

    private fun webView(view: View): WebView? {
        if (view is WebView) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) webView(view.getChildAt(i))?.let { return it }
        return null
    }

    @Test
    fun googleSignInOpensTheDashboard() {
        // The tenant offers Google sign-in (the app's configuration, read at the start).
        server.appConfig().addProperty("show_google_login", true)
        val app = AppUnderTest.launch()
        val pre = app.sharedPreferencesManager
        val userId = server.addUser("9876502222", "Meera", "Das", "meera@gmail.example")
        // The sign-in screen's Google option.
        val login = AppUnderTest.openSignIn(app)
        val started = mutableListOf<Intent>()
        AppUnderTest.clickTag(login, "google")

        val shadow = shadowOf(login)
        // Robolectric keeps one list of the starts, the launcher's hand-over among them.
        var sso: ShadowActivity.IntentForResult? = null
        AppUnderTest.pump(app, started) {
            while (sso == null) sso = (shadow.nextStartedActivityForResult ?: break).takeIf { it.intent.isFor(SSOLoginActivity::class.java) }
            sso != null
        }
        assertTrue("the SSO page opens", sso != null)
        val page = Robolectric.buildActivity(SSOLoginActivity::class.java, sso!!.intent).create().start().get()
        val web = webView(page.window.decorView)!!
        val authUrl = shadowOf(web).lastLoadedUrl
        assertTrue("the backend's auth page: $authUrl", authUrl.startsWith(server.url() + "/authorize/"))

        // The user signs in on the service's page.
        val client = OkHttpClient.Builder()
            .sslSocketFactory(server.clientCertificates().sslSocketFactory(), server.clientCertificates().trustManager)
            .followRedirects(false).build()
        val reply = client.newCall(Request.Builder().url(authUrl)
            .post(FormBody.Builder().add("email", "meera@gmail.example").build()).build()).execute()
        val success = reply.header("Location")!!
        reply.close()
        web.loadUrl(success)
        shadowOf(web).webViewClient.onPageFinished(web, success)
        assertTrue("the page hands the token back", page.isFinishing)
        val result = shadowOf(page)
        assertEquals(Activity.RESULT_OK, result.resultCode)

        shadow.receiveResult(sso!!.intent, result.resultCode, result.resultIntent)
        AppUnderTest.pump(app, started) { started.any { it.isFor(DashboardActivity::class.java) } }
        assertTrue("dashboard: ${started.map { it.component }}", started.any { it.isFor(DashboardActivity::class.java) })
        assertEquals(userId, pre.getGetOwnerId())
        assertTrue(pre.getGetIsSsoLogin())
    }
}

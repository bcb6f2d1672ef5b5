package org.galsavik.meet

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import java.io.File
import java.security.KeyStore
import org.galsavik.meet.authentication.view.activity.OTPLoginActivity
import org.galsavik.meet.dashboard.ui.DashboardActivity
import android.provider.Settings
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import org.galsavik.meet.authentication.TokenStore
import org.galsavik.meet.authentication.source.AuthResult
import org.galsavik.meet.authentication.viewmodels.AuthViewModel
import org.galsavik.meet.introduction.views.SplashActivity
import org.galsavik.meet.network.data.Result
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowBuild
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import server.MeetServer

/**
 * What the app's tests share: the backend stand-in on this machine with the app's host settings
 * pointing at it, and a way to look at and use a screen (views and Compose) and to follow the
 * activities the app starts.
 */
object AppUnderTest {

    private lateinit var server: MeetServer
    private var port = 0
    private var listening = false

    /**
     * Makes the stand-in and points the app's host and trust settings at it (before the app is
     * built); it listens from [app] on, inside the test, once the test's security providers are in place.
     */
    fun startServer(): MeetServer {
        server = MeetServer()
        port = java.net.ServerSocket(0).use { it.localPort }
        listening = false
        val store = KeyStore.getInstance("PKCS12").apply {
            load(null, null)
            setCertificateEntry("meet", server.certificate())
        }
        val file = File.createTempFile("meet-trust", ".p12").apply { deleteOnExit() }
        file.outputStream().use { store.store(it, "meetpass".toCharArray()) }
        System.setProperty("javax.net.ssl.trustStore", file.absolutePath)
        System.setProperty("javax.net.ssl.trustStorePassword", "meetpass")
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12")
        System.setProperty("meet.idc.api", "localhost:$port")
        System.setProperty("meet.certificate.fingerprints", server.pin())
        return server
    }

    /**
     * The app on a plain phone (an id of its own, a release build's fingerprint), started once from
     * its launcher: that start runs the device-security check (MainApplication), which stays in
     * force. On a host where it fails (this host has an su binary on its path) the app clears its
     * preferences and closes; the test goes on behind the check, from that cleared state.
     */
    fun app(): MainApplication {
        val app = RuntimeEnvironment.getApplication() as MainApplication
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "5e1f0c2a9b7d4e31")
        ShadowBuild.setFingerprint("vendor/device/device:15/AP3A/1:user/release-keys")
        ShadowBuild.setModel("Phone")
        ShadowBuild.setHardware("qcom")
        ShadowBuild.setProduct("device")
        // On Wi-Fi, with the internet reached (the emulated network reports no capabilities).
        val connectivity = app.getSystemService(android.net.ConnectivityManager::class.java)
        val capabilities = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addTransportType(android.net.NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(capabilities).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(capabilities).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        if (!listening) {
            server.start(port)
            listening = true
        }
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        Robolectric.buildActivity(SplashActivity::class.java, launch).setup()
        val started = mutableListOf<Intent>()
        var handedOver = 0L
        // Done when the check has closed the app, or a while after the splash handed over with no
        // check running (a passed check starts nothing).
        pump(app, started, seconds = 30) {
            if (handedOver == 0L && started.any { it.component?.className != SplashActivity::class.java.name }) {
                handedOver = System.currentTimeMillis()
            }
            started.any { it.getBooleanExtra(SplashActivity.CLOSE_APP, false) } ||
                (handedOver != 0L && System.currentTimeMillis() - handedOver > 3000 && !app.jioAppSecurity.isSecurityCheck())
        }
        // What the closing still runs (the notice, the cleared preferences).
        repeat(5) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idle() }
        while (shadowOf(app).nextStartedActivity != null) Unit
        return app
    }

    /** Runs the main looper and collects the activities started, until [done] or the time is up. */
    fun pump(app: Application, started: MutableList<Intent>, seconds: Int = 20, done: () -> Boolean): Boolean {
        val deadline = System.currentTimeMillis() + seconds * 1000L
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            while (true) started += shadowOf(app).nextStartedActivity ?: break
            if (done()) return true
            Thread.sleep(50)
        }
        return done()
    }

    fun Intent.isFor(activity: Class<*>) = component?.className == activity.name

    /** The Compose roots under an activity's window. */
    private fun composeRoots(view: View, out: MutableList<SemanticsNode>) {
        if (view is ViewRootForTest) out += view.semanticsOwner.unmergedRootSemanticsNode
        if (view is ViewGroup) for (i in 0 until view.childCount) composeRoots(view.getChildAt(i), out)
    }

    private fun nodes(activity: Activity): List<SemanticsNode> {
        val roots = mutableListOf<SemanticsNode>()
        composeRoots(activity.window.decorView, roots)
        val out = mutableListOf<SemanticsNode>()
        fun walk(n: SemanticsNode) { out += n; n.children.forEach { walk(it) } }
        roots.forEach { walk(it) }
        return out
    }

    private fun text(node: SemanticsNode): String =
        (node.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") ?: "") +
            (node.config.getOrNull(SemanticsProperties.EditableText)?.text ?: "")

    private fun clickable(node: SemanticsNode): SemanticsNode? {
        if (node.config.getOrNull(SemanticsActions.OnClick) != null) return node
        node.children.forEach { c -> clickable(c)?.let { return it } }
        var p = node.parent
        while (p != null) {
            if (p.config.getOrNull(SemanticsActions.OnClick) != null) return p
            p = p.parent
        }
        return null
    }

    /** Texts shown by the Compose content of an activity. */
    fun composeTexts(activity: Activity): List<String> =
        nodes(activity).map { text(it) }.filter { it.isNotBlank() }

    private fun tagged(activity: Activity, tag: String): SemanticsNode? =
        nodes(activity).firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == tag }

    /** Clicks the Compose element with this test tag (or the clickable that holds it). */
    fun clickTag(activity: Activity, tag: String) {
        val node = tagged(activity, tag) ?: error("no '$tag' on screen: ${composeTexts(activity)}")
        val target = clickable(node) ?: error("'$tag' is not clickable")
        target.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Clicks the Compose element showing this text. */
    fun clickText(activity: Activity, label: String) {
        val node = nodes(activity).firstOrNull { text(it) == label }
            ?: error("no '$label' on screen: ${composeTexts(activity)}")
        val target = clickable(node) ?: error("'$label' is not clickable")
        target.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Types into the Compose text field with this test tag (or the field inside it). */
    fun typeTag(activity: Activity, tag: String, value: String) {
        val node = tagged(activity, tag) ?: error("no '$tag' on screen: ${composeTexts(activity)}")
        fun field(n: SemanticsNode): SemanticsNode? {
            if (n.config.getOrNull(SemanticsActions.SetText) != null) return n
            n.children.forEach { c -> field(c)?.let { return it } }
            return null
        }
        val target = field(node) ?: error("'$tag' takes no text")
        target.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun hasTag(activity: Activity, tag: String) = tagged(activity, tag) != null

    /** The sign-in screen of the last [signIn]: a host for the app's Hilt view models afterwards. */
    lateinit var lastSignIn: OTPLoginActivity

    /** Presses the positive button of the dialog on screen, if one is showing. */
    fun confirmDialog(): Boolean {
        val dialog = ShadowDialog.getLatestDialog() as? androidx.appcompat.app.AlertDialog
        val platform = ShadowDialog.getLatestDialog() as? android.app.AlertDialog
        when {
            dialog != null && dialog.isShowing -> dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
            platform != null && platform.isShowing -> platform.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
            else -> return false
        }
        shadowOf(Looper.getMainLooper()).idle()
        return true
    }

    /** The last value of a LiveData once it is no longer loading. */
    fun <T> await(app: Application, live: LiveData<T>): T {
        var last: T? = null
        live.observeForever { last = it }
        pump(app, mutableListOf()) { last != null && last !is Result.Loading && last !is AuthResult.Loading }
        return last ?: error("no answer")
    }

    /**
     * Signs in by phone the way OTPLoginActivity does: its AuthViewModel asks for the code, the
     * code the server sent is verified, the session stored (TokenStore, as the screen's
     * onOTPSuccessNetworkResponse), and the screen's own getUserProfileDetails loads the profile
     * and opens the dashboard. The screen's Compose content is not drawn: its hiltViewModel()
     * needs a newer Hilt runtime than the app's generated code is built for. Returns what the
     * screen started (the dashboard, when it worked).
     */
    fun signIn(app: MainApplication, server: MeetServer, phone: String): MutableList<Intent> {
        val login = Robolectric.buildActivity(OTPLoginActivity::class.java).create().start().get()
        lastSignIn = login
        val auth = ViewModelProvider(login)[AuthViewModel::class.java]
        val sent = await(app, auth.phoneLogin(phone, false))
        check(sent is Result.Success) { "code not sent: $sent" }
        val verified = await(app, auth.verifyOTP(phone, server.otpFor(phone)))
        check(verified is AuthResult.Success && verified.data?.jwt != null) { "code refused: $verified" }
        TokenStore.storeToken(verified.data!!, app.sharedPreferencesManager)
        login.getUserProfileDetails(true, false, "")
        val started = mutableListOf<Intent>()
        pump(app, started) { started.any { it.isFor(DashboardActivity::class.java) } }
        return started
    }
}

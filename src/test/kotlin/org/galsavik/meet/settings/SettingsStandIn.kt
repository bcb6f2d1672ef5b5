package org.galsavik.meet.settings

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import java.io.File
import java.security.KeyStore
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.galsavik.meet.DaggerMainApplication_HiltComponents_SingletonC.ActivityRetainedCImpl
import org.galsavik.meet.DaggerMainApplication_HiltComponents_SingletonC.SingletonCImpl
import org.galsavik.meet.DaggerMainApplication_HiltComponents_SingletonC.ViewModelCBuilder
import org.galsavik.meet.DaggerMainApplication_HiltComponents_SingletonC.ViewModelCImpl
import org.galsavik.meet.MainApplication
import org.galsavik.meet.authentication.TokenStore
import org.galsavik.meet.network.data.Result
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager
import org.json.JSONObject
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowNetworkCapabilities
import server.MeetServer

/**
 * What the settings, feedback, rating and log job tests share: the backend stand-in on this
 * machine (its certificate trusted as a CA's would be, pinning on), ViewModels from the app's own
 * Hilt component as HiltViewModelFactory makes them, and a sign-in that stores what the app's OTP
 * login stores (TokenStore.storeToken with the verify-OTP reply, then the signed-in prefs
 * BaseAuthenticationActivity sets).
 */
object SettingsStandIn {

    lateinit var server: MeetServer
    private var port = 0
    private var listening = false

    /** From @BeforeClass: the host and trust settings MainApplication reads once, before it boots. */
    fun start() {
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
    }

    /**
     * The stand-in listening, from the test's first use on (once its security providers are in);
     * the device has an Android id (Robolectric's has none until one is set).
     */
    fun listen() {
        if (!listening) {
            server.start(port)
            listening = true
            android.provider.Settings.Secure.putString(app.contentResolver, android.provider.Settings.Secure.ANDROID_ID, "5e1f0c2a9b7d4e31")
            // A plain phone, as SecurityProbesTest describes one: the device-security check that
            // runs when the app comes to the front passes on it (it would close the app on an emulator).
            ShadowBuild.setFingerprint("vendor/device/device:15/AP3A/1:user/release-keys")
            ShadowBuild.setModel("Phone")
            ShadowBuild.setHardware("qcom")
            ShadowBuild.setProduct("device")
            ShadowBuild.setTags("release-keys")
            // On Wi-Fi, with the internet reached (the emulated network reports no capabilities).
            val connectivity = app.getSystemService(ConnectivityManager::class.java)
            val capabilities = ShadowNetworkCapabilities.newInstance()
            shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
            shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        }
    }

    fun stop() {
        if (listening) server.stop()
        listening = false
    }

    val app: MainApplication get() = RuntimeEnvironment.getApplication() as MainApplication

    private val singleton: SingletonCImpl get() = app.generatedComponent() as SingletonCImpl

    val prefs: SharedPreferencesManager get() = listen().let { app.sharedPreferencesManager }

    @Suppress("UNCHECKED_CAST")
    fun <T : ViewModel> viewModel(type: Class<T>): T {
        listen()
        val retained = singleton.retainedComponentBuilder().build() as ActivityRetainedCImpl
        val component = ViewModelCBuilder(singleton, retained, 0)
            .savedStateHandle(SavedStateHandle())
            .viewModelLifecycle(RetainedLifecycleImpl())
            .build() as ViewModelCImpl
        return component.hiltViewModelMap[type.name]!!.get() as T
    }

    private val http by lazy {
        OkHttpClient.Builder()
            .sslSocketFactory(server.clientCertificates().sslSocketFactory(), server.clientCertificates().trustManager)
            .build()
    }

    /** A plain REST call to the stand-in (another device of the user): its status and JSON. */
    fun call(method: String, path: String, body: String?, jwt: String?): Pair<Int, JsonElement> {
        listen()
        val request = Request.Builder().url(server.url() + path)
            .method(method, body?.toRequestBody("application/json".toMediaType()))
            .apply { if (jwt != null) header("Authorization", jwt) }
            .build()
        http.newCall(request).execute().use {
            val text = it.body!!.string()
            return it.code to (if (text.isBlank()) JsonObject() else JsonParser.parseString(text))
        }
    }

    /** This device signs in as a new user with an OTP: the user's id. */
    fun logIn(phone: String, name: String): String {
        listen()
        val userId = server.addUser(phone, name, "User", "${name.lowercase()}@example.com")
        call("POST", "/api/getotp", """{"phoneNo":"$phone"}""", null)
        val reply = call("POST", "/api/verifyotp",
            """{"phoneNo":"$phone","otp":"${server.otpFor(phone)}","dualLogin":true}""", null).second
        TokenStore.storeToken(JSONObject(reply.toString()), prefs)
        prefs.clearMeetingUserPref()
        prefs.setIsAuthenticate(true)
        prefs.setOwnerId(userId)
        prefs.setName(name)
        prefs.setLastName("User")
        prefs.setMobileNumber(phone)
        prefs.setDirectDashBoard(true)
        return userId
    }

    /** The first result that is not Loading, as an observing screen sees it. */
    fun <T> await(live: LiveData<Result<T>>, timeoutMs: Long = 30_000): Result<T> {
        var last: Result<T>? = null
        val observer = Observer<Result<T>> { last = it }
        live.observeForever(observer)
        try {
            until(timeoutMs, "a result") { last != null && last !is Result.Loading }
        } finally {
            live.removeObserver(observer)
        }
        return last!!
    }

    /** Runs the main looper until the condition holds. */
    fun until(timeoutMs: Long = 30_000, what: String = "condition", condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(20)
        }
        throw AssertionError("$what not reached within $timeoutMs ms")
    }

    fun <T> success(result: Result<T>): T {
        if (result !is Result.Success) throw AssertionError("expected success, got $result")
        return result.data ?: throw AssertionError("success without data")
    }

    /** The clickable Compose node that shows [text], in any Compose view under [view]. */
    fun clickable(view: View, text: String): SemanticsNode? {
        if (view is ViewRootForTest) {
            fun find(node: SemanticsNode): SemanticsNode? {
                node.children.forEach { child -> find(child)?.let { return it } }
                val shown = node.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ")
                if (shown == text) {
                    var n: SemanticsNode? = node
                    while (n != null && n.config.getOrNull(SemanticsActions.OnClick) == null) n = n.parent
                    return n
                }
                return null
            }
            find(view.semanticsOwner.unmergedRootSemanticsNode)?.let { return it }
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) clickable(view.getChildAt(i), text)?.let { return it }
        return null
    }
}

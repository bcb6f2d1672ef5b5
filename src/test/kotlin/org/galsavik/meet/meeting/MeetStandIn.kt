package org.galsavik.meet.meeting

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import java.io.File
import java.security.KeyStore
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import android.app.Activity
import org.galsavik.meet.DaggerMainApplication_HiltComponents_SingletonC.ActivityCBuilder
import org.galsavik.meet.DaggerMainApplication_HiltComponents_SingletonC.ActivityCImpl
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
import server.MeetServer

/**
 * What the meeting and webinar job tests share: the backend stand-in on this machine (trusted as a
 * CA's certificate would be, pinning on), the app's own Hilt component for ViewModels and
 * repositories, and a sign-in that stores what the app's OTP login stores.
 */
object MeetStandIn {

    lateinit var server: MeetServer
    private val users = HashMap<String, String>()

    private var port = 0
    private var listening = false

    /**
     * Call from @BeforeClass: makes the stand-in and points the app's host and trust settings at it
     * before Robolectric builds MainApplication, which reads them once. It listens from the test's
     * first use on ([listen]), once the test's security providers are in place.
     */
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

    /** The stand-in listening (once per class). */
    fun listen() {
        if (!listening) {
            server.start(port)
            listening = true
        }
    }

    fun stop() {
        if (listening) server.stop()
        listening = false
        users.clear()
    }

    /**
     * The emulated phone as a device is: an Android id (the emulated one has none until set) and a
     * validated Wi-Fi network (the emulated one reports no capabilities, which the app reads as a
     * poor network).
     */
    fun device() {
        android.provider.Settings.Secure.putString(app.contentResolver, android.provider.Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
        val connectivity = app.getSystemService(android.net.ConnectivityManager::class.java)
        val capabilities = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addTransportType(android.net.NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(capabilities).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(capabilities).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
    }

    val app: MainApplication get() = RuntimeEnvironment.getApplication() as MainApplication

    private val singleton: SingletonCImpl get() = app.generatedComponent() as SingletonCImpl

    val prefs: SharedPreferencesManager
        get() = listen().let { SingletonCImpl.getSharePreferenceProvider(singleton).get() }

    /** The ViewModel as HiltViewModelFactory makes it for a screen: from the ViewModel component. */
    @Suppress("UNCHECKED_CAST")
    fun <T : ViewModel> viewModel(type: Class<T>, state: SavedStateHandle = SavedStateHandle()): T {
        listen()
        device()
        val retained = singleton.retainedComponentBuilder().build() as ActivityRetainedCImpl
        val component = ViewModelCBuilder(singleton, retained, 0)
            .savedStateHandle(state)
            .viewModelLifecycle(RetainedLifecycleImpl())
            .build() as ViewModelCImpl
        return component.hiltViewModelMap[type.name]!!.get() as T
    }

    /** The activity component Hilt builds for a screen: what the screen's injected helpers come from. */
    fun activityComponent(activity: Activity): ActivityCImpl {
        device()
        val retained = singleton.retainedComponentBuilder().build() as ActivityRetainedCImpl
        return ActivityCBuilder(singleton, retained, 0).activity(activity).build() as ActivityCImpl
    }

    private val http by lazy {
        OkHttpClient.Builder()
            .sslSocketFactory(server.clientCertificates().sslSocketFactory(), server.clientCertificates().trustManager)
            .build()
    }

    /** Another party's call to the stand-in (a host on another device), as plain HTTP. */
    fun call(method: String, path: String, body: String?, jwt: String?): JsonObject {
        listen()
        val request = Request.Builder().url(server.url() + path)
            .method(method, body?.toRequestBody("application/json".toMediaType()))
            .apply { if (jwt != null) header("Authorization", jwt) }
            .build()
        http.newCall(request).execute().use {
            val text = it.body!!.string()
            val json = JsonParser.parseString(text)
            return if (json.isJsonObject) json.asJsonObject else JsonObject().apply { add("array", json) }
        }
    }

    /** A user signs in with an OTP on the stand-in: its user id and jwt. */
    fun signIn(phone: String, name: String): Pair<String, JsonObject> {
        val userId = users.getOrPut(phone) { server.addUser(phone, name, "User", "${name.lowercase()}@example.com") }
        call("POST", "/api/getotp", """{"phoneNo":"$phone"}""", null)
        val reply = call("POST", "/api/verifyotp", """{"phoneNo":"$phone","otp":"${server.otpFor(phone)}","dualLogin":true}""", null)
        return userId to reply
    }

    /**
     * This device signs in: what OTPLoginActivity and BaseAuthenticationActivity store after a
     * verified OTP and the profile fetch (tokens, authenticated, owner id, name, dashboard).
     */
    fun logInApp(phone: String, name: String): String {
        device()
        val (userId, reply) = signIn(phone, name)
        TokenStore.storeToken(JSONObject(reply.toString()), prefs)
        prefs.clearMeetingUserPref()
        prefs.setIsAuthenticate(true)
        prefs.setOwnerId(userId)
        prefs.setName(name)
        prefs.setLastName("User")
        prefs.setDirectDashBoard(true)
        return userId
    }

    /** The first result that is not Loading, as an observing screen sees it. */
    fun <T> await(live: LiveData<Result<T>>, timeoutMs: Long = 30_000): Result<T> {
        var last: Result<T>? = null
        val observer = Observer<Result<T>> { last = it }
        live.observeForever(observer)
        val deadline = System.currentTimeMillis() + timeoutMs
        try {
            while (System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle()
                val now = last
                if (now != null && now !is Result.Loading) return now
                Thread.sleep(20)
            }
        } finally {
            live.removeObserver(observer)
        }
        throw AssertionError("no result within $timeoutMs ms (last: $last)")
    }

    /** Waits, running the main looper, until the condition holds. */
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
}

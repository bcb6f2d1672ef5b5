package org.galsavik.meet.conference

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.provider.Settings
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File
import java.security.KeyStore
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.tls.HandshakeCertificates
import org.galsavik.meet.MainApplication
import org.galsavik.meet.authentication.TokenStore
import org.galsavik.meet.conference.view.activity.JioConferenceActivity
import org.json.JSONObject
import org.junit.AfterClass
import org.junit.Before
import org.junit.BeforeClass
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import server.MeetServer

/**
 * What the conference tests share: the backend stand-in on this machine (as AppStartTest starts
 * it), a sign-in that stores the session as the OTP sign-in does, a call the host is in, and the
 * in-call screen's Hilt view models.
 */
abstract class ConferenceTestBase {

    companion object {
        lateinit var server: MeetServer
        private var phones = 9_700_000_000L

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = MeetServer().start()
            // The device trusts the stand-in's certificate as it would a CA's; pinning stays on.
            val store = KeyStore.getInstance("PKCS12").apply {
                load(null, null)
                setCertificateEntry("meet", server.certificate())
            }
            val file = File.createTempFile("meet-trust", ".p12").apply { deleteOnExit() }
            file.outputStream().use { store.store(it, "meetpass".toCharArray()) }
            System.setProperty("javax.net.ssl.trustStore", file.absolutePath)
            System.setProperty("javax.net.ssl.trustStorePassword", "meetpass")
            System.setProperty("javax.net.ssl.trustStoreType", "PKCS12")
            System.setProperty("meet.idc.api", server.host())
            System.setProperty("meet.certificate.fingerprints", server.pin())
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server.stop()
        }
    }

    class Account(val userId: String, val jwt: String, val phone: String)

    class Call(val lorlaniaId: String, val roomId: String, val roomKey: String, val hash: String, val historyId: String)

    val app: MainApplication get() = RuntimeEnvironment.getApplication() as MainApplication

    /** Every device has its id (Settings.Secure.ANDROID_ID); the app's diagnostics read it. */
    @Before
    fun deviceId() {
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "5e1f0c2a9b7d4e31")
        server.renewTls()
        // The device is on a validated Wi-Fi network, as the app's connectivity check asks.
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        val wifi = ShadowNetworkCapabilities.newInstance()
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(wifi).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(wifi).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, wifi)
    }

    // Built in each test, as the server's (see MeetServer.renewTls).
    private val client by lazy {
        val trust = HandshakeCertificates.Builder().addTrustedCertificate(server.certificate()).build()
        OkHttpClient.Builder().sslSocketFactory(trust.sslSocketFactory(), trust.trustManager).build()
    }

    /** A request to the stand-in as another device (or the test) makes it. */
    fun rest(method: String, path: String, body: String? = null, jwt: String? = null): JsonObject {
        val request = Request.Builder().url(server.url() + path)
            .method(method, body?.toRequestBody("application/json".toMediaType()))
            .apply { if (jwt != null) header("Authorization", jwt) }
            .build()
        client.newCall(request).execute().use {
            val text = it.body!!.string()
            return if (text.isBlank()) JsonObject() else JsonParser.parseString(text).asJsonObject
        }
    }

    /** A user of the stand-in signs in with an OTP (another device). */
    fun account(name: String): Account {
        val phone = (phones++).toString()
        val id = server.addUser(phone, name, "User", "${name.lowercase()}$phone@example.com")
        rest("POST", "/api/getotp", """{"phoneNo":"$phone"}""")
        val reply = rest("POST", "/api/verifyotp", """{"phoneNo":"$phone","otp":"${server.otpFor(phone)}"}""")
        return Account(id, reply.get("jwt").asString, phone)
    }

    /**
     * The app signs in as this user: the session is stored as OTPLoginActivity's verify step does
     * (TokenStore), then the profile step of BaseAuthenticationActivity (authenticated, owner id,
     * number).
     */
    fun signInApp(name: String): Account {
        val phone = (phones++).toString()
        val id = server.addUser(phone, name, "User", "${name.lowercase()}$phone@example.com")
        rest("POST", "/api/getotp", """{"phoneNo":"$phone"}""")
        val reply = rest("POST", "/api/verifyotp", """{"phoneNo":"$phone","otp":"${server.otpFor(phone)}"}""")
        val prefs = app.sharedPreferencesManager
        TokenStore.storeToken(JSONObject(reply.toString()), prefs)
        prefs.clearMeetingUserPref()
        prefs.setIsAuthenticate(true)
        prefs.setOwnerId(id)
        prefs.setMobileNumber(phone)
        return Account(id, reply.get("jwt").asString, phone)
    }

    /** The host's room and the call in it, the history id kept as the app keeps the call's. */
    fun startCall(host: Account, vararg others: Account): Call {
        val room = rest("POST", "/api/getroom", "{}", host.jwt)
        val lorlaniaId = room.get("lorlaniaId").asString
        val history = rest("POST", "/api/joinCall", """{"lorlaniaId":"$lorlaniaId","deviceId":"d-host"}""", host.jwt)
        val historyId = history.get("historyId").asString
        others.forEach {
            rest("POST", "/api/joinCall", """{"lorlaniaId":"$lorlaniaId","historyId":"$historyId","deviceId":"d-${it.userId}"}""", it.jwt)
        }
        app.sharedPreferencesManager.setHistoryId(historyId)
        return Call(lorlaniaId, room.get("roomID").asString, room.get("roomKey").asString, room.get("hash").asString, historyId)
    }

    /** The participants the stand-in holds in the room, by user id. */
    fun inRoom(lorlaniaId: String, jwt: String): Map<String, JsonObject> =
        rest("POST", "/api/roomconnectionstatus/get", """{"lorlaniaId":"$lorlaniaId"}""", jwt)
            .getAsJsonArray("participants").map { it.asJsonObject }
            .associateBy { it.get("userId").asString }

    /** The in-call screen as Hilt builds it; without conference parameters it closes at once. */
    fun conferenceActivity(): JioConferenceActivity =
        Robolectric.buildActivity(JioConferenceActivity::class.java).create().get()

    /** The in-call screen's view model, as its `by viewModels()` gets it. */
    inline fun <reified T : ViewModel> viewModel(activity: JioConferenceActivity = conferenceActivity()): T =
        ViewModelProvider(activity)[T::class.java]

    /** Observes as the screen does until a value passes the check (30 s at most). */
    fun <T> await(live: LiveData<T>, check: (T) -> Boolean = { it != null }): T {
        var last: T? = null
        val observer = Observer<T> { last = it }
        live.observeForever(observer)
        try {
            val deadline = System.currentTimeMillis() + 30_000
            while (System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle()
                val value = last
                if (value != null && check(value)) return value
                Thread.sleep(50)
            }
            throw AssertionError("no matching value; last: $last")
        } finally {
            live.removeObserver(observer)
        }
    }

    /** Waits for a condition that background work brings about (30 s at most). */
    fun eventually(what: String, check: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            if (check()) return
            Thread.sleep(50)
        }
        throw AssertionError(what)
    }
}

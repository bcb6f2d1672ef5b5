package org.galsavik.meet

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File
import java.security.KeyStore
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.galsavik.meet.authentication.TokenStore
import org.galsavik.meet.dashboard.ui.DashboardActivity
import org.galsavik.meet.network.data.Result
import org.galsavik.meet.profile.viewmodel.ProfileViewModel
import org.json.JSONObject
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.MeetServer

/**
 * A signed-in app for the tests of the logged-in jobs: the backend stand-in on this machine, users
 * signed up on it, and the app signed in as its own OTP sign-in does it (OTPLoginActivity:
 * TokenStore.storeToken with the verify-OTP reply; BaseAuthenticationActivity: the profile fetched
 * and saved through ProfileViewModel.getProfileData, then the meeting-user prefs cleared,
 * authenticated, owner id, mobile number, straight to the dashboard).
 *
 * The device-security check runs whenever a screen of the app comes to the front and stays in
 * force: on this build host (an su binary on the path: a rooted device to the check) it ends the
 * session. So the tests begin behind it: they reach the view models the screens use through the
 * app's own Hilt component (its view-model map), with no screen in front.
 */
object SignedIn {

    class Account(val id: String, val phone: String, val jwt: String)

    lateinit var server: MeetServer

    private var port = 0
    private var started = false

    /**
     * Makes the stand-in and points the app's host and trust settings at it, before the app boots
     * (the app reads them once). It listens from [start] on, inside the test, once the test's
     * security providers are in place.
     */
    fun startServer(): MeetServer {
        server = MeetServer()
        port = java.net.ServerSocket(0).use { it.localPort }
        started = false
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

    /** The stand-in listening (once per class). */
    fun start() {
        if (!started) {
            server.start(port)
            started = true
        }
    }

    private val client by lazy {
        OkHttpClient.Builder().sslSocketFactory(
            server.clientCertificates().sslSocketFactory(), server.clientCertificates().trustManager
        ).build()
    }

    /** One REST call to the stand-in as a user (another device of that user, or another user). */
    fun call(method: String, path: String, body: String? = null, jwt: String? = null): JsonElement {
        val request = Request.Builder().url(server.url() + path)
            .method(method, body?.toRequestBody("application/json".toMediaType()))
            .apply { if (jwt != null) header("Authorization", jwt) }
            .build()
        client.newCall(request).execute().use {
            val text = it.body!!.string()
            return if (text.isBlank()) JsonObject() else JsonParser.parseString(text)
        }
    }

    /** A user signed up on the stand-in and signed in on another device of theirs: its id and token. */
    fun account(phone: String, name: String, lname: String, email: String): Account {
        val id = server.addUser(phone, name, lname, email)
        call("POST", "/api/getotp", """{"phoneNo":"$phone"}""")
        val reply = call("POST", "/api/verifyotp", """{"phoneNo":"$phone","otp":"${server.otpFor(phone)}","dualLogin":true}""")
            .asJsonObject
        return Account(id, phone, reply.get("jwt").asString)
    }

    /**
     * Signs the app in as [phone] the way the OTP screen does once the server has verified the code:
     * the tokens stored, then the profile fetched and saved and the signed-in prefs set.
     */
    fun signIn(phone: String): String {
        val app = RuntimeEnvironment.getApplication() as MainApplication
        // A plain phone, as SecurityProbesTest describes one: the device-security check that runs
        // when the app comes to the front passes on it (and would close the app on an emulator).
        org.robolectric.shadows.ShadowBuild.setFingerprint("vendor/device/device:15/AP3A/1:user/release-keys")
        org.robolectric.shadows.ShadowBuild.setModel("Phone")
        org.robolectric.shadows.ShadowBuild.setHardware("qcom")
        org.robolectric.shadows.ShadowBuild.setProduct("device")
        org.robolectric.shadows.ShadowBuild.setTags("release-keys")
        // A device has an Android id (the emulated one has none until set).
        android.provider.Settings.Secure.putString(app.contentResolver, android.provider.Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
        // On Wi-Fi, with the internet reached (the emulated network reports no capabilities).
        val connectivity = app.getSystemService(android.net.ConnectivityManager::class.java)
        val capabilities = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addTransportType(android.net.NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(capabilities).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(capabilities).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        val pre = app.sharedPreferencesManager
        call("POST", "/api/getotp", """{"phoneNo":"$phone"}""")
        val reply = call("POST", "/api/verifyotp", """{"phoneNo":"$phone","otp":"${server.otpFor(phone)}","dualLogin":true}""")
        TokenStore.storeToken(JSONObject(reply.toString()), pre)
        val profile = await(viewModel<ProfileViewModel>().getProfileData())
        assertTrue("profile fetched: $profile", profile is Result.Success)
        val data = (profile as Result.Success).data!!
        pre.clearMeetingUserPref()
        pre.setIsAuthenticate(true)
        pre.setOwnerId(data.id)
        if (data.phoneNo.isNotEmpty()) pre.setMobileNumber(data.phoneNo)
        pre.setDirectDashBoard(true)
        return reply.asJsonObject.get("jwt").asString
    }

    /** The dashboard, as the sign-in opens it (the security check then runs, see above). */
    fun dashboard(): DashboardActivity = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()

    inline fun <reified T : ViewModel> viewModel(owner: ViewModelStoreOwner): T = ViewModelProvider(owner)[T::class.java]

    /** A view model as Hilt makes it for a screen: from the app's component, its view-model map. */
    inline fun <reified T : ViewModel> viewModel(): T = hiltViewModel(T::class.java)

    fun <T : ViewModel> hiltViewModel(type: Class<T>): T {
        val app = RuntimeEnvironment.getApplication() as MainApplication
        val singleton = app.generatedComponent() as DaggerMainApplication_HiltComponents_SingletonC.SingletonCImpl
        val retained = singleton.retainedComponentBuilder().build() as DaggerMainApplication_HiltComponents_SingletonC.ActivityRetainedCImpl
        val component = DaggerMainApplication_HiltComponents_SingletonC.ViewModelCBuilder(singleton, retained, 0)
            .savedStateHandle(androidx.lifecycle.SavedStateHandle())
            .viewModelLifecycle(dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl())
            .build()
        @Suppress("UNCHECKED_CAST")
        return (component as dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint)
            .getHiltViewModelMap()[type.name]!!.get() as T
    }

    /** Runs the main looper until [done] holds (20 s at most). */
    fun until(what: String, done: () -> Boolean) = until(what, { "" }, done)

    /** The same, with what [state] tells in the failure. */
    fun until(what: String, state: () -> Any?, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(50)
        }
        throw AssertionError("timed out waiting for $what ${state()}")
    }

    /** The first value of a LiveData that is not Result.Loading. */
    fun <T> await(data: LiveData<T>): T {
        var value: T? = null
        val observer = Observer<T> { if (it != null && it !is Result.Loading) value = it }
        data.observeForever(observer)
        try {
            until("a result") { value != null }
        } finally {
            data.removeObserver(observer)
        }
        return value!!
    }
}

/**
 * A test class of a logged-in job: the stand-in started once, two users on it ("me", signed in on
 * the app, and a friend on their own device), fresh for each test.
 */
abstract class SignedInTest {

    companion object {
        private var people = 0

        @org.junit.BeforeClass
        @JvmStatic
        fun startStandIn() {
            SignedIn.startServer()
        }

        @org.junit.AfterClass
        @JvmStatic
        fun stopStandIn() {
            SignedIn.server.stop()
        }
    }

    lateinit var me: SignedIn.Account
    lateinit var friend: SignedIn.Account

    @org.junit.Before
    fun signInMe() {
        SignedIn.start()
        // New people for each test (the server lives for the whole class).
        val n = ++people
        me = SignedIn.account("98765%05d".format(2 * n - 1), "Asha", "Rao", "asha$n@example.com")
        friend = SignedIn.account("98765%05d".format(2 * n), "Ravi", "Kumar", "ravi$n@example.com")
        SignedIn.signIn(me.phone)
    }
}

package com.vallelia.jio.jiosdk

import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.vallelia.jio.jiosdk.service.JioBackgroundService
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.galsavik.meet.AppUnderTest
import org.galsavik.meet.common.constants.StringConstants
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.MeetServer

/**
 * Job 20, the cloud drive account behind file sharing: the meet user's cloud token (GET /api/jc)
 * logs the cloud SDK in through JioDriveAPI.loginWithUserId, as JioDriveWrapper.loginUser hands
 * it on, and JioDriveAPI.refreshToken renews the session, against the stand-in's storage hosts.
 */
@RunWith(RobolectricTestRunner::class)
// The SDK alone, in a sandbox of its own: it reads its storage hosts once per process
// (BuildConfig, AppUrls), and other tests' application starts would have fixed them already.
@Config(application = Application::class, instrumentedPackages = ["com.vallelia.jio.jiosdk"])
class JioDriveLoginTest {

    private lateinit var context: Context
    private val server get() = shared!!

    @Before
    fun setUp() {
        // The SDK reads its storage hosts once per process (BuildConfig, AppUrls): one stand-in
        // serves the class.
        if (shared == null) {
            shared = MeetServer().start()
        }
        AppUnderTest.trust(server)
        // The cloud SDK's storage hosts: the stand-in on this machine.
        System.setProperty("meet.jiodrive.api", server.host())
        context = RuntimeEnvironment.getApplication()
        // A device has an Android id (the SDK's device key); Robolectric's has none.
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "5f1e0c2a9b3d4e67")
        // Each test is a new process to the SDK: no service bound yet (its statics outlive a test
        // here, and a binding the application asked for before this setup got no service).
        JioDriveAPI.setJioServiceConnection(null)
        JioDriveAPI.setBackgroundService(null)
        // The OS binds the SDK's background service when JioDriveAPI asks for it.
        val service = Robolectric.buildService(JioBackgroundService::class.java).create().get()
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
            ComponentName(context, JioBackgroundService::class.java),
            service.onBind(Intent(context, JioBackgroundService::class.java).putExtra("jioservice_init_binding", true))
        )
        // As JioDriveWrapper.init builds the SDK.
        JioDriveAPI.JioApiBuilder.initBuilder(context)
            .setAppSecret(StringConstants.JIO_DRIVE_SECRET_KEY)
            .softbuild(context)
    }

    companion object {
        private var shared: MeetServer? = null

        @JvmStatic
        @AfterClass
        fun stopServer() {
            shared?.stop()
            shared = null
        }
    }

    private val client by lazy {
        OkHttpClient.Builder()
            .sslSocketFactory(
                server.clientCertificates().sslSocketFactory(),
                server.clientCertificates().trustManager
            ).build()
    }

    private fun call(path: String, body: String?, jwt: String? = null): JsonObject {
        val request = Request.Builder().url(server.url() + path)
            .apply { if (body != null) post(body.toRequestBody("application/json".toMediaType())) }
            .apply { if (jwt != null) header("Authorization", jwt) }
            .build()
        client.newCall(request).execute().use {
            return JsonParser.parseString(it.body!!.string()).asJsonObject
        }
    }

    /** A signed-in meet user's cloud verification (GET /api/jc): its user id and token. */
    private fun cloudVerification(): JsonObject {
        val phone = "9876543210"
        server.addUser(phone, "Cloud", "User", "cloud@example.com")
        call("/api/getotp", """{"phoneNo":"$phone"}""")
        val jwt = call("/api/verifyotp", """{"phoneNo":"$phone","otp":"${server.otpFor(phone)}"}""").get("jwt").asString
        return call("/api/jc", null, jwt)
    }

    /** Calls the SDK and waits (running the main looper, where its answers come) for the session callback. */
    private fun session(start: (com.vallelia.jio.jiosdk.system.JioUser.LorlaNiaSessionCallback) -> Unit): Pair<Map<String, String?>?, String?> {
        var result: Pair<Map<String, String?>?, String?>? = null
        start { map, error -> result = map to error; "" }
        val end = System.currentTimeMillis() + 60_000
        while (result == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return result ?: throw AssertionError("no answer from the cloud SDK")
    }

    @Test
    fun meetUserLogsInToTheCloudAndRefreshesTheSession() {
        val jc = cloudVerification()
        val userId = jc.get("userId").asString
        val token = jc.get("accessToken").asString

        val (login, loginError) = session { JioDriveAPI.loginWithUserId(context, userId, userId, token, it) }
        assertEquals("", loginError)
        val first = login!!["LORLANIA_ENCRYPT_SESSION_TOKEN"]
        assertTrue("a session token", !first.isNullOrEmpty())
        assertTrue("signed in", JioDriveAPI.isUserSignedIn(context))

        val (refresh, refreshError) = session { JioDriveAPI.refreshToken(context, token, it) }
        assertEquals("", refreshError)
        val second = refresh!!["LORLANIA_ENCRYPT_SESSION_TOKEN"]
        assertTrue("a new session token", !second.isNullOrEmpty())
        assertNotEquals(first, second)
    }

    /** A token the backend doesn't know signs nobody in, and the caller hears of it. */
    @Test
    fun unknownTokenIsRefused() {
        val userId = cloudVerification().get("userId").asString

        val (login, error) = session { JioDriveAPI.loginWithUserId(context, userId, userId, "not-a-token", it) }
        assertNull(login)
        assertTrue("an error message", !error.isNullOrEmpty())
        assertFalse("not signed in", JioDriveAPI.isUserSignedIn(context))
    }
}

package org.galsavik.meet

import android.app.Activity
import android.app.Application
import android.app.DownloadManager
import android.content.ComponentName
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.ResolveInfo
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.InternalComposeUiApi
import androidx.compose.ui.platform.InfiniteAnimationPolicy
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.platform.WindowRecomposerPolicy
import androidx.compose.ui.platform.createLifecycleAwareWindowRecomposer
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonObject
import com.lorlania.core.CoreApplication
import com.lorlania.core.constant.Constant
import com.lorlania.core.utils.BaseUrl
import com.vallelia.jio.jiosdk.JioDriveAPI
import com.vallelia.jio.jiosdk.detector.JioNetworkUtil
import com.vallelia.jio.jiosdk.service.JioBackgroundService
import com.google.gson.JsonParser
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import java.io.File
import java.security.KeyStore
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.LinkedBlockingQueue
import kotlin.coroutines.cancellation.CancellationException
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import org.galsavik.meet.DaggerMainApplication_HiltComponents_SingletonC.ActivityCBuilder
import org.galsavik.meet.DaggerMainApplication_HiltComponents_SingletonC.ActivityCImpl
import org.galsavik.meet.DaggerMainApplication_HiltComponents_SingletonC.ActivityRetainedCImpl
import org.galsavik.meet.DaggerMainApplication_HiltComponents_SingletonC.SingletonCImpl
import org.galsavik.meet.DaggerMainApplication_HiltComponents_SingletonC.ViewModelCBuilder
import org.galsavik.meet.DaggerMainApplication_HiltComponents_SingletonC.ViewModelCImpl
import org.galsavik.meet.appconfig.AppConfigViewModel
import org.galsavik.meet.authentication.TokenStore
import org.galsavik.meet.authentication.source.AuthResult
import org.galsavik.meet.authentication.view.activity.OTPLoginActivity
import org.galsavik.meet.authentication.viewmodels.AuthViewModel
import org.galsavik.meet.chat.ChatParams
import org.galsavik.meet.chat.fragments.ChatFragment
import org.galsavik.meet.chat.model.ConversationEntity
import org.galsavik.meet.chat.view.activity.ChatActivity
import org.galsavik.meet.common.util.VideoCallUtils
import org.galsavik.meet.conference.Conference
import org.galsavik.meet.conference.ConferenceConnectionStatus
import org.galsavik.meet.conference.view.activity.JioConferenceActivity
import org.galsavik.meet.videocall.view.activity.CallNotificationPayload
import org.galsavik.meet.dashboard.ui.DashboardActivity
import org.galsavik.meet.introduction.views.IntroductionActivity
import org.galsavik.meet.introduction.views.SplashActivity
import org.galsavik.meet.network.data.Result
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager
import org.galsavik.meet.profile.viewmodel.ProfileViewModel
import org.galsavik.meet.settings.ui.SettingsDialogFragment
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.util.ReflectionHelpers
import server.MeetServer

/**
 * What the app's tests share: the backend stand-in on this machine with the app's host and trust
 * settings pointing at it, the emulated phone as a device is, users signed in on the stand-in (on
 * the app as its OTP sign-in stores a session, or on another device), the view models the screens
 * use from the app's own Hilt component, a way to look at and use a screen (views and Compose) and
 * to follow the activities the app starts, and waits that run the main looper.
 *
 * The device-security check runs whenever a screen of the app comes to the front and stays in
 * force: on a host where it fails (an su binary on the path: a rooted device to the check) it ends
 * the session. So tests of signed-in jobs begin behind it: they reach the view models through the
 * app's Hilt component, or build screens without resuming them.
 */
object AppUnderTest {

    /** A user signed up on the stand-in and signed in (on the app, or on another device of theirs). */
    class Account(val id: String, val phone: String, val jwt: String)

    /** A call a host is in: its room, and the history id the app keeps for it. */
    class Call(val lorlaniaId: String, val roomId: String, val roomKey: String, val hash: String, val historyId: String, val pin: String = "")

    lateinit var server: MeetServer
    private var port = 0
    private var listening = false
    private var http: OkHttpClient? = null
    private var phones = 9_700_000_000L

    val app: MainApplication get() = RuntimeEnvironment.getApplication() as MainApplication

    private val singleton: SingletonCImpl get() = app.generatedComponent() as SingletonCImpl

    /** The app's preferences (the stand-in listening). */
    val prefs: SharedPreferencesManager get() = listen().let { app.sharedPreferencesManager }

    /** This JVM trusts the stand-in's certificate as it would a CA's (pinning stays on in the app). */
    fun trust(server: MeetServer) {
        val store = KeyStore.getInstance("PKCS12").apply {
            load(null, null)
            setCertificateEntry("meet", server.certificate())
        }
        val file = File.createTempFile("meet-trust", ".p12").apply { deleteOnExit() }
        file.outputStream().use { store.store(it, "meetpass".toCharArray()) }
        System.setProperty("javax.net.ssl.trustStore", file.absolutePath)
        System.setProperty("javax.net.ssl.trustStorePassword", "meetpass")
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12")
    }

    /**
     * From @BeforeClass: makes the stand-in and points the app's host and trust settings at it,
     * before Robolectric builds MainApplication, which reads them once. It listens from the test's
     * first use on ([listen]), once the test's security providers are in place.
     */
    /** The core SDK's hosts: the stand-in on this machine, its modules made anew on them. */
    fun coreHosts(server: MeetServer) {
        System.setProperty(BaseUrl.API_BASE_URL_PROPERTY, server.url() + "/")
        System.setProperty(BaseUrl.SOCKET_URL_PROPERTY, server.socketUrl())
        BaseUrl.localApiBaseUrl = server.url() + "/"
        BaseUrl.localSocketUrl = server.socketUrl()
        BaseUrl.initializedNetworkInformation(Constant.Environment.PROD)
        (RuntimeEnvironment.getApplication() as CoreApplication).let { it.recreateModules(it) }
    }

    fun startServer(): MeetServer {
        server = MeetServer()
        port = java.net.ServerSocket(0).use { it.localPort }
        listening = false
        http = null
        trust(server)
        System.setProperty("meet.idc.api", "localhost:$port")
        System.setProperty("meet.certificate.fingerprints", server.pin())
        System.setProperty("core.api.base.url", "https://localhost:$port/")
        System.setProperty("core.socket.url", "wss://localhost:$port/ws")
        System.setProperty("core.storage.url", "https://localhost:$port")
        System.setProperty("meet.internet.check", "localhost:$port")
        return server
    }

    fun stopServer() {
        if (listening) server.stop()
        listening = false
        http = null
    }

    /**
     * The stand-in listening (once per class). With [renew], a later test's: its TLS made again under
     * this test's security providers (one made before Robolectric set them up hangs in its handshakes).
     */
    fun listen(renew: Boolean = false) {
        if (!listening) {
            server.start(port)
            listening = true
            http = null
        } else if (renew) {
            server.renewTls()
            http = null
        }
    }

    /**
     * The emulated phone as a device is: an id of its own (the emulated one has none until set), a
     * release build's fingerprint (a plain phone, as SecurityProbesTest describes one: the
     * device-security check passes on it unless the host looks rooted), and a validated Wi-Fi
     * network (the emulated one reports no capabilities, which the app reads as a poor network).
     */
    fun device() {
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "5e1f0c2a9b7d4e31")
        ShadowBuild.setFingerprint("vendor/device/device:15/AP3A/1:user/release-keys")
        ShadowBuild.setModel("Phone")
        ShadowBuild.setHardware("qcom")
        ShadowBuild.setProduct("device")
        ShadowBuild.setTags("release-keys")
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
    }

    /**
     * The app on a plain phone, started once from its launcher: that start runs the device-security
     * check (MainApplication), which stays in force. On a host where it fails (this host has an su
     * binary on its path) the app clears its preferences and closes; the test goes on behind the
     * check, from that cleared state.
     */
    fun launch(): MainApplication {
        device()
        listen()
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

    // ---- the stand-in as other devices use it

    /** One REST call to the stand-in as a user (another device of that user, or another user): its JSON (an array under "array"). */
    fun call(method: String, path: String, body: String? = null, jwt: String? = null): JsonObject {
        val text = request(method, path, body, jwt).second
        if (text.isBlank()) return JsonObject()
        val json = JsonParser.parseString(text)
        return if (json.isJsonObject) json.asJsonObject else JsonObject().apply { add("array", json) }
    }

    /** The HTTP status of one REST call to the stand-in. */
    fun status(method: String, path: String, body: String? = null, jwt: String? = null): Int =
        request(method, path, body, jwt).first

    private fun request(method: String, path: String, body: String?, jwt: String?): Pair<Int, String> {
        listen()
        val client = http()
        val request = Request.Builder().url(server.url() + path)
            .method(method, body?.toRequestBody("application/json".toMediaType()))
            .apply { if (jwt != null) header("Authorization", jwt) }
            .build()
        client.newCall(request).execute().use { return it.code to it.body!!.string() }
    }

    /** The client that trusts the stand-in's certificate. */
    private fun http(): OkHttpClient = http ?: OkHttpClient.Builder()
        .sslSocketFactory(server.clientCertificates().sslSocketFactory(), server.clientCertificates().trustManager)
        .build().also { http = it }

    /** A socket of [user]'s on the stand-in (another device of theirs): it, and the messages it hears. */
    fun openSocket(user: Account): Pair<WebSocket, LinkedBlockingQueue<JsonObject>> {
        val heard = LinkedBlockingQueue<JsonObject>()
        val socket = OkHttpClient.Builder().sslSocketFactory(
            server.clientCertificates().sslSocketFactory(), server.clientCertificates().trustManager
        ).build().newWebSocket(
            Request.Builder().url(server.socketUrl()).header("Authorization", user.jwt).build(),
            object : WebSocketListener() {
                override fun onMessage(webSocket: WebSocket, text: String) {
                    heard += JsonParser.parseString(text).asJsonObject
                }
            })
        return socket to heard
    }

    /**
     * Another participant's media client in a room on the stand-in, joined as the media SDK joins one
     * (a token from the media controller, /api/roomdetails, then the room's Socket.IO signalling with
     * it): its peer id, the events it hears, and its requests with their answers.
     */
    class MediaPeer(extension: String, pin: String, name: String) {
        private val heard = java.util.concurrent.CopyOnWriteArrayList<Pair<String, JSONObject>>()
        private val socket: io.socket.client.Socket
        val peerId: String

        init {
            val details = call("POST", "/api/roomdetails", """{"extension":"$extension","pin":"$pin"}""").getAsJsonObject("data")
            val options = io.socket.client.IO.Options().apply {
                transports = arrayOf("websocket")
                forceNew = true
                reconnection = false
                query = "token=${details.get("jwtToken").asString}&roomId=$extension"
                callFactory = http()
                webSocketFactory = http()
            }
            socket = io.socket.client.IO.socket(
                java.net.URI("https://" + details.getAsJsonObject("mediaServer").get("publicBaseUrl").asString), options)
            socket.onAnyIncoming { args -> heard += (args[0] as String) to (args.getOrNull(1) as? JSONObject ?: JSONObject()) }
            socket.connect()
            peerId = next("socketConnected").getString("peerId")
            request("joinRoom", JSONObject().put("displayName", name))
        }

        /** The next event of this name the peer hears (each one heard is taken once). */
        fun next(event: String): JSONObject {
            var found: Pair<String, JSONObject>? = null
            until("$event heard", { heard.map { it.first } }) {
                found = heard.firstOrNull { it.first == event }
                found != null
            }
            heard.remove(found)
            return found!!.second
        }

        /** A request to the signalling server: the data of its answer. */
        fun request(event: String, data: JSONObject): JSONObject {
            val answer = LinkedBlockingQueue<JSONObject>()
            socket.emit(event, arrayOf<Any>(data)) { args -> answer += args[0] as JSONObject }
            var reply: JSONObject? = null
            until("the answer to $event") { reply = answer.poll(); reply != null }
            assertEquals("$event: $reply", "ok", reply!!.getString("status"))
            return reply!!.optJSONObject("data") ?: JSONObject()
        }

        /** Leaves the room, as the media SDK's endCall does. */
        fun leave() {
            request("endCall", JSONObject())
            socket.disconnect()
        }
    }

    /** The user of this number on the stand-in, signed up now if it is new: its id. */
    private fun user(phone: String, name: String, lname: String, email: String): String =
        server.user(phone)?.get("_id")?.asString ?: server.addUser(phone, name, lname, email)

    /** An OTP sign-in on the stand-in: the verify-OTP reply (tokens). */
    private fun verify(phone: String): JsonObject {
        call("POST", "/api/getotp", """{"phoneNo":"$phone"}""")
        return call("POST", "/api/verifyotp", """{"phoneNo":"$phone","otp":"${server.otpFor(phone)}","dualLogin":true}""")
    }

    /** A user signed up on the stand-in (if new) and signed in on another device of theirs: its id and token. */
    fun account(phone: String, name: String, lname: String = "User", email: String = "${name.lowercase()}$phone@example.com"): Account {
        val id = user(phone, name, lname, email)
        return Account(id, phone, verify(phone).get("jwt").asString)
    }

    /** The same, with a number of its own. */
    fun account(name: String): Account = account((phones++).toString(), name)

    /**
     * Signs the app in as [phone] (signed up now if new) the way the OTP screen does once the server
     * has verified the code (OTPLoginActivity: TokenStore.storeToken with the verify-OTP reply;
     * BaseAuthenticationActivity: the profile fetched and saved through ProfileViewModel.getProfileData,
     * then the meeting-user prefs cleared, authenticated, owner id, mobile number, straight to the
     * dashboard).
     */
    fun signInApp(phone: String, name: String, lname: String = "User"): Account {
        device()
        val id = user(phone, name, lname, "${name.lowercase()}$phone@example.com")
        val reply = verify(phone)
        val pre = prefs
        TokenStore.storeToken(JSONObject(reply.toString()), pre)
        val profile = await(viewModel<ProfileViewModel>().getProfileData())
        check(profile is Result.Success) { "profile not fetched: $profile" }
        val data = (profile as Result.Success).data!!
        pre.clearMeetingUserPref()
        pre.setIsAuthenticate(true)
        pre.setOwnerId(data.id)
        if (data.phoneNo.isNotEmpty()) pre.setMobileNumber(data.phoneNo)
        pre.setDirectDashBoard(true)
        return Account(id, phone, reply.get("jwt").asString)
    }

    /** The same, with a number of its own. */
    fun signInApp(name: String): Account = signInApp((phones++).toString(), name)

    /** The host's room and the call in it, the history id kept as the app keeps the call's. */
    fun startCall(host: Account, vararg others: Account): Call {
        val room = call("POST", "/api/getroom", "{}", host.jwt)
        val lorlaniaId = room.get("lorlaniaId").asString
        val history = call("POST", "/api/joinCall", """{"lorlaniaId":"$lorlaniaId","deviceId":"d-host"}""", host.jwt)
        val historyId = history.get("historyId").asString
        others.forEach {
            call("POST", "/api/joinCall", """{"lorlaniaId":"$lorlaniaId","historyId":"$historyId","deviceId":"d-${it.id}"}""", it.jwt)
        }
        app.sharedPreferencesManager.setHistoryId(historyId)
        return Call(lorlaniaId, room.get("roomID").asString, room.get("roomKey").asString, room.get("hash").asString, historyId, room.get("roomPIN").asString)
    }

    /** The participants the stand-in holds in the room, by user id. */
    fun inRoom(lorlaniaId: String, jwt: String): Map<String, JsonObject> =
        call("POST", "/api/roomconnectionstatus/get", """{"lorlaniaId":"$lorlaniaId"}""", jwt)
            .getAsJsonArray("participants").map { it.asJsonObject }
            .associateBy { it.get("userId").asString }

    // ---- the app's screens and view models

    /** The ViewModel as HiltViewModelFactory makes it for a screen: from the app's ViewModel component, its view-model map. */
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

    inline fun <reified T : ViewModel> viewModel(): T = viewModel(T::class.java)

    /** A screen's view model, as its `by viewModels()` gets it. */
    inline fun <reified T : ViewModel> viewModel(owner: ViewModelStoreOwner): T = ViewModelProvider(owner)[T::class.java]

    /** An app on the phone that takes shared plain text (ACTION_SEND): its package, its sharing screen, its label. */
    fun textSharingApp(packageName: String, screen: String, label: String) {
        val share = ResolveInfo().apply {
            activityInfo = ActivityInfo().apply {
                this.packageName = packageName
                name = screen
                nonLocalizedLabel = label
                applicationInfo = ApplicationInfo().apply { this.packageName = packageName }
            }
        }
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_SEND).setType("text/plain"), share)
    }

    /** The activity component Hilt builds for a screen: what the screen's injected helpers come from. */
    fun activityComponent(activity: Activity): ActivityCImpl {
        device()
        val retained = singleton.retainedComponentBuilder().build() as ActivityRetainedCImpl
        return ActivityCBuilder(singleton, retained, 0).activity(activity).build() as ActivityCImpl
    }

    /** The dashboard, as the sign-in opens it (the security check then runs, see above). */
    fun dashboard(): DashboardActivity = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()

    /** The dashboard as the sign-in opens it (made visible, not resumed), its bottom bar's [tab] pressed. */
    fun dashboardTab(tab: Int): DashboardActivity = dashboardTabController(tab).get()

    /** [dashboardTab] with its controller, to take it through the system's steps (saved and made again). */
    fun dashboardTabController(tab: Int): org.robolectric.android.controller.ActivityController<DashboardActivity> {
        animationsOff()
        val controller = Robolectric.buildActivity(DashboardActivity::class.java).create().start().visible()
        val dashboard = controller.get()
        layOut(dashboard.window.decorView)
        press(dashboard.findViewById<BottomNavigationView>(com.galsavik.meet.lite.R.id.bottomNavigationView).findViewById(tab))
        return controller
    }

    /** The dashboard (made visible, not resumed) with its contacts tab's Contacts page pressed, as a user opens it. */
    fun contactsPage(): DashboardActivity {
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_CONTACTS)
        val dashboard = dashboardTab(DashboardActivity.TAB_CONTACTS)
        val window = dashboard.window.decorView
        var tabs: TabLayout? = null
        until("the contacts tab's pages") { layOut(window); tabs = window.findViewById(com.galsavik.meet.lite.R.id.tabLayout); (tabs?.tabCount ?: 0) > 1 }
        press(tabs!!.getTabAt(1)!!.view)
        return dashboard
    }

    /** The in-call screen as Hilt builds it; without conference parameters it closes at once. */
    fun conferenceActivity(): JioConferenceActivity =
        Robolectric.buildActivity(JioConferenceActivity::class.java).create().get()

    /**
     * The deployment's configuration turns the core SDK on for all users (the app keeps the
     * large-meetings flag as its "all"), and the [features] named, as the app reads it at its start;
     * the stand-in's configuration is put back afterwards.
     */
    fun coreSdkDeployment(vararg features: String) {
        val groups = listOf("isCpassEnabledForAll_v2", "isCpassEnabledForLargeMeetings") + features
        groups.forEach { server.appConfig().addProperty(it, true) }
        try {
            await(viewModel<AppConfigViewModel>().fetchAppConfiguration())
        } finally {
            groups.forEach { server.appConfig().addProperty(it, false) }
        }
        check(app.sharedPreferencesManager.isCoreSdk) { "the core SDK is not on" }
    }

    /**
     * The in-call screen of [call] as the app opens it for the call's push (the keys the stand-in's
     * call push carries, and those [pushed] sets; the room's owner is [owner], its media [engine] the
     * stand-in rooms' core SDK, or "agora", the room set to it and the push carrying Agora's tokens and
     * this user's uid), with the deployment's core SDK, virtual background and reactions on: the push
     * read as VideoCallUtils reads it, then VideoCallUtils.startJioConferenceActivity (its
     * conference_parameters; [breakoutRoomId] and [params] as the navigator sets a breakout room's or a
     * session's; a [webinarId]'s call as the push of a webinar's call names it), brought up as
     * [inCallScreen] does (in its call, unless it is not to [join]). Its endless Compose animations are
     * off, see [animationsOff].
     */
    fun conferenceScreen(call: Call, owner: Account, coHost: Boolean = false, breakoutRoomId: String? = null, webinarId: String? = null,
                         engine: String = "jm-media", join: Boolean = true, pushed: JsonObject.() -> Unit = {},
                         params: Conference.Params.() -> Unit = {}): JioConferenceActivity {
        server.setMediaEngine(call.lorlaniaId, engine)
        coreSdkDeployment("isVirtualBackgroundEnabled_v1", "isReactionsEnabled")
        animationsOff()
        val push = JsonObject().apply {
            addProperty("historyId", call.historyId)
            addProperty("owner_id", owner.id)
            addProperty("room", call.roomKey)
            addProperty("room_id", call.roomId)
            addProperty("roomPIN", call.pin)
            addProperty("lorlaniaId", call.lorlaniaId)
            addProperty("topic", "Design review")
            addProperty("callurl", server.host())
            addProperty("isCoHost", coHost)
            if (webinarId != null) { addProperty("isWebinar", true); addProperty("scheduleMeetingId", webinarId) }
            addProperty("mediaEngine", engine)
            if (engine == "agora") {
                addProperty("agoraToken", "rtc-${call.roomId}")
                addProperty("agoraRtmToken", "rtm-${call.roomId}")
                addProperty("agoraUid", Math.abs(app.sharedPreferencesManager.getOwnerId.hashCode()))
            }
        }.apply(pushed).toString()
        VideoCallUtils.getCallIntentFromData(push, app, app.sharedPreferencesManager)
        val payload = com.google.gson.Gson().fromJson(push, CallNotificationPayload::class.java)
        VideoCallUtils.startJioConferenceActivity(0, false, payload, app, app.sharedPreferencesManager, null)
        val intent = generateSequence { shadowOf(app).nextStartedActivity }.first { it.isFor(JioConferenceActivity::class.java) }
        val started = intent.getParcelableExtra<Conference.Params>(Conference.CONFERENCE_PARAMETERS)!!
        breakoutRoomId?.let { started.breakoutRoomId = it }
        intent.putExtra(Conference.CONFERENCE_PARAMETERS, started.apply(params))
        return inCallScreen(intent, join)
    }

    /**
     * The in-call screen the app started with [intent], brought up as the system does (built,
     * started and made visible, not resumed, see above), once in its call: the core SDK in the
     * call's media room (an Agora call's engine joins at once) and the join heard (connected: the
     * SDK's media id alone may be a left call's); laid out at a phone's size.
     */
    fun inCallScreen(intent: Intent, join: Boolean = true): JioConferenceActivity {
        val params = intent.getParcelableExtra<Conference.Params>(Conference.CONFERENCE_PARAMETERS)!!
        val controller = Robolectric.buildActivity(JioConferenceActivity::class.java, intent).create().start().postCreate(null).visible()
        inCallScreens += controller
        val screen = controller.get()
        val media = CoreApplication.coreMainModule.jmClient.currentRoom
        if (join) until("the core SDK in the call's media room", { "(meeting ${media.meetingId}, media id '${media.userWebRtcId}', state: ${screen.connectionState})" }, 120_000) {
            (params.mediaEngine == "agora" || media.meetingId == params.meetingId && media.userWebRtcId.isNotEmpty()) &&
                screen.connectionState == ConferenceConnectionStatus.CONNECTED &&
                // The media room's CONNECTED state can come before the join itself, which starts the timer.
                !screen.mCallTimer?.text.isNullOrEmpty()
        }
        layOut(screen.window.decorView)
        return screen
    }

    /** The in-call screens [conferenceScreen] opened in this test. */
    internal val inCallScreens = mutableListOf<org.robolectric.android.controller.ActivityController<JioConferenceActivity>>()

    /**
     * Ends the in-call screens of a test as the app ends one: a screen still in its call leaves it
     * (the end sheet's Leave: the core SDK out of its media room, the server told, the screen
     * finished), then the system destroys it.
     */
    fun endInCallScreens() {
        if (inCallScreens.isEmpty()) return
        inCallScreens.forEach { controller ->
            val screen = controller.get()
            if (!screen.isFinishing) screen.closeMeeting(positiveResult = true, waitForInput = false)
            shadowOf(Looper.getMainLooper()).idle()
            controller.stop().destroy()
        }
        inCallScreens.clear()
        // The frames the ended screens asked for run now: Robolectric empties the main looper after
        // the test, and a Choreographer left with a frame scheduled never schedules another.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    /**
     * The signed-in user's chat [thread] with [friend] (shown as [name]), opened as ChatParams.start
     * opens a chat (made, not brought to the front): its chat fragment, once shown.
     */
    fun openChat(thread: String, friend: Account, name: String): ChatFragment {
        val params = ChatParams.Params(name = name, context = friend.id,
            conversation = ConversationEntity().apply { conversationId = thread; context = friend.id; this.name = name })
        val activity = Robolectric.buildActivity(ChatActivity::class.java,
            Intent(app, ChatActivity::class.java).putExtras(bundleOf(ChatParams.CHAT_PARAMS to params))).create().start().also { chatScreens += it }.get()
        until("the chat shown") { activity.supportFragmentManager.findFragmentByTag("chat_fragments")?.view != null }
        return activity.supportFragmentManager.findFragmentByTag("chat_fragments") as ChatFragment
    }

    /**
     * The chat screens a test opened ([openChat], or its own), closed after it as a user leaves a
     * chat: each open chat's view model takes the thread of any chat's loaded page
     * (ConversationIDChangeEvent), so one left open turns the next chat's sends to its own thread.
     * Their EventBus collectors end on the main looper, run before Robolectric empties it.
     */
    internal val chatScreens = mutableListOf<org.robolectric.android.controller.ActivityController<ChatActivity>>()

    fun endChatScreens() {
        if (chatScreens.isEmpty()) return
        chatScreens.forEach { it.stop().destroy() }
        chatScreens.clear()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Plays the system's download manager (the host's transfers nothing) for the app's download of
     * [url]: fetches it from the stand-in with the request's headers into its destination, [titled]
     * by its file's name as the system titles a request that has none, marks it done and sends
     * DOWNLOAD_COMPLETE.
     */
    fun completeDownload(url: String, titled: Boolean = false) {
        val downloads = shadowOf(app.getSystemService(DownloadManager::class.java))
        until("the download asked for") { downloads.requestCount > 0 }
        val id = (0L..downloads.requestCount).first { downloads.getRequest(it) != null }
        val request = shadowOf(downloads.getRequest(id))
        assertEquals(url, request.uri.toString())
        val file = File(request.destination.path!!).apply { parentFile?.mkdirs() }
        http().newCall(Request.Builder().url(url)
            .apply { request.requestHeaders.forEach { header(it.first, it.second) } }.build()).execute().use {
            assertEquals(200, it.code)
            file.writeBytes(it.body!!.bytes())
        }
        if (titled) downloads.getRequest(id).setTitle(file.name)
        request.status = DownloadManager.STATUS_SUCCESSFUL
        app.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id))
    }

    /**
     * The phone's animations off (its animator duration scale, as for UI tests) and Compose's endless
     * animations cancelled as Compose's own tests cancel them: a screen's endless spinners (a page's
     * progress, the reactions' looping Lottie) would otherwise ask for a frame on every frame, so the
     * main looper would never be idle, and lay the screen out again between a press's touches.
     */
    @OptIn(InternalComposeUiApi::class, ExperimentalComposeUiApi::class)
    fun animationsOff() {
        Settings.Global.putFloat(app.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        WindowRecomposerPolicy.setFactory { root -> root.createLifecycleAwareWindowRecomposer(endlessAnimationsCancelled) }
    }

    private val endlessAnimationsCancelled = object : InfiniteAnimationPolicy {
        override suspend fun <R> onInfiniteOperation(block: suspend () -> R): R = throw CancellationException("endless animation")
    }

    /**
     * The sign-in screen as the introduction's Sign in opens it, made visible, not resumed (the
     * device-security check, see [launch]), and laid out at a phone's size. Its spinner while the
     * code's SMS is awaited is endless, so from here frames are drawn only as the clock moves
     * ([layOut], [clickTagWhenShown]: the screen's next frames), or the main looper would never be
     * idle.
     */
    fun openSignIn(app: MainApplication): OTPLoginActivity {
        org.robolectric.shadows.ShadowChoreographer.setPaused(true)
        val login = Robolectric.buildActivity(OTPLoginActivity::class.java, Intent(app, OTPLoginActivity::class.java))
            .create().start().visible().get()
        // The device reports its network to the callbacks the screen registered on start (once per
        // process: the app keeps one), and the app's probe reaches the backend: no "Reconnecting".
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        shadowOf(connectivity).networkCallbacks.forEach { it.onAvailable(connectivity.activeNetwork!!) }
        pump(app, mutableListOf(), 10) { login.connectivityManager.isNetworkAvailable.value == true }
        layOut(login.window.decorView)
        return login
    }

    /** The sign-in screen of the last [signIn]: a host for the app's Hilt view models afterwards. */
    lateinit var lastSignIn: OTPLoginActivity

    /**
     * Signs in by phone the way OTPLoginActivity does: its AuthViewModel asks for the code, the
     * code the server sent is verified, the session stored (TokenStore, as the screen's
     * onOTPSuccessNetworkResponse), and the screen's own getUserProfileDetails loads the profile
     * and opens the dashboard. The screen's Compose content is not drawn (it is not made visible).
     * Returns what the screen started (the dashboard, when it worked).
     */
    fun signIn(app: MainApplication, server: MeetServer, phone: String): MutableList<Intent> {
        val login = Robolectric.buildActivity(OTPLoginActivity::class.java).create().start().get()
        lastSignIn = login
        val auth = ViewModelProvider(login)[AuthViewModel::class.java]
        val sent = await(auth.phoneLogin(phone, false))
        check(sent is Result.Success) { "code not sent: $sent" }
        val verified = await(auth.verifyOTP(phone, server.otpFor(phone)))
        check(verified is AuthResult.Success && verified.data?.jwt != null) { "code refused: $verified" }
        TokenStore.storeToken(verified.data!!, app.sharedPreferencesManager)
        login.getUserProfileDetails(true, false, "")
        val started = mutableListOf<Intent>()
        pump(app, started) { started.any { it.isFor(DashboardActivity::class.java) } }
        return started
    }

    /** The app launched, a user signed up on the stand-in and signed in by phone ([signIn]): the sign-in screen's [T]. */
    inline fun <reified T : ViewModel> signedInViewModel(phone: String, name: String, lname: String, email: String): T {
        val app = launch()
        server.addUser(phone, name, lname, email)
        signIn(app, server, phone)
        return ViewModelProvider(lastSignIn)[T::class.java]
    }

    fun Intent.isFor(activity: Class<*>) = component?.className == activity.name

    /** Every text of the views under a view. */
    fun collect(view: View, out: MutableList<String>) {
        if (view is TextView && view.text.isNotBlank()) out += view.text.toString()
        if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i), out)
    }

    /**
     * The texts of every toast shown so far, oldest first: each toast's own text (as ShadowToast
     * keeps it) and its custom view's texts. A test looks for the toast it expects among them, not
     * at the latest: the device-security check, where a screen is resumed, may post its own in between.
     */
    fun toasts(): List<String> = shadowOf(app).shownToasts.flatMap { toast ->
        (listOfNotNull(ReflectionHelpers.getField<String?>(shadowOf(toast), "text")) +
            (toast.view?.let { v -> mutableListOf<String>().also { collect(v, it) } } ?: emptyList())).distinct()
    }

    /** The Compose roots under an activity's window. */
    private fun composeRoots(view: View, out: MutableList<SemanticsNode>) {
        if (view is ViewRootForTest) out += view.semanticsOwner.unmergedRootSemanticsNode
        if (view is ViewGroup) for (i in 0 until view.childCount) composeRoots(view.getChildAt(i), out)
    }

    private fun nodes(activity: Activity): List<SemanticsNode> = nodes(activity.window.decorView)

    /** Every Compose node under a window (an activity's or a dialog's). */
    fun nodes(window: View): List<SemanticsNode> {
        val roots = mutableListOf<SemanticsNode>()
        composeRoots(window, roots)
        val out = mutableListOf<SemanticsNode>()
        fun walk(n: SemanticsNode) { out += n; n.children.forEach { walk(it) } }
        roots.forEach { walk(it) }
        return out
    }

    private fun text(node: SemanticsNode): String =
        (node.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") ?: "") +
            (node.config.getOrNull(SemanticsProperties.EditableText)?.text ?: "")

    /** The node itself, a child or a parent that takes a click. */
    private fun clickTarget(node: SemanticsNode): SemanticsNode? {
        if (node.config.getOrNull(SemanticsActions.OnClick) != null) return node
        node.children.forEach { c -> clickTarget(c)?.let { return it } }
        var p = node.parent
        while (p != null) {
            if (p.config.getOrNull(SemanticsActions.OnClick) != null) return p
            p = p.parent
        }
        return null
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

    /** Texts shown by the Compose content of an activity. */
    fun composeTexts(activity: Activity): List<String> = composeTexts(activity.window.decorView)

    /** Texts shown by the Compose content of a window (an activity's or a dialog's). */
    fun composeTexts(window: View): List<String> =
        nodes(window).map { text(it) }.filter { it.isNotBlank() }

    private fun tagged(activity: Activity, tag: String): SemanticsNode? =
        nodes(activity).firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == tag }

    /** Presses the Compose element with this test tag (or the clickable that holds it), see [press]. */
    fun clickTag(activity: Activity, tag: String) {
        val node = tagged(activity, tag) ?: error("no '$tag' on screen: ${composeTexts(activity)}")
        press(clickTarget(node) ?: error("'$tag' is not clickable"), tag)
    }

    /** Presses the Compose element with this test tag once the screen's next frames show it (laid out, enabled), see [press]. */
    fun clickTagWhenShown(activity: Activity, tag: String) {
        var last: Throwable? = null
        until("'$tag' shown", { "${last?.message} ${composeTexts(activity)}" }) {
            layOut(activity.window.decorView)
            runCatching { clickTag(activity, tag) }.onFailure { last = it }.isSuccess
        }
    }

    /** Presses the Compose element showing this text, see [press]. */
    fun clickText(activity: Activity, label: String) {
        val node = nodes(activity).firstOrNull { text(it) == label }
            ?: error("no '$label' on screen: ${composeTexts(activity)}")
        press(clickTarget(node) ?: error("'$label' is not clickable"), label)
    }

    /** Presses the Compose element described as [description] (an image's content description), see [press]. */
    fun clickDescription(activity: Activity, description: String) {
        val node = nodes(activity).firstOrNull { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(description) == true }
            ?: error("no '$description' on screen: ${composeTexts(activity)}")
        press(clickTarget(node) ?: error("'$description' is not clickable"), description)
    }

    /** Presses a Compose node as a finger does: it must be displayed (placed, of non-zero size) and enabled; then its click action. */
    fun press(node: SemanticsNode, what: String) {
        check(node.layoutInfo.isPlaced && node.boundsInRoot.width > 0f && node.boundsInRoot.height > 0f) { "'$what' is not displayed (${node.boundsInRoot})" }
        check(node.config.getOrNull(SemanticsProperties.Disabled) == null) { "'$what' is not enabled" }
        node.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Presses [view] as a finger does: fails unless it is shown, enabled and of non-zero size on the
     * laid-out screen (see [layOut]), then sends a touch (down, up) at its centre through its
     * window's root, which hands it to whatever view is on top there.
     */
    fun press(view: View) {
        val what = runCatching { view.resources.getResourceEntryName(view.id) }.getOrDefault(view.toString())
        check(view.isShown) { "'$what' is not shown" }
        check(view.isEnabled) { "'$what' is not enabled" }
        check(view.width > 0 && view.height > 0) { "'$what' has no size (${view.width}x${view.height})" }
        var x = view.width / 2f
        var y = view.height / 2f
        var root = view
        while (root.parent is View) {
            val parent = root.parent as View
            x += root.left + root.translationX - parent.scrollX
            y += root.top + root.translationY - parent.scrollY
            root = parent
        }
        val time = android.os.SystemClock.uptimeMillis()
        for (action in listOf(android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP)) {
            val event = android.view.MotionEvent.obtain(time, android.os.SystemClock.uptimeMillis(), action, x, y, 0)
            root.dispatchTouchEvent(event)
            event.recycle()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150))
        }
    }

    /**
     * Opens the dashboard's drawer as a user does, pressing its toolbar's menu button (see [press]).
     * The drawer slides (in, or out after an entry was pressed) as it is drawn, which the host does
     * not do: its slide is moved on here as its next frames would.
     */
    fun openDrawer(dashboard: DashboardActivity) {
        val window = dashboard.window.decorView
        val toolbar = dashboard.findViewById<androidx.appcompat.widget.Toolbar>(com.galsavik.meet.lite.R.id.toolbar)
        val drawer = dashboard.findViewById<androidx.drawerlayout.widget.DrawerLayout>(com.galsavik.meet.lite.R.id.fitScreenLayout)
        fun slide() {
            repeat(3) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
                layOut(window)
                drawer.computeScroll()
            }
            layOut(window)
        }
        slide()
        press((0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is android.widget.ImageButton && it.drawable === toolbar.navigationIcon })
        slide()
    }

    /** Types into the Compose text field with this test tag (or the field inside it). */
    fun typeTag(activity: Activity, tag: String, value: String) {
        val node = tagged(activity, tag) ?: error("no '$tag' on screen: ${composeTexts(activity)}")
        val target = textField(node) ?: error("'$tag' takes no text")
        target.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun hasTag(activity: Activity, tag: String) = tagged(activity, tag) != null

    /** The node itself or the first below it that takes text. */
    private fun textField(n: SemanticsNode): SemanticsNode? =
        if (n.config.getOrNull(SemanticsActions.SetText) != null) n else n.children.firstNotNullOfOrNull { textField(it) }

    /** Lays a window's views out at a phone's size, as its next frame would (a screen not brought to the front draws none here). */
    fun layOut(window: View) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        window.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        window.layout(0, 0, 1080, 1920)
    }

    /**
     * [layOut], then the window's Compose content that changed since measured and placed, as a
     * frame's draw does: the host's frames did not do it for the new-message picker's dialog, whose
     * list, shown after its first layout, composed no rows.
     */
    fun layOutCompose(window: View) {
        layOut(window)
        composeLaidOut(window)
    }

    @OptIn(ExperimentalComposeUiApi::class)
    private fun composeLaidOut(view: View) {
        if (view is ViewRootForTest) view.measureAndLayoutForTest()
        if (view is ViewGroup) for (i in 0 until view.childCount) composeLaidOut(view.getChildAt(i))
    }

    /** The shown text view under [root] whose text starts with [text]. */
    fun shownText(root: View, text: String): TextView {
        fun find(v: View): TextView? {
            if (v is TextView && v.isShown && v.text.startsWith(text)) return v
            if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i))?.let { return it }
            return null
        }
        var found: TextView? = null
        until("'$text' shown") { layOut(root); found = find(root); found != null }
        return found!!
    }

    /** The view [id] of the screen's dialog [tag], once shown, laid out at a phone's size. */
    fun inDialog(screen: FragmentActivity, tag: String, id: Int): View {
        var found: View? = null
        until("$tag shown") {
            (screen.supportFragmentManager.findFragmentByTag(tag) as? DialogFragment)?.dialog?.takeIf { it.isShowing }?.window?.decorView?.let {
                layOut(it)
                found = it.findViewById<View>(id)?.takeIf { v -> v.isShown }
            }
            found != null
        }
        return found!!
    }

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

    // ---- waits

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

    /**
     * [dialog] made again as the system makes it after a rotation or restored process: through
     * [screen]'s fragment factory, with no arguments and without its opener's listener, then added
     * back under [tag]; returns once it has closed itself.
     */
    fun recreatedBySystemCloses(screen: FragmentActivity, dialog: Class<out DialogFragment>, tag: String = dialog.simpleName) {
        val fragments = screen.supportFragmentManager
        val restored = fragments.fragmentFactory.instantiate(screen.classLoader, dialog.name) as DialogFragment
        fragments.beginTransaction().add(restored, tag).commitNow()
        until("$tag closed", timeoutMs = 5_000) { fragments.findFragmentByTag(tag) == null }
    }

    /** Runs the main looper until [done] holds; a failure tells [what], and what [state] says. */
    fun until(what: String = "condition", state: () -> Any? = { "" }, timeoutMs: Long = 30_000, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
        throw AssertionError("$what not reached within $timeoutMs ms ${state()}")
    }

    /**
     * Observes a LiveData as the screen does until a value passes [check] (by default: one that is
     * no longer loading): the last such value.
     */
    fun <T> await(live: LiveData<T>, timeoutMs: Long = 30_000, check: (T) -> Boolean = { it !is Result.Loading && it !is AuthResult.Loading }): T {
        var last: T? = null
        var passed: T? = null
        val observer = Observer<T> { last = it; if (it != null && check(it)) passed = it }
        live.observeForever(observer)
        try {
            until("a value of the LiveData", { "(last: $last)" }, timeoutMs) { passed != null }
        } finally {
            live.removeObserver(observer)
        }
        return passed!!
    }

    fun <T> success(result: Result<T>): T {
        if (result !is Result.Success) throw AssertionError("expected success, got $result")
        return result.data ?: throw AssertionError("success without data")
    }

    /** The drive SDK's background service, bound when the SDK asks, as the OS binds it (the start's request found none). */
    fun cloudService() {
        JioDriveAPI.setJioServiceConnection(null)
        JioDriveAPI.setBackgroundService(null)
        val service = Robolectric.buildService(JioBackgroundService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, JioBackgroundService::class.java),
            service.onBind(Intent(app, JioBackgroundService::class.java).putExtra("jioservice_init_binding", true))
        )
    }

    /**
     * The cloud drive behind the signed-in user's file sharing (as the program runs it: the
     * dashboard's start asks /api/jc for the cloud keys and its JioCloudLogin logs the drive in),
     * the device online, and a tenant that allows files.
     */
    fun cloudDrive(user: Account) {
        check(app.sharedPreferencesManager.getOwnerId == user.id) { "the drive logs in the user signed in on the app" }
        cloudService()
        Robolectric.buildActivity(DashboardActivity::class.java).create().start()
        until("the cloud session") {
            JioDriveAPI.isUserSignedIn(app) && !app.sharedPreferencesManager.getDecryptedSessionKey.isNullOrEmpty()
        }
        // The device is online: the SDK's connectivity probe (an outside host, not reached from
        // here) answers as it would on a device.
        until("the SDK's connectivity probe") { JioNetworkUtil.getCurrentStatus() != JioNetworkUtil.CONN_STATUS_ENUM.TYPE_UNKNOWN }
        JioNetworkUtil.setConnectionStatus(JioNetworkUtil.CONN_STATUS_ENUM.TYPE_CONNECTED)
        JioNetworkUtil.notifyListeners(JioNetworkUtil.getInstance())
        // An enterprise user of a tenant that allows files, as the profile and app configuration store it.
        val prefs = app.sharedPreferencesManager
        prefs.setIsCorporate(true)
        prefs.setTenantId("t-enterprise")
        prefs.setFileAttachemntEnabledForTanent(true)
        prefs.setChatAttachmentEnable(true)
    }

    // ---- a window's Compose content (a dialog's as well as a screen's)

    /**
     * After a test of Compose screens (their endless animations off, [animationsOff]): the frames
     * they still asked for run, before Robolectric empties the main looper, as [endInCallScreens]
     * runs an in-call screen's; a Choreographer left with a frame scheduled never schedules
     * another, and the class's next screens would draw nothing.
     */
    fun lastFrames() {
        val choreographer = android.view.Choreographer.getInstance()
        val scheduled = android.view.Choreographer::class.java.getDeclaredField("mFrameScheduled").apply { isAccessible = true }
        repeat(50) {
            if (!scheduled.getBoolean(choreographer)) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
    }

    /** The window of the dialog tagged [tag] that [screen] or one of its fragments shows, laid out as its next frame would ([layOutCompose]); null while none shows. */
    fun dialogWindow(screen: FragmentActivity, tag: String): View? {
        fun find(fragments: androidx.fragment.app.FragmentManager): DialogFragment? = fragments.findFragmentByTag(tag) as? DialogFragment
            ?: fragments.fragments.firstNotNullOfOrNull { find(it.childFragmentManager) }
        return find(screen.supportFragmentManager)?.dialog?.takeIf { it.isShowing }?.window?.decorView
            ?.takeIf { it.isAttachedToWindow }?.also { layOutCompose(it) }
    }

    /** The root views of the windows on the screen now (screens', dialogs', popup menus'), the latest last. */
    @Suppress("UNCHECKED_CAST")
    fun windowRoots(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val views = global.getDeclaredField("mViews").apply { isAccessible = true }.get(global.getMethod("getInstance").invoke(null))
        return (views as List<View>).toList()
    }

    /** The Compose element under [window] with this test tag, or showing this text, or described so (an image's content description). */
    fun composeNode(window: View, key: String): SemanticsNode? = nodes(window).firstOrNull {
        it.config.getOrNull(SemanticsProperties.TestTag) == key || text(it) == key ||
            it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(key) == true
    }

    /** Presses the Compose element [key] names under [window] (see [composeNode], [press]). */
    fun pressIn(window: View, key: String) {
        val node = composeNode(window, key) ?: error("no '$key' shown: ${composeTexts(window)}")
        press(clickTarget(node) ?: error("'$key' is not clickable"), key)
    }

    /** Presses the Compose element [key] names under [window] once its next frames show it (see [pressIn]). */
    fun pressShown(window: View, key: String) {
        var last: Throwable? = null
        until("'$key' shown", { "${last?.message}" }) {
            layOutCompose(window)
            runCatching { pressIn(window, key) }.onFailure { last = it }.isSuccess
        }
    }

    /** The dialog screen [tag] of [activity] once shown (another one than [old]), and its window. */
    fun dialogScreen(activity: FragmentActivity, tag: String, old: Fragment? = null): Pair<DialogFragment, View> {
        var shown: DialogFragment? = null
        until("$tag shown") {
            shown = (activity.supportFragmentManager.findFragmentByTag(tag) as? DialogFragment)?.takeIf { it !== old && it.dialog?.isShowing == true }
            shown != null
        }
        return shown!! to shown!!.dialog!!.window!!.decorView
    }

    /** The drawer's Settings on [dashboard], then its [entry] pressed once the settings show it. */
    fun openSetting(dashboard: DashboardActivity, entry: String) {
        openDrawer(dashboard)
        press(dashboard.findViewById(com.galsavik.meet.lite.R.id.navigationItemSettings))
        pressIn(dialogShowing(dashboard, SettingsDialogFragment.TAG, entry), entry)
    }

    /** The window of the dialog tagged [tag] (see [dialogWindow]) once it shows [key] (see [composeNode]). */
    fun dialogShowing(screen: FragmentActivity, tag: String, key: String): View {
        var window: View? = null
        until("$tag showing '$key'", { window?.let { composeTexts(it) } }) { window = dialogWindow(screen, tag); window?.let { composeNode(it, key) } != null }
        return window!!
    }

    /** The launcher started with a webinar link's extras (webinar [id]): the introduction's intent it starts. */
    fun webinarLink(id: String): Intent {
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!.putExtra("meetingId", id).putExtra("hash", "h4sh")
        Robolectric.buildActivity(SplashActivity::class.java, launch).create().start().visible()
        val started = mutableListOf<Intent>()
        pump(app, started) { started.any { it.isFor(IntroductionActivity::class.java) } }
        return started.first { it.isFor(IntroductionActivity::class.java) }
    }

    /** The server's time [minutesFromNow], read by the app as India time (DateTimeUtility.getTimeInMillis). */
    fun at(minutesFromNow: Int): String = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH)
        .apply { timeZone = TimeZone.getTimeZone("IST") }
        .format(Date(System.currentTimeMillis() + minutesFromNow * 60_000L))

    /** Types into the Compose text field [key] names under [window] (its tag, or its label: the field holds it). */
    fun typeIn(window: View, key: String, value: String) {
        fun shows(n: SemanticsNode): Boolean = text(n) == key || n.children.any { shows(it) }
        val target = composeNode(window, key)?.let { node -> textField(node) ?: generateSequence(node.parent) { it.parent }.firstOrNull { it.config.getOrNull(SemanticsActions.SetText) != null } }
            ?: nodes(window).firstOrNull { it.config.getOrNull(SemanticsActions.SetText) != null && shows(it) }
            ?: error("no field '$key' shown: ${composeTexts(window)}")
        target.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
        shadowOf(Looper.getMainLooper()).idle()
    }
}

/**
 * A test class against the stand-in: started once for the class (the app's host settings pointing
 * at it), listening from each test on, on the emulated phone as a device is. With [signsIn] (for
 * the tests of logged-in jobs), two users on it for each test: "me", signed in on the app, and a
 * friend on their own device.
 */
abstract class SignedInTest(private val signsIn: Boolean = true) {

    companion object {
        private var people = 0

        @org.junit.BeforeClass
        @JvmStatic
        fun startStandIn() {
            AppUnderTest.startServer()
        }

        @org.junit.AfterClass
        @JvmStatic
        fun stopStandIn() {
            AppUnderTest.stopServer()
        }
    }

    lateinit var me: AppUnderTest.Account
    lateinit var friend: AppUnderTest.Account

    /** The one-to-one chat thread the friend opens with me: its id. */
    fun friendsThread(): String =
        AppUnderTest.call("POST", "/api/chat/thread", """{"members":["${me.id}"],"context":"${me.id}"}""", friend.jwt).get("_id").asString

    @org.junit.After
    fun endInCallScreens() = AppUnderTest.endInCallScreens()

    @org.junit.After
    fun endChatScreens() = AppUnderTest.endChatScreens()

    @org.junit.After
    fun lastFrames() = AppUnderTest.lastFrames()

    @org.junit.Before
    fun signInMe() {
        AppUnderTest.listen(renew = true)
        AppUnderTest.device()
        if (!signsIn) return
        // New people for each test (the server lives for the whole class).
        val n = ++people
        me = AppUnderTest.account("98765%05d".format(2 * n - 1), "Asha", "Rao", "asha$n@example.com")
        friend = AppUnderTest.account("98765%05d".format(2 * n), "Ravi", "Kumar", "ravi$n@example.com")
        AppUnderTest.signInApp(me.phone, "Asha", "Rao")
    }
}

package org.galsavik.meet.dashboard

import androidx.work.Configuration
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import android.app.KeyguardManager
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.os.Looper
import android.widget.RemoteViews
import androidx.appcompat.app.AppCompatActivity
import coil.Coil
import coil.EventListener
import coil.ImageLoader
import coil.request.ImageRequest
import com.galsavik.meet.lite.R
import java.time.Duration
import java.util.concurrent.TimeUnit
import org.galsavik.meet.common.activity.TransparentCallNotificationActivity
import org.galsavik.meet.AppUnderTest
import org.galsavik.meet.MainApplication
import org.galsavik.meet.AppUnderTest.call
import org.galsavik.meet.AppUnderTest.until
import org.galsavik.meet.SignedInTest
import org.galsavik.meet.common.utilities.HelperUtility
import org.galsavik.meet.conference.Conference
import org.galsavik.meet.conference.view.activity.JioConferenceActivity
import org.galsavik.meet.dashboard.ui.DashboardActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.galsavik.meet.videocall.view.activity.VideoCallingActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowKeyguardManager

/**
 * An incoming call: the friend's app calls me through the stand-in, my app (its socket
 * opened by the dashboard) rings with the call notification, and answering it from the
 * ringing screen or the notification's own button accepts the call on the server and opens the
 * conference; the screen shows who calls and stops ringing when the caller cuts the call; its
 * decline and the notification's tell the caller.
 */
@RunWith(RobolectricTestRunner::class)
class IncomingCallTest : SignedInTest() {

    @Test
    fun friendsCallRingsAndAnswerAcceptsIt() {
        val app = RuntimeEnvironment.getApplication() as MainApplication
        // The app in the background rings: CallNotificationWorker posts the call notification,
        // whose full-screen intent is the ringing screen.
        val (notification, historyId) = ringInBackground(app)
        val ringing = shadowOf(notification.fullScreenIntent).savedIntent
        assertEquals(VideoCallingActivity::class.java.name, ringing.component?.className)
        assertEquals(friend.id, ringing.getStringExtra("owner_id"))

        // Answering with video on the ringing screen accepts the call and opens the conference.
        val screen = ringingScreen(ringing)
        AppUnderTest.clickTag(screen, "buttonAnswerVideo")
        until("the call accepted on the server", { call("GET", "/api/calls/$historyId", null, friend.jwt) }) {
            call("GET", "/api/calls/$historyId", null, friend.jwt).asJsonObject
                .getAsJsonObject("userStatus").get(me.id)?.asString == "accepted"
        }
        val conference = shadowOf(app).nextStartedActivity
        assertEquals(JioConferenceActivity::class.java.name, conference.component?.className)
        val params = conference.getParcelableExtra<Conference.Params>(Conference.CONFERENCE_PARAMETERS)!!
        assertEquals(friend.id, params.ownerId)
        assertTrue(screen.isFinishing)
    }

    /**
     * The rule for an app in front: the call opens the ringing screen at once (no notification),
     * which names the caller, asks for the caller's picture at its address, and rings until the
     * caller cuts the call. The app is put in front the
     * way its process lifecycle does on a resumed screen, which the device-security check does not
     * let a screen reach here.
     */
    @Test
    fun callToTheAppInFrontRingsUntilTheCallerCutsIt() {
        val app = RuntimeEnvironment.getApplication() as MainApplication
        Robolectric.buildActivity(DashboardActivity::class.java).create()
        until("my socket open") { AppUnderTest.server.isOnline(me.id) }
        while (shadowOf(app).nextStartedActivity != null) Unit
        app.isIsAppForeground = true
        // The pictures the app's image loader is asked for.
        val pictures = mutableListOf<Any>()
        Coil.setImageLoader(ImageLoader.Builder(app).eventListener(object : EventListener {
            override fun onStart(request: ImageRequest) { pictures += request.data }
        }).build())

        val picture = "https://${AppUnderTest.server.host()}/profile/ravi.png"
        val historyId = call("POST", "/api/call",
            """{"event":"call","data":{"users":[{"userId":"${me.id}"}],"owner":"Ravi","title":"Asha Rao","isOneToOneCall":true,""" +
                """"owner_imageMeta":{"baseurl":"https://${AppUnderTest.server.host()}/","path":"profile/ravi.png"},""" +
                """"is_disconnect":"false","group_id":"0","time":${System.currentTimeMillis()}}}""", friend.jwt)
            .asJsonObject.get("historyId").asString
        val started = mutableListOf<android.content.Intent>()
        AppUnderTest.pump(app, started) { started.any { it.component?.className == VideoCallingActivity::class.java.name } }
        val ringing = started.single { it.component?.className == VideoCallingActivity::class.java.name }
        assertEquals(friend.id, ringing.getStringExtra("owner_id"))

        val screen = ringingScreen(ringing)
        assertTrue(AppUnderTest.composeTexts(screen).toString(), "Ravi" in AppUnderTest.composeTexts(screen))
        assertTrue(app.isIncomingCallRinging)
        until("the caller's picture asked for", { pictures }) { picture in pictures }
        Coil.reset()

        // The caller cuts the call (their app's call-cut notice): the screen stops ringing and closes.
        call("POST", "/api/generic", """{"event":"generic","data":{"userIds":["${me.id}","${friend.id}"],"userId":"${friend.id}",""" +
            """"roomKey":"${ringing.getStringExtra("roomKey")}","eventType":"CallCutNotification","historyId":"$historyId"}}""", friend.jwt)
        // The test's clock moves for what the app posts for later (the screen's frames wait on it).
        until("the ringing stopped") { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); screen.isFinishing }
        assertTrue(!app.isIncomingCallRinging)
    }

    /**
     * A call arriving while the device is locked: the call screen's unlock (HelperUtility.getLockScreenON)
     * takes the lock screen off while that screen lives, and it is back once the screen is gone.
     */
    @Test
    fun lockScreenIsBackOnceTheCallScreenIsGone() {
        val keyguardManager = RuntimeEnvironment.getApplication().getSystemService(KeyguardManager::class.java)
        shadowOf(keyguardManager).setinRestrictedInputMode(true)
        val lock = Shadow.extract<ShadowKeyguardManager.ShadowKeyguardLock>(keyguardManager.newKeyguardLock("test"))
        val screen = Robolectric.buildActivity(AppCompatActivity::class.java).create()
        HelperUtility.getLockScreenON(screen.get())
        assertFalse("the lock screen off", lock.isEnabled)
        screen.destroy()
        assertTrue("the lock screen back", lock.isEnabled)
    }

    /** The ringing screen's decline: the caller is told the call was cut, and the call's notification goes. */
    @Test
    fun screenDeclineTellsTheCaller() {
        val app = RuntimeEnvironment.getApplication() as MainApplication
        val (socket, friendSocket) = AppUnderTest.openSocket(friend)
        try {
            until("the friend online") { AppUnderTest.server.isOnline(friend.id) }
            val (notification, historyId) = ringInBackground(app)
            val screen = ringingScreen(shadowOf(notification.fullScreenIntent).savedIntent)
            AppUnderTest.clickTag(screen, "buttonDecline")
            val cut = generateSequence { friendSocket.poll(20, TimeUnit.SECONDS) }
                .first { it.get("event").asString == "generic" && it.getAsJsonObject("data").get("eventType")?.asString == "CallCutNotification" }
                .getAsJsonObject("data")
            assertEquals(me.id, cut.get("userId").asString)
            assertEquals(historyId, cut.get("historyId").asString)
            assertTrue(screen.isFinishing)
            assertTrue(!app.isIncomingCallRinging)
            val notifications = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
            assertTrue(notifications.none { it.category == Notification.CATEGORY_CALL })
        } finally {
            socket.close(1000, null)
        }
    }

    /** The ringing screen as the system opens it (made visible, not resumed), laid out at a phone's size with its buttons. */
    private fun ringingScreen(ringing: Intent): VideoCallingActivity {
        // Its ringing animation loops for as long as it shows: frames are drawn as the test's clock
        // moves (the host would otherwise draw the next one at once, without end).
        ShadowChoreographer.setPaused(true)
        val screen = Robolectric.buildActivity(VideoCallingActivity::class.java, ringing).create().start().visible().get()
        until("the ringing screen drawn", { AppUnderTest.composeTexts(screen) }) {
            AppUnderTest.layOut(screen.window.decorView)
            AppUnderTest.hasTag(screen, "buttonAnswerVideo")
        }
        return screen
    }

    /**
     * The ringing notification's answer button (CallNotificationWorker's RemoteViews) fires its
     * PendingIntent to TransparentCallNotificationActivity, which asks the stand-in for the invited
     * participants and acts once they arrive: the call accepted on the server, the conference opened.
     */
    @Test
    fun notificationAnswerAcceptsTheCall() {
        val app = RuntimeEnvironment.getApplication() as MainApplication
        val (notification, historyId) = ringInBackground(app)
        val answer = button(notification, R.id.callAnswerVideoBtn)
        assertEquals(TransparentCallNotificationActivity::class.java.name, answer.component?.className)
        val answering = Robolectric.buildActivity(TransparentCallNotificationActivity::class.java, answer).create()
        until("the call accepted on the server") {
            call("GET", "/api/calls/$historyId", null, friend.jwt).asJsonObject
                .getAsJsonObject("userStatus").get(me.id)?.asString == "accepted"
        }
        until("the answer handled") { answering.get().isFinishing }
        // The system destroys a finished screen: it takes no call's cut in a later test.
        answering.destroy()
        val conference = generateSequence { shadowOf(app).nextStartedActivity }
            .single { it.component?.className == JioConferenceActivity::class.java.name }
        val params = conference.getParcelableExtra<Conference.Params>(Conference.CONFERENCE_PARAMETERS)!!
        assertEquals(friend.id, params.ownerId)
        assertEquals(call("GET", "/api/calls/$historyId", null, friend.jwt).get("roomId").asString, params.roomId)
        assertTrue(params.isVideoEnabled)
    }

    /** Its decline button: the caller is told the call was cut (on their socket), and the phone goes home. */
    @Test
    fun notificationDeclineTellsTheCaller() {
        val app = RuntimeEnvironment.getApplication() as MainApplication
        val (socket, friendSocket) = AppUnderTest.openSocket(friend)
        try {
            until("the friend online") { AppUnderTest.server.isOnline(friend.id) }
            val (notification, historyId) = ringInBackground(app)
            val declining = Robolectric.buildActivity(TransparentCallNotificationActivity::class.java,
                button(notification, R.id.callDeclineBtn)).create()
            // The system destroys a finished screen, before the stand-in's echo of its cut (sent to me
            // too) reaches it: the looper is run a task at a time. Run whole, it would hand the screen
            // that echo, and each echo would make it cut again, without end.
            val looper = shadowOf(Looper.getMainLooper())
            val deadline = System.currentTimeMillis() + 30_000
            while (!declining.get().isFinishing && System.currentTimeMillis() < deadline) {
                if (looper.isIdle) Thread.sleep(20) else looper.runOneTask()
            }
            assertTrue("the decline handled", declining.get().isFinishing)
            declining.destroy()
            val cut = generateSequence { friendSocket.poll(20, TimeUnit.SECONDS) }
                .first { it.get("event").asString == "generic" && it.getAsJsonObject("data").get("eventType")?.asString == "CallCutNotification" }
                .getAsJsonObject("data")
            assertEquals(me.id, cut.get("userId").asString)
            assertEquals(historyId, cut.get("historyId").asString)
            assertTrue(generateSequence { shadowOf(app).nextStartedActivity }.any { it.hasCategory(Intent.CATEGORY_HOME) })
            assertTrue(!app.isIncomingCallRinging)
        } finally {
            socket.close(1000, null)
        }
    }

    /**
     * My app in the background with its socket open, the friend calls me: the ringing notification
     * the app posts (CallNotificationWorker, WorkManager as the app configures it), and the call's
     * history id. The activities started so far are taken.
     */
    private fun ringInBackground(app: MainApplication): Pair<Notification, String> {
        WorkManagerTestInitHelper.initializeTestWorkManager(
            app, Configuration.Builder().setWorkerFactory(app.workerFactory).setExecutor(SynchronousExecutor()).build()
        )
        Robolectric.buildActivity(DashboardActivity::class.java).create()
        until("my socket open") { AppUnderTest.server.isOnline(me.id) }
        val historyId = call("POST", "/api/call",
            """{"event":"call","data":{"users":[{"userId":"${me.id}"}],"owner":"Ravi","title":"Asha Rao","isOneToOneCall":true,""" +
                """"is_disconnect":"false","group_id":"0","time":${System.currentTimeMillis()},"participantEndPointType":"Android"}}""",
            friend.jwt).asJsonObject.get("historyId").asString
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        until("the ringing notification", { notifications.allNotifications }) {
            notifications.allNotifications.any { it.category == Notification.CATEGORY_CALL }
        }
        while (shadowOf(app).nextStartedActivity != null) Unit
        return notifications.allNotifications.single { it.category == Notification.CATEGORY_CALL } to historyId
    }

    /** The intent a button of the notification's view fires (its click PendingIntent). */
    private fun button(notification: Notification, id: Int): Intent {
        fun field(o: Any, type: Class<*>, name: String): Any? = type.getDeclaredField(name).apply { isAccessible = true }.get(o)
        val views = (notification.contentView ?: notification.bigContentView)!!
        val actions = field(views, RemoteViews::class.java, "mActions") as List<*>
        val action = Class.forName("android.widget.RemoteViews\$Action")
        val click = actions.filterNotNull().single {
            it.javaClass.simpleName == "SetOnClickResponse" && field(it, action, "mViewId") == id
        }
        val response = field(click, click.javaClass, "mResponse")!!
        return shadowOf(field(response, RemoteViews.RemoteResponse::class.java, "mPendingIntent") as PendingIntent).savedIntent
    }
}

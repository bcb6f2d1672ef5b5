package org.galsavik.meet.dashboard

import androidx.work.Configuration
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import android.app.Notification
import android.app.NotificationManager
import org.galsavik.meet.AppUnderTest
import org.galsavik.meet.MainApplication
import org.galsavik.meet.AppUnderTest.call
import org.galsavik.meet.AppUnderTest.until
import org.galsavik.meet.SignedInTest
import org.galsavik.meet.conference.Conference
import org.galsavik.meet.conference.view.activity.JioConferenceActivity
import org.galsavik.meet.dashboard.ui.DashboardActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.galsavik.meet.videocall.view.activity.BottomActionBarStartCallTrue
import org.galsavik.meet.videocall.view.activity.VideoCallingActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Job 72, an incoming call: the friend's app calls me through the stand-in, my app (its socket
 * opened by the dashboard) rings with the call notification, and answering it from the
 * ringing screen accepts the call on the server and opens the conference.
 */
@RunWith(RobolectricTestRunner::class)
class IncomingCallTest : SignedInTest() {

    @Test
    fun friendsCallRingsAndAnswerAcceptsIt() {
        val app = RuntimeEnvironment.getApplication() as MainApplication
        // WorkManager as the app configures it (its Hilt worker factory), run by the test driver.
        WorkManagerTestInitHelper.initializeTestWorkManager(
            app, Configuration.Builder().setWorkerFactory(app.workerFactory).setExecutor(SynchronousExecutor()).build()
        )
        Robolectric.buildActivity(DashboardActivity::class.java).create()
        until("my socket open") { AppUnderTest.server.isOnline(me.id) }

        // The friend's app calls me with the payload its VideoCallAdapter builds.
        val sent = call("POST", "/api/call",
            """{"event":"call","data":{"users":[{"userId":"${me.id}"}],"owner":"Ravi","title":"Asha Rao","isOneToOneCall":true,""" +
                """"is_disconnect":"false","group_id":"0","time":${System.currentTimeMillis()},"participantEndPointType":"Android"}}""",
            friend.jwt).asJsonObject
        val historyId = sent.get("historyId").asString

        // The app in the background rings: CallNotificationWorker posts the call notification,
        // whose full-screen intent is the ringing screen.
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        until("the ringing notification", { notifications.allNotifications }) {
            notifications.allNotifications.any { it.category == Notification.CATEGORY_CALL }
        }
        val ringing = shadowOf(notifications.allNotifications.single { it.category == Notification.CATEGORY_CALL }.fullScreenIntent).savedIntent
        assertEquals(VideoCallingActivity::class.java.name, ringing.component?.className)
        assertEquals(friend.id, ringing.getStringExtra("owner_id"))

        // Answering with video on the ringing screen accepts the call and opens the conference.
        while (shadowOf(app).nextStartedActivity != null) Unit
        val screen = Robolectric.buildActivity(VideoCallingActivity::class.java, ringing).create().get()
        BottomActionBarStartCallTrue(screen).invoke()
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
     * and its answer accepts the call. The app is put in front the way its process lifecycle does
     * on a resumed screen, which the device-security check does not let a screen reach here.
     */
    @Test
    fun callToTheAppInFrontOpensTheRingingScreen() {
        val app = RuntimeEnvironment.getApplication() as MainApplication
        Robolectric.buildActivity(DashboardActivity::class.java).create()
        until("my socket open") { AppUnderTest.server.isOnline(me.id) }
        while (shadowOf(app).nextStartedActivity != null) Unit
        app.isIsAppForeground = true

        val historyId = call("POST", "/api/call",
            """{"event":"call","data":{"users":[{"userId":"${me.id}"}],"owner":"Ravi","title":"Asha Rao","isOneToOneCall":true,""" +
                """"is_disconnect":"false","group_id":"0","time":${System.currentTimeMillis()}}}""", friend.jwt)
            .asJsonObject.get("historyId").asString
        val started = mutableListOf<android.content.Intent>()
        AppUnderTest.pump(app, started) { started.any { it.component?.className == VideoCallingActivity::class.java.name } }
        val ringing = started.single { it.component?.className == VideoCallingActivity::class.java.name }
        assertEquals(friend.id, ringing.getStringExtra("owner_id"))

        val screen = Robolectric.buildActivity(VideoCallingActivity::class.java, ringing).create().get()
        BottomActionBarStartCallTrue(screen).invoke()
        until("the call accepted on the server") {
            call("GET", "/api/calls/$historyId", null, friend.jwt).asJsonObject
                .getAsJsonObject("userStatus").get(me.id)?.asString == "accepted"
        }
    }
}

package org.galsavik.meet.videocall

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import org.galsavik.meet.MainApplication
import org.galsavik.meet.SignedIn
import org.galsavik.meet.SignedIn.call
import org.galsavik.meet.SignedIn.until
import org.galsavik.meet.SignedInTest
import org.galsavik.meet.common.util.VideoCallUtils
import org.galsavik.meet.conference.view.activity.JioConferenceActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Job 72: a friend's call reaches the app over its socket while no screen is in front; the app
 * rings with the call notification (CallNotificationWorker), and answering (audio, as the
 * notification's answer action does through VideoCallUtils.startJioConferenceActivity) accepts the
 * call on the server and opens the conference. The conference's media engine is outside: the test
 * stops at the conference screen's start.
 */
@RunWith(RobolectricTestRunner::class)
class IncomingCallTest : SignedInTest() {

    @Test
    fun callRingsAndIsAnswered() {
        val app = RuntimeEnvironment.getApplication() as MainApplication
        val pre = app.sharedPreferencesManager
        app.webSocketManager.initializeSocket()
        until("the socket signed in") { app.webSocketManager.isConnected() && SignedIn.server.isOnline(me.id) }

        call("POST", "/api/getroom", "{}", friend.jwt)
        val history = call("POST", "/api/call", """{"users":["${me.id}"],"title":""}""", friend.jwt).asJsonObject
        val historyId = history.get("historyId").asString

        val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        until("the call ringing", {
            "notifications=${notifications.allNotifications.size} history=${pre.getGetHistoryId()} work=" +
                androidx.work.WorkManager.getInstance(app).getWorkInfosByTag(org.galsavik.meet.worker.CallNotificationWorker::class.java.name).get()
        }) { notifications.allNotifications.isNotEmpty() && pre.getPushNotificationDetails.orEmpty().isNotEmpty() }
        assertEquals(historyId, pre.getGetHistoryId())

        val payload = VideoCallUtils.parseCallNotificationPayload(pre.getPushNotificationDetails, app, pre)
        assertNotNull(payload)
        VideoCallUtils.startJioConferenceActivity(0, false, payload!!, app, pre, app.socketApiAdapter)
        val started = mutableListOf<Intent>()
        until("the conference started") {
            while (true) started += shadowOf(app).nextStartedActivity ?: break
            started.any { it.component?.className == JioConferenceActivity::class.java.name }
        }
        until("the call accepted on the server") {
            call("GET", "/api/calls/$historyId", null, friend.jwt).toString().contains("\"${me.id}\":\"accepted\"")
        }
    }
}

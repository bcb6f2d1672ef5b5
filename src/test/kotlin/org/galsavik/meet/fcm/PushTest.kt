package org.galsavik.meet.fcm

import android.app.NotificationManager
import android.content.Context
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import com.google.firebase.messaging.RemoteMessage
import java.util.concurrent.TimeUnit
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import org.galsavik.meet.MainApplication
import org.galsavik.meet.AppUnderTest
import org.galsavik.meet.AppUnderTest.until
import org.galsavik.meet.SignedInTest
import org.galsavik.meet.dashboard.ui.DashboardActivity
import org.galsavik.meet.fcm.persenter.implementor.MyFirebaseMessagingService
import org.galsavik.meet.worker.SendFcmWorker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Push notifications: the messaging service gets a new token and SendFcmWorker, run by
 * WorkManager once the network is there, registers it for this device on the server; chat,
 * upcoming-meeting and missed-call pushes become notifications; a call reaching a user already in
 * a call is answered busy. Firebase itself (token issue and
 * delivery) is outside: the test hands the service the token and the messages as Firebase would.
 */
@RunWith(RobolectricTestRunner::class)
class PushTest : SignedInTest() {

    private val app get() = RuntimeEnvironment.getApplication() as MainApplication

    private fun service() = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()

    private fun push(event: String, data: String? = null, body: String? = null) = RemoteMessage.Builder("meet@fcm")
        .addData("event", event)
        .apply { if (data != null) addData("data", data) }
        .apply { if (body != null) addData("title", body) }
        .build()

    private fun notifications() =
        shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications

    @Test
    fun newTokenIsRegisteredAndChatPushIsNotified() {
        // WorkManager as the app configures it (its Hilt worker factory), run by the test driver.
        WorkManagerTestInitHelper.initializeTestWorkManager(
            app, Configuration.Builder().setWorkerFactory(app.workerFactory).setExecutor(SynchronousExecutor()).build()
        )
        val service = service()

        // The new token is kept and SendFcmWorker queued with it; once the network is there it
        // registers the token with the server.
        service.onNewToken("fcm-token-1")
        assertEquals("fcm-token-1", app.sharedPreferencesManager.getGetGCMToken())
        val work = WorkManager.getInstance(app)
        val queued = work.getWorkInfosForUniqueWork(SendFcmWorker.WORKER_UNIQUE_NAME).get().single()
        WorkManagerTestInitHelper.getTestDriver(app)!!.setAllConstraintsMet(queued.id)
        until("the token registered", { work.getWorkInfoById(queued.id).get() }) {
            work.getWorkInfoById(queued.id).get()!!.state == WorkInfo.State.SUCCEEDED
        }
        assertEquals(listOf("fcm-token-1"), AppUnderTest.server.pushDevices(me.id).map { it.get("deviceToken").asString })

        val message = """{"threadId":"t-1","creatorsName":"Ravi","messageComponent":{"text":"Lunch at one?"}}"""
        service.onMessageReceived(push("chatMessage", message))
        val shown = notifications().single()
        assertEquals("Ravi", shadowOf(shown).contentTitle.toString())
        assertEquals("Lunch at one?", shadowOf(shown).contentText.toString())
    }

    @Test
    fun upcomingMeetingAndMissedCallPushesAreNotified() {
        val service = service()
        val utc = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH).apply { timeZone = TimeZone.getTimeZone("UTC") }
        fun meeting(id: String, topic: String) = """{"_id":"m-$id","lorlaniaId":"$id","topic":"$topic",
            "startTime":"${utc.format(Date(System.currentTimeMillis() + 600_000))}",
            "endTime":"${utc.format(Date(System.currentTimeMillis() + 2_400_000))}",
            "host":{"_id":"${friend.id}","name":"Ravi","lname":"Kumar"}}"""

        // A reminder of a meeting I'm about to join offers Join and opens it from the dashboard.
        service.onMessageReceived(push("upcomingMeeting", meeting("1234567890", "Design review")))
        val reminder = notifications().single()
        assertEquals("Design review", shadowOf(reminder).contentTitle.toString())
        assertEquals("Join", reminder.actions.single().title.toString())
        val open = shadowOf(reminder.contentIntent).savedIntent
        assertEquals(DashboardActivity::class.java.name, open.component?.className)
        assertEquals("1234567890", open.getStringExtra("jio_meet_id"))

        // No reminder for the meeting I'm in.
        app.activeMeetingId = "5555555555"
        service.onMessageReceived(push("upcomingMeeting", meeting("5555555555", "Stand-up")))
        assertEquals(1, notifications().size)

        // A missed call is told with the push's text.
        service.onMessageReceived(push("missedCall", body = "Missed call from Ravi Kumar"))
        val missed = notifications().single { it != reminder }
        assertEquals("Missed call from Ravi Kumar", shadowOf(missed).contentText.toString())
        assertTrue(shadowOf(missed).contentTitle.isNotEmpty())
    }

    @Test
    fun callPushWhileInACallAnswersBusy() {
        // The caller's device listens on its socket.
        val (socket, callerHears) = AppUnderTest.openSocket(friend)
        try {
            until("the caller's socket") { AppUnderTest.server.isOnline(friend.id) }
            app.sharedPreferencesManager.setUserIsInActiveCall(true)
            service().onMessageReceived(push("call", """{"owner_id":"${friend.id}","room":"room-7","title":"Ravi"}"""))
            val busy = generateSequence { callerHears.poll(20, TimeUnit.SECONDS) }
                .first { it.get("event").asString == "generic" }.getAsJsonObject("data")
            assertEquals("InAnotherCallNotification", busy.get("eventType").asString)
            assertEquals("room-7", busy.get("roomKey").asString)
            assertEquals(me.id, busy.get("fromUserId").asString)
        } finally {
            socket.close(1000, null)
        }
    }
}

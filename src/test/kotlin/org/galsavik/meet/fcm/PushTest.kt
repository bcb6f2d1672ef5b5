package org.galsavik.meet.fcm

import android.app.NotificationManager
import android.content.Context
import com.google.firebase.messaging.RemoteMessage
import org.galsavik.meet.SignedInTest
import org.galsavik.meet.fcm.persenter.implementor.MyFirebaseMessagingService
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Job 48, push notifications: the messaging service gets a new token and queues SendFcmWorker to
 * register it for this device; a chat push becomes a notification with the sender and the text. Firebase itself (token issue and delivery) is outside: the test hands the service the
 * token and the message as Firebase would.
 */
@RunWith(RobolectricTestRunner::class)
class PushTest : SignedInTest() {

    @Test
    fun newTokenIsRegisteredAndChatPushIsNotified() {
        val app = RuntimeEnvironment.getApplication()
        val service = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()

        // The new token is kept and SendFcmWorker queued with it, to register it once the network
        // is there (WorkManager does not run work under this test runner: the worker's call to the
        // server is not reached here).
        service.onNewToken("fcm-token-1")
        val pre = (app as org.galsavik.meet.MainApplication).sharedPreferencesManager
        assertEquals("fcm-token-1", pre.getGetGCMToken())
        val queued = androidx.work.WorkManager.getInstance(app)
            .getWorkInfosForUniqueWork(org.galsavik.meet.worker.SendFcmWorker.WORKER_UNIQUE_NAME).get()
        assertEquals(listOf(androidx.work.WorkInfo.State.ENQUEUED), queued.map { it.state })

        val message = """{"threadId":"t-1","creatorsName":"Ravi","messageComponent":{"text":"Lunch at one?"}}"""
        service.onMessageReceived(
            RemoteMessage.Builder("meet@fcm").addData("event", "chatMessage").addData("data", message).build()
        )
        val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications
        val shown = notifications.single()
        assertEquals("Ravi", shadowOf(shown).contentTitle.toString())
        assertEquals("Lunch at one?", shadowOf(shown).contentText.toString())
    }
}

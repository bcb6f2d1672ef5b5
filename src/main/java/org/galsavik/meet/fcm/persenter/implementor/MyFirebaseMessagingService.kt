/*
 * A Firebase messaging service that stores each new push token and queues its upload once a JWT is
 * present. Each push is routed by its "event" name, compared ignoring case, to the call,
 * missed-call, chat or upcoming-meeting handling. Other names are ignored, and any exception
 * during handling goes to LorlaNiaExceptionHandler. A call push cancels the ringing, answers busy
 * over the socket, or goes to InComingCallUtility. A chat push is announced on EventBus before its
 * notification is posted. `registerToken` uses the same unique work name and REPLACE policy as
 * FirebaseTokenInitializerImpl, so both paths share one pending upload.
 */
package org.galsavik.meet.fcm.persenter.implementor

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import androidx.core.app.NotificationCompat
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.galsavik.meet.lite.R
import com.google.firebase.messaging.RemoteMessage
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.galsavik.meet.common.utilities.LorlaNiaExceptionHandler
import org.galsavik.meet.fcm.helper.NotificationHelper
import org.galsavik.meet.libraries.eventbus.EventBus
import org.galsavik.meet.libraries.logs.Logger
import org.galsavik.meet.meeting.data.repository.MeetingRepository
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager
import org.galsavik.meet.socket.models.ChatNotificationReceived
import org.galsavik.meet.socket.socket.SocketApiAdapter
import org.galsavik.meet.videocall.view.activity.InComingCallUtility
import org.galsavik.meet.worker.SendFcmWorker
import org.json.JSONArray
import org.json.JSONObject

/**
 * Receives the FCM token and the pushes. A push carries, as the socket messages do, an "event"
 * name and its "data" (a JSON string); without "data" the other keys of the push are the data.
 */
@AndroidEntryPoint
class MyFirebaseMessagingService : Hilt_MyFirebaseMessagingService() {

    @Inject
    lateinit var repository: MeetingRepository

    @Inject
    lateinit var sharedPreferencesManager: SharedPreferencesManager

    @Inject
    lateinit var socketApiAdapter: SocketApiAdapter

    /**
     * The token is kept in preferences, where DefaultFCMRepository reads it; SendFcmWorker sends
     * it once the user is signed in.
     */
    override fun onNewToken(token: String) {
        super.onNewToken(token)
        sharedPreferencesManager.setGCMToken(token)
        // A stored JWT is taken as the sign-in signal; without one, the token waits in preferences
        // for the sign-in path.
        if (!sharedPreferencesManager.getGetJwtToken().isNullOrEmpty()) {
            registerToken(applicationContext, token)
        }
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        try {
            val pushData = remoteMessage.data
            // A push without "event" gets "", which matches no branch below and is ignored.
            val event = pushData["event"] ?: ""
            // Without "data", the whole push map is turned into JSON, so
            // {"event":"call","room":"r1"} yields a payload that still contains the "event" key.
            val payload = pushData["data"] ?: JSONObject(pushData as Map<*, *>).toString()
            Logger.debug(TAG, "push received: $event")
            when {
                event.equals("call", true) -> onCallPush(payload)
                // The notification body is preferred; otherwise the payload's "title" is used, and
                // payload JSON that cannot be parsed ends in the catch below.
                event.equals("missedCall", true) -> NotificationHelper.missedCallNotification(
                    this, sharedPreferencesManager,
                    remoteMessage.notification?.body ?: JSONObject(payload).optString("title")
                )
                event.equals("chatMessage", true) -> onChatPush(payload, remoteMessage.notification)
                event.equals("upcomingMeeting", true) ->
                    NotificationHelper.createScheduleLorlaNiaNotification(this, payload, sharedPreferencesManager)
            }
        } catch (e: Exception) {
            // A bad payload is reported here instead of crashing the service.
            LorlaNiaExceptionHandler.handle(e)
        }
    }

    /**
     * A call that the caller cut ends the ringing; a call reaching a user who is already in a call
     * is answered busy; any other goes to the incoming call screen.
     */
    private fun onCallPush(payload: String) {
        val callJson = JSONObject(payload)
        // Compared ignoring case, so "TRUE" counts; a missing key yields "", which is not a
        // disconnect.
        if (callJson.optString("is_disconnect").equals("true", true)) {
            NotificationHelper.cancelCallNotification(this, sharedPreferencesManager)
            return
        }
        if (sharedPreferencesManager.getGetUserIsInActiveCall()) {
            // The busy reply goes to the caller's owner_id, wrapped in an array, for the push's
            // room; the incoming-call screen is never shown.
            socketApiAdapter.callBusy(JSONArray().put(callJson.optString("owner_id")), callJson.optString("room"))
            return
        }
        InComingCallUtility.processCallPayload(applicationContext, payload, true, sharedPreferencesManager, 0)
    }

    private fun onChatPush(payload: String, notification: RemoteMessage.Notification?) {
        val message = JSONObject(payload)
        val conversationId = message.optString("threadId")
        // Listeners hear of the conversation before, and regardless of whether, the notification
        // is posted.
        EventBus.publish(ChatNotificationReceived(conversationId))
        // The push's own notification title and body win over the message fields.
        val title = notification?.title ?: message.optString("creatorsName")
        val body = notification?.body
            ?: message.optJSONObject("messageComponent")?.optString("text") ?: ""
        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val channelId = sharedPreferencesManager.getGetChatNotificationChannelID()
        // The channel is set up on each chat push, before a notification is posted to it.
        NotificationHelper.createNotificationChannel(notificationManager, this, channelId, sharedPreferencesManager)
        // With no launch intent for the package, the notification is posted without a tap action.
        val pendingIntent = packageManager.getLaunchIntentForPackage(packageName)?.let {
            // The request code comes from the conversation, so each conversation keeps its own
            // PendingIntent, and FLAG_UPDATE_CURRENT refreshes it for a newer message.
            PendingIntent.getActivity(
                this, conversationId.hashCode(), it,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
        }
        val builder = NotificationCompat.Builder(this, channelId)
            .setSmallIcon(R.drawable.ic_notification_small_icon)
            .setContentTitle(title)
            .setContentText(body)
            .setStyle(NotificationCompat.BigTextStyle().bigText(body))
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
        // One entry per conversation: a newer message replaces the older one.
        notificationManager.notify(conversationId.hashCode(), builder.build())
    }

    companion object {
        const val TAG = "MyFirebaseMessagingService"

        /**
         * Queues SendFcmWorker once per token; a newer token replaces a pending one.
         */
        @JvmStatic
        fun registerToken(context: Context, token: String) {
            // The upload waits for a connected network.
            val request = OneTimeWorkRequestBuilder<SendFcmWorker>()
                .setInputData(workDataOf(SendFcmWorker.FCM_ID_KEY to token))
                .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                .build()
            // REPLACE under the shared unique name drops a pending upload, so only the newest
            // token is sent.
            WorkManager.getInstance(context)
                .enqueueUniqueWork(SendFcmWorker.WORKER_UNIQUE_NAME, ExistingWorkPolicy.REPLACE, request)
        }
    }
}

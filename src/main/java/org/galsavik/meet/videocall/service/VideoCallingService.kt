/*
 * Keeps a foreground service alive with a notification while a video call is going on, and ends
 * the call if the app is swiped out of recent tasks. onCreate builds the notification and calls
 * startForeground. onStartCommand saves the caller's owner id and room key from the start intent.
 * onTaskRemoved then runs disconnectCall, which reads those two fields. stopCallingService stops
 * the service without running disconnectCall, because only onTaskRemoved calls it.
 */
package org.galsavik.meet.videocall.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import com.galsavik.meet.lite.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.galsavik.meet.common.extensions.Extensions
import org.galsavik.meet.common.extensions.NotificationChannelExtensions
import org.galsavik.meet.libraries.eventbus.EventBus
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager
import org.galsavik.meet.socket.models.FinishVideoActivity
import org.galsavik.meet.videocall.view.activity.VideoCallingUtility
import org.json.JSONArray
import org.json.JSONException
import unnamed.ComposeHelpers

@AndroidEntryPoint
class VideoCallingService : Hilt_VideoCallingService() {

    private var mNM: NotificationManager? = null

    companion object {
        /**
         * Callers must put the owner id and room key under these keys on the start intent, because
         * onStartCommand reads them from there.
         */
        const val EXTRA_OWNER_ID = "extra_owner_id"
        const val EXTRA_ROOM_KEY = "extra_room_key"
        /**
         * stopService ends the service through the normal destroy path, so none of the cleanup in
         * disconnectCall happens on this route.
         */
        fun stopCallingService(context: Context) {
            val stopIntent = Intent(context, VideoCallingService::class.java)
            context.stopService(stopIntent)
        }
    }

    /**
     * These stay null until onStartCommand runs, and they become null again when an intent arrives
     * without the extras.
     */
    private var ownerId: String? = null
    private var roomKey: String? = null

    @Inject
    lateinit var videoCallUtility: VideoCallingUtility

    @Inject
    lateinit var sharedPreferencesManager: SharedPreferencesManager

    /**
     * Returning null means clients can only start the service; they cannot bind to it.
     */
    override fun onBind(arg0: Intent?): IBinder? {
        return null
    }


    /**
     * Clears the stored call flags before notifying the other side, then resets history and asks
     * for a recents refresh. Publishing FinishVideoActivity last lets any subscribed screen close
     * after the state is already reset.
     */
    private fun disconnectCall() {
        try {
            sharedPreferencesManager.setPushNotificationDetails("")
            sharedPreferencesManager.setInCallFlag(false)
            // The list holds the remote owner id and then the local owner id from preferences. The
            // remote id can be null if no start intent supplied it.
            val users= JSONArray()
            users.put(ownerId)
            users.put(sharedPreferencesManager.getOwnerId)
            videoCallUtility.callCutNotification(users,roomKey)
            sharedPreferencesManager.setHistoryId("")
            sharedPreferencesManager.setIsRefreshRecents(true)
            videoCallUtility.dismissRingTone()
            val finishJioConferenceActivity= FinishVideoActivity()
            finishJioConferenceActivity.message =
                "finishJioConferenceActivity"
            EventBus.publish(finishJioConferenceActivity)

        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    private fun showNotification() {

        val channelId = ComposeHelpers.getOrDefault(
            "JIO_MEET_UPCOMING_NOTIFICATION_CHANNEL",
            Extensions.randomString()
        )

        // On API 26 and later a notification must belong to a channel, so the channel is
        // registered before the builder uses its id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannelExtensions.ensureNotificationChannels()

            val notificationChannel =
                NotificationChannel(channelId, getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH)
            val notificationManager =
                getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(notificationChannel)
        }

        val applicationContext = applicationContext

        val contentBuilder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationCompat.Builder(
                applicationContext,
                channelId
            )
        } else {
            // Builders on older APIs take no channel id, since channels do not exist there.
            NotificationCompat.Builder(applicationContext)
        }

        contentBuilder.setSmallIcon(R.drawable.ic_notification_small_icon)
            .setContentTitle(
                getString(
                    R.string.call_incoming_decline
                )
            )

        val notification = contentBuilder.build()

        // Promotes the service to the foreground with notification id 1, which makes the system
        // less likely to kill it during a call.
        startForeground(1, notification)
    }

    override fun onCreate() {
        super.onCreate()
        mNM = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // Runs once per service instance, before the first onStartCommand.
        showNotification()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        ownerId = intent?.getStringExtra(EXTRA_OWNER_ID)
        roomKey = intent?.getStringExtra(EXTRA_ROOM_KEY)
        // START_STICKY lets the system recreate the service after it is killed. In that case
        // onStartCommand can receive a null intent, which sets ownerId and roomKey back to null.
        return START_STICKY
    }

    // Ends the ongoing call when the app is removed from recent tasks.
    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)
        // disconnectCall uses whatever ownerId and roomKey the last onStartCommand stored.
        disconnectCall()
    }
}

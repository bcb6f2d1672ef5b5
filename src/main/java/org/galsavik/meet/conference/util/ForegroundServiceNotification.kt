/*
 * Builds the call notification that a foreground service shows, and reposts it when its text
 * changes. createNotification registers the channel first, then chooses icons and intent flags
 * based on whether the call is a screen share. It wraps an intent that opens JioConferenceActivity
 * in a PendingIntent and returns the built Notification. updateNotification reuses that path with
 * a localized title and posts the result under a fixed id.
 */
package org.galsavik.meet.conference.util

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Build
import androidx.core.app.NotificationCompat
import com.galsavik.meet.lite.R
import org.galsavik.meet.common.extensions.Extensions
import org.galsavik.meet.conference.view.activity.JioConferenceActivity

object ForegroundServiceNotification {
    /*
    * this method creates notification channel.
    * */
    private fun createChannel(context: Context) {
        // Notification channels exist only from API 26. On older devices no channel is created,
        // and the priority and defaults set on the builder decide how the notification behaves.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The user-visible name of the notification channel.
            val name: CharSequence = context.getString(R.string.app_name_alert)
            // Create a notification and set notification channel as "Heads-up"
            val notificationChannel = NotificationChannel(
                "LorlaNia notification channel",
                name,
                NotificationManager.IMPORTANCE_HIGH
            )
            // Vibration, public lockscreen visibility and the badge setting are fixed when the
            // channel is first created. Later calls with the same id do not change them on an
            // existing channel.
            notificationChannel.enableVibration(true)
            notificationChannel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
            // disables badging
            notificationChannel.setShowBadge(false)
            // Set the created notification channel for the Notification Manager.
            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(notificationChannel)
        }
    }

    /*
  * this method create foreground service notification.
  * */
    fun createNotification(
        context: Context,
        contentText: String?,
        titleText: String?,
        isScreenShareNotification: Boolean,
    ): Notification {
        // The intent has no extras, so a tap only brings up JioConferenceActivity.
        val notificationIntent = Intent(context, JioConferenceActivity::class.java)
        val mBuilder =
            NotificationCompat.Builder(context, "LorlaNia notification channel")
        // The channel is registered before build so that, on API 26 and later, the notification is
        // posted to a channel that already exists. The builder only stores the channel id string,
        // so building it first is harmless.
        createChannel(context)
        if (!isScreenShareNotification) {
            mBuilder.setLargeIcon(
                BitmapFactory.decodeResource(
                    context.resources,
                    R.mipmap.ic_launcher
                )
            )
            mBuilder.setSmallIcon(R.drawable.ic_notification_small_icon)
            // setFlags replaces any flags already on the intent, while addFlags in the
            // screen-share branch adds to them.
            notificationIntent.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT)
        } else {
            mBuilder.setLargeIcon(
                BitmapFactory.decodeResource(
                    context.resources,
                    R.drawable.ic_share_screen
                )
            )
            mBuilder.setSmallIcon(R.drawable.ic_share)
            notificationIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        }
        var resultPendingIntent: PendingIntent
        // FLAG_IMMUTABLE was added in API 23, so older versions pass only FLAG_UPDATE_CURRENT.
        // Request code 0 and the same intent mean each call updates one shared PendingIntent
        // rather than creating a new one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            resultPendingIntent =
                PendingIntent.getActivity(
                    context, 0, notificationIntent,
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                )
        } else {
            resultPendingIntent =
                PendingIntent.getActivity(
                    context, 0, notificationIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT
                )
        }
        mBuilder.setContentTitle(titleText).setContentText(contentText)

        // BigTextStyle shows the full contentText when the notification is expanded. The category,
        // visibility and maximum priority mark it as a high-priority public call notification.
        mBuilder.setStyle(
            NotificationCompat.BigTextStyle()
                .bigText(contentText)
        ).setContentIntent(
            resultPendingIntent
        ).setDefaults(
            Notification.DEFAULT_ALL
        ).setPriority(NotificationCompat.PRIORITY_MAX).setVisibility(
            NotificationCompat.VISIBILITY_PUBLIC
        ).setCategory(
            NotificationCompat.CATEGORY_CALL
        )
            .setChannelId("LorlaNia notification channel").setAutoCancel(true)
        return mBuilder.build()
    }

    /*
* updates  call notification.
* */
    fun updateNotification(context: Context, contentText: String?) {
        val notification = createNotification(
            context, contentText, Extensions.getStringByLocale(
                context,
                R.string.lorlaNia_video_call
            ), false
        )
        var notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Posting again with the same id replaces the notification that is already shown instead
        // of adding a new one.
        notificationManager.notify(125123, notification)
    }
}

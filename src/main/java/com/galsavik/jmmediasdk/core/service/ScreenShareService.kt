/*
 * Runs a started Android service that puts itself in the foreground with a notification in a
 * channel with id share; on API 29 and later it declares the media-projection foreground type.
 * onCreate registers the channel and calls startForeground before any start command arrives.
 * onStartCommand then records the application context and the start intent in public fields for
 * other code to read.
 */
package com.galsavik.jmmediasdk.core.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.pm.ServiceInfo
import android.content.Context
import android.content.Intent
import android.media.projection.MediaProjection
import android.os.Build
import android.os.IBinder
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import org.galsavik.meet.common.extensions.NotificationChannelExtensions

class ScreenShareService : Service() {
    /**
     * Both stay null until the first onStartCommand. Because of START_STICKY, a restart after the
     * process is killed can deliver a null intent, which then overwrites mIntent.
     */
    var mContext: Context? = null
    var mIntent: Intent? = null

    override fun onCreate() {
        val notification: Notification
        val channelId = "share"

        // Notification channels exist only from API 26. The channel must be registered before a
        // notification is posted to it, so this runs before the builder and startForeground.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannelExtensions.prepareNotificationChannel()
            val channel: NotificationChannel? = NotificationChannelExtensions.createChannel(channelId)
            val notificationManager: NotificationManager =
                    getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel!!)
        }


        // On API 26 and later the builder's channel id must match the channel registered above;
        // below 26 NotificationCompat ignores it.
        notification =
                NotificationCompat.Builder(this, channelId)
                        .setContentTitle("")
                        .setContentText("")
            .build()


        // On API 29+ startForeground names the media-projection type; on 26 to 28
        // startForeground uses id 1; below 26 the service is not made foreground here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            startForeground(1, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PROJECTION)
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForeground(1, notification)
            }
        }
    }

    /**
     * START_STICKY asks the system to recreate the service after it is killed and call this again,
     * possibly with a null intent.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        mContext = this.applicationContext
        mIntent = intent
        return START_STICKY
    }

    /**
     * Returning null means clients cannot bind; the service is only started.
     */
    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    class MediaProjectionCallback : MediaProjection.Callback() {
        override fun onStop() {
        }
    }

    companion object {
        private val TAG = "JMMedia_ScreenShareService"
    }
}

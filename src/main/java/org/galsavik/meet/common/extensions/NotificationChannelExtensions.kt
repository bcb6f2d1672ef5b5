/*
 * Creates NotificationChannel objects with fixed ids and importance levels and applies sound,
 * light, vibration and badge settings to them. Nothing here registers a channel with
 * NotificationManager; the caller does that afterwards. The configure and enable methods change a
 * channel passed in, so they must run before registration, because once a channel exists the
 * system ignores most later changes to its behaviour.
 */
package org.galsavik.meet.common.extensions

import android.app.Activity
import android.app.KeyguardManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.graphics.Color

/**
 * Builds the app's notification channels (API 26 and later).
 */
object NotificationChannelExtensions {

    /**
     * These ids should stay fixed, since a different id makes a new channel beside the old one.
     */
    const val DEFAULT_CHANNEL_ID = "JIO_MEET_DEFAULT_NOTIFICATION_CHANNEL"
    const val CALL_CHANNEL_ID = "JIO_MEET_CALL_NOTIFICATION_CHANNEL"
    const val STATUS_CHANNEL_ID = "JIO_MEET_STATUS_NOTIFICATION_CHANNEL"

    // The prepare calls mark where a channel is about to be built; channels need nothing set up
    // beforehand, so they do no work.
    @JvmStatic
    fun prepare() {}

    @JvmStatic
    fun prepareChannel() {}

    @JvmStatic
    fun prepareCallChannel() {}

    @JvmStatic
    fun prepareNotificationChannel() {}

    @JvmStatic
    fun ensureNotificationChannels() {}

    @JvmStatic
    @JvmOverloads
    fun createChannel(
        channelId: String = DEFAULT_CHANNEL_ID,
        name: String = channelId,
        importance: Int = NotificationManager.IMPORTANCE_HIGH
    ): NotificationChannel = NotificationChannel(channelId, name, importance)

    @JvmStatic
    fun createDefaultChannel(): NotificationChannel = createChannel(DEFAULT_CHANNEL_ID)

    @JvmStatic
    fun createCallChannel(title: String): NotificationChannel =
        createChannel(CALL_CHANNEL_ID, title, NotificationManager.IMPORTANCE_HIGH)

    /**
     * Low importance means status notices make no sound.
     */
    @JvmStatic
    fun createStatusChannel(name: String): NotificationChannel =
        createChannel(STATUS_CHANNEL_ID, name, NotificationManager.IMPORTANCE_LOW)

    /** A quiet channel: no sound, no vibration, no badge. */
    @JvmStatic
    fun configureStatusChannel(channel: NotificationChannel) {
        channel.setSound(null, null)
        channel.enableVibration(false)
        channel.setShowBadge(false)
    }

    @JvmStatic
    fun enableLights(channel: NotificationChannel) {
        channel.enableLights(true)
        channel.lightColor = Color.BLUE
    }

    @JvmStatic
    fun enableVibration(channel: NotificationChannel) {
        channel.enableVibration(true)
    }

    @JvmStatic
    fun enableBadge(channel: NotificationChannel) {
        channel.setShowBadge(true)
    }

    @JvmStatic
    fun dismissKeyguard(keyguardManager: KeyguardManager, activity: Activity) {
        // This call needs API 26 or later, and the null callback means the outcome of the request
        // is not reported back.
        keyguardManager.requestDismissKeyguard(activity, null)
    }
}

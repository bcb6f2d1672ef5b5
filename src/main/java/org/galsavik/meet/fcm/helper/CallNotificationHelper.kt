/*
 * Shows an incoming-call notification and drives the ringtone, vibration and timeout that go with
 * it, all held as shared state in one singleton. showCallNotification is the entry point: it posts
 * timer and ringtone setup to the main looper, then builds and posts a custom heads-up
 * notification whose buttons and full-screen intent open TransparentCallNotificationActivity with
 * the payload. initRingtone loads the tone and vibrator and hands them to checkDeviceMode, which
 * picks vibrate-only or vibrate-and-ring from the ringer mode. Playback ends through stopRingtone,
 * reached from the 42-second timeout, the ring timer's end or removeNotification.
 */
package org.galsavik.meet.fcm.helper

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioManager
import android.media.Ringtone
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.os.Vibrator
import android.widget.RemoteViews

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat

import com.galsavik.meet.lite.R

import java.util.Random

import org.galsavik.meet.MainApplication
import org.galsavik.meet.common.activity.TransparentCallNotificationActivity
import org.galsavik.meet.common.extensions.Extensions
import org.galsavik.meet.common.extensions.NotificationChannelExtensions
import org.galsavik.meet.common.utilities.LorlaNiaExceptionHandler
import org.galsavik.meet.common.utilities.Log
import org.galsavik.meet.libraries.logs.Logger
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager
import org.galsavik.meet.settings.model.VibrationType

object CallNotificationHelper {

    /**
     * The fields below are shared by every call, so a second showCallNotification overwrites the
     * timers, tone and vibrator of the first.
     */
    private const val TAG = "CallNotificationHelper"
    private var countDownTimer: CountDownTimer? = null
    private var ringtoneTimer: CountDownTimer? = null
    private var notificationManager: NotificationManager? = null
    private var vibratorCall: Vibrator? = null
    private var ringtone: Ringtone? = null

    private fun checkDeviceMode(
        context: Context,
        sharedPreferencesManager: SharedPreferencesManager
    ) {
        Log.d("CallNotificationWorker", "checkDeviceMode: inside")
        // VibrationType.valueOf throws if the stored preference string is not a constant name, so
        // the vibration type setting must hold an exact enum name.
        val vibrationType = Extensions.getVibrationPatternAccToType(VibrationType.valueOf(sharedPreferencesManager.getGetMeetingVibrationType()))
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager

        // The ringer mode chooses the alert: silent and vibrate modes only vibrate, normal mode
        // vibrates and also plays the tone; any other mode does neither.
        when (audioManager.ringerMode) {
            AudioManager.RINGER_MODE_SILENT -> {
                Log.d(TAG, "Silent mode")
                vibratorCall?.let { Extensions.doVibrate(it, vibrationType, 0) }
            }
            AudioManager.RINGER_MODE_VIBRATE -> {
                Log.d(TAG, "Vibrate mode")
                vibratorCall?.let { Extensions.doVibrate(it, vibrationType, 0) }
            }
            AudioManager.RINGER_MODE_NORMAL -> {
                Log.d(TAG, "Normal mode")
                vibratorCall?.let { Extensions.doVibrate(it, vibrationType, 0) }
                playRingtone()
            }
        }
    }

    /**
     * All button intents share the default request code 1 but set different actions, so they
     * resolve to separate PendingIntents; FLAG_UPDATE_CURRENT replaces their payload extra with
     * the latest call's.
     */
    private fun getPendingIntentActivity(
        context: Context,
        intent: Intent,
        reqCode: Int = 1
    ): PendingIntent {

        // FLAG_IMMUTABLE exists only from API 23, hence the version split.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PendingIntent.getActivity(
                context,
                reqCode,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )!!
        } else {
            PendingIntent.getActivity(
                context,
                reqCode,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT
            )!!
        }
    }

    /**
     * Sets up the tone from the saved ringtone URI and the vibrator; vibration and playback start
     * only when a Ringtone was obtained, so an unresolvable URI gives a silent, non-vibrating
     * call.
     */
    private fun initRingtone(
        context: Context,
        sharedPreferencesManager: SharedPreferencesManager
    ) {

        ringtone = RingtoneManager.getRingtone(
            context,
            Uri.parse(sharedPreferencesManager.getGetMeetingRingtone())
        )
        vibratorCall = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator

        ringtone?.let {
            // From API 28 the tone can loop by itself; older versions rely on startRingTimer to
            // replay it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
                ringtone?.isLooping = true
            else
                startRingTimer()
            // Must run after vibratorCall is assigned above, since checkDeviceMode vibrates
            // through it.
            checkDeviceMode(context, sharedPreferencesManager)
        }
    }

    /**
     * Exceptions from play are logged rather than thrown, so a bad tone does not stop the
     * notification from being shown.
     */
    private fun playRingtone() {
        try {
            ringtone?.let {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
                    ringtone?.isLooping = true
                else
                    startRingTimer()
                ringtone?.play()

            }
        } catch (e: Exception) {
            Logger.error("CallNotificationWorker", "Failed to play ringtone!", e)
        }
    }

    /**
     * Wires the accept-video, accept-audio and decline buttons of the given view to the
     * transparent activity, each tagged with its action name and the same payload.
     */
    private fun registerClickReceiver(
        context: Context,
        collapsedView: RemoteViews,
        payload: String
    ) {
        val intentFilter = IntentFilter()
        intentFilter.apply {
            addAction("AcceptVideo")
            addAction("AcceptAudio")
            addAction("Reject")
        }

        val audioAcceptIntent = Intent(context, TransparentCallNotificationActivity::class.java)
        audioAcceptIntent.action = "AcceptAudio"
        audioAcceptIntent.putExtra("extra_notification_payload", payload)
        val audioAcceptPendingIntent = getPendingIntentActivity(context, audioAcceptIntent)

        val videoAcceptIntent = Intent(context, TransparentCallNotificationActivity::class.java)
        videoAcceptIntent.action = "AcceptVideo"
        videoAcceptIntent.putExtra("extra_notification_payload", payload)
        val videoAcceptPendingIntent = getPendingIntentActivity(context, videoAcceptIntent)

        val rejectIntent = Intent(context, TransparentCallNotificationActivity::class.java)
        rejectIntent.action = "Reject"
        rejectIntent.putExtra("extra_notification_payload", payload)
        val rejectPendingIntent = getPendingIntentActivity(context, rejectIntent)

        collapsedView.apply {
            setOnClickPendingIntent(R.id.callAnswerVideoBtn, videoAcceptPendingIntent)
            setOnClickPendingIntent(R.id.callAnswerAudioBtn, audioAcceptPendingIntent)
            setOnClickPendingIntent(R.id.callDeclineBtn, rejectPendingIntent)
        }
    }

    /**
     * Bounds the whole call alert to 42 seconds; ticks only log the remaining seconds.
     */
    private fun startTimer() {
        countDownTimer = object : CountDownTimer(42000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                Log.d(TAG, "seconds remaining: ${millisUntilFinished / 1000}")
            }

            // On timeout the notification is cleared and sound and vibration stop even if the user
            // never acted, and the ringing flag is reset.
            override fun onFinish() {
                try {
                    notificationManager?.cancelAll()
                    stopRingtone()
                } catch ( exception : Exception) {
                    LorlaNiaExceptionHandler.handle(exception)
                }
                MainApplication.instance().isIncomingCallRinging = false
            }
        }
        countDownTimer?.start()
    }


    /**
     * Pre-API-28 replacement for looping: roughly every 3 seconds it replays the tone if it has
     * stopped, until 42 seconds pass.
     */
    private fun startRingTimer() {
        // Only the tone is stopped here; countDownTimer and vibratorCall are left running.
        ringtone?.stop()

        // Cancelling any earlier ring timer keeps repeated calls from leaving two timers replaying
        // the tone.
        ringtoneTimer?.cancel()

        ringtoneTimer = object : CountDownTimer(42000, 3000) {
            override fun onTick(millisUntilFinished: Long) {
                if (ringtone != null && ringtone?.isPlaying == false) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
                        ringtone?.isLooping = true
                    ringtone?.play()
                }

            }

            override fun onFinish() {
                stopRingtone()
            }
        }
        ringtoneTimer?.start()
    }

    /**
     * Stops every alert source: the timeout timer, the tone, the ring timer and the vibrator.
     */
    private fun stopRingtone() {

        countDownTimer?.cancel()
        try {
            // The tone is stopped and dropped only if it is currently playing; a tone that is not
            // playing keeps its reference.
            if (ringtone != null && ringtone?.isPlaying == true) {
                ringtone?.stop()
                ringtone = null
                Log.d(TAG, "ringtone stopped")
            }
            ringtoneTimer?.let {
                it.cancel()
                ringtoneTimer = null
            }

            // The vibrator is cancelled and cleared each time, so a later alert needs initRingtone
            // to fetch it again.
            vibratorCall?.cancel()
            vibratorCall = null
        } catch (exception : Exception) {
            Log.d("CallNotificationWorker", "setRingTimerHandler: exception")
            LorlaNiaExceptionHandler.handle(exception)
        }
    }

    /**
     * Public way to end an alert early; unlike the timeout, it leaves isIncomingCallRinging
     * unchanged.
     */
    fun removeNotification() {
        notificationManager?.cancelAll()
        stopRingtone()
    }

    /**
     * Needs a Context that can reach notification, audio and vibrator services; the payload is
     * passed unchanged to every intent the notification can launch.
     */
    fun showCallNotification(
        context: Context,
        notificationTitle: String,
        sharedPreferencesManager: SharedPreferencesManager,
        payload: String
    ) {

        // CountDownTimer delivers its callbacks through a Handler on the thread that created it,
        // so timers and tone start on the main looper; this runs after the notification below has
        // been built.
        Handler(Looper.getMainLooper())
            .post {
                startTimer()
                initRingtone(context, sharedPreferencesManager)
            }


        val transparentActivityIntent = Intent(
            context,
            TransparentCallNotificationActivity::class.java
        )
        // The action is what separates a tap on the notification body from the button actions when
        // TransparentCallNotificationActivity is opened.
        transparentActivityIntent.action = "NoAction"
        transparentActivityIntent.putExtra("extra_notification_payload", payload)

        notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // If android Oreo and above...
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannelId = context.getString(R.string.lorlaNia_calling)
            val notificationName = context.getString(R.string.calling_text)
            NotificationChannelExtensions.prepareChannel()
            val notificationChannel =
                NotificationChannelExtensions.createChannel(notificationChannelId).apply {
                    // Set the Notification Channel description
                    description = notificationName
                }
            notificationManager?.createNotificationChannel(notificationChannel)
        }

        // A random request code makes each call's full-screen intent a distinct PendingIntent
        // instead of reusing the previous one.
        val fullScreenPendingIntent =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                PendingIntent.getActivity(
                    context,
                    Random().nextInt(),
                    transparentActivityIntent,
                    PendingIntent.FLAG_MUTABLE
                )
            } else {
                PendingIntent.getActivity(
                    context,
                    Random().nextInt(),
                    transparentActivityIntent,
                    PendingIntent.FLAG_ONE_SHOT
                )
            }

        var userName = notificationTitle
        // Only an empty title is replaced with the default user name; a blank but non-empty title
        // is shown as is.
        if ("" == userName) {
            userName = context.getString(R.string.lorlania_user_default)
        }

        val expandedCustomView =
            RemoteViews(context.packageName, R.layout.incoming_call_notification_expanded)
        expandedCustomView.setTextViewText(R.id.answerCallText, userName)
        expandedCustomView.setTextViewText(
            R.id.callerNameCircleText,
            Extensions.getStringByLocale(context, R.string.answer_calling_text_notification)
        )

        expandedCustomView.setTextViewText(
            R.id.headerText,
            Extensions.getStringByLocale(context, R.string.header_text_notification)
        )


        val collapsedCustomView =
            RemoteViews(context.packageName, R.layout.incoming_call_notification_collapsed)
        collapsedCustomView.setTextViewText(
            R.id.headerText,
            Extensions.getStringByLocale(context, R.string.header_text_notification)
        )

        // The buttons are attached to the expanded view because that view is used for the content,
        // big and heads-up layouts below.
        registerClickReceiver(context, expandedCustomView, payload)

        val notificationBuilder =
            NotificationCompat.Builder(context, "Job progress")
                .setSmallIcon(R.drawable.ic_notification_small_icon)
                .setColor(ContextCompat.getColor(context, R.color.notification_bg_color))
                .setCustomContentView(expandedCustomView)
                .setCustomBigContentView(expandedCustomView)
                .setCustomHeadsUpContentView(expandedCustomView)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setCategory(NotificationCompat.CATEGORY_CALL)
                .setOngoing(true)
                .setStyle(NotificationCompat.DecoratedCustomViewStyle())
                .setFullScreenIntent(fullScreenPendingIntent, true)


        // The id comes from the current time cut to an Int, so each call posts a new notification
        // rather than replacing the last one.
        notificationManager?.notify(
            System.currentTimeMillis().toInt(),
            notificationBuilder.build()
        )
        // Set only after the notification is posted; the timeout resets it.
        MainApplication.instance().isIncomingCallRinging = true
    }

}

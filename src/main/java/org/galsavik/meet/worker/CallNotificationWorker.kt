/*
 * Shows an incoming-call notification from a WorkManager job and keeps the device ringing and
 * vibrating for up to 42 seconds. doWork stores the call payload in preferences and subscribes to
 * StopRingtoneNotification events. It then launches a delayed main-thread coroutine that starts
 * the missed-call timer, the ringtone and the volume receiver, and builds the custom notification
 * with accept and reject buttons. The ringtone, vibrator, timers, notification manager and caller
 * name are mutable fields shared by the two timers, the volume receiver and the stop path. Ringing
 * ends when countDownTimer finishes (the missed-call path) or when the stop event arrives; both
 * paths call onStopped and cancel the scope.
 */
package org.galsavik.meet.worker

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioManager
import android.media.Ringtone
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.CountDownTimer
import android.os.Vibrator
import android.text.TextUtils
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.galsavik.meet.lite.R
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import java.util.Random
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.galsavik.meet.MainApplication
import org.galsavik.meet.common.activity.TransparentCallNotificationActivity
import org.galsavik.meet.common.extensions.Extensions
import org.galsavik.meet.common.extensions.NotificationChannelExtensions
import org.galsavik.meet.common.util.VideoCallUtils
import org.galsavik.meet.common.utilities.LorlaNiaExceptionHandler
import org.galsavik.meet.common.utilities.Log
import org.galsavik.meet.fcm.helper.NotificationHelper
import org.galsavik.meet.libraries.audio.AudioManagerWrapper
import org.galsavik.meet.libraries.eventbus.EventBus
import org.galsavik.meet.network.di.qualifier.Default
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager
import org.galsavik.meet.notifications.data.model.StopRingtoneNotification
import org.galsavik.meet.settings.model.VibrationType
import org.galsavik.meet.socket.socket.SocketApiAdapter
import org.galsavik.meet.videocall.view.activity.CallNotificationPayload
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Hilt supplies context and workerParams through assisted injection; the preferences manager and
 * socket adapter come from the graph.
 */
@HiltWorker
class CallNotificationWorker @AssistedInject constructor(
    @Assisted private val context: Context,
    @Assisted workerParams: WorkerParameters,
    private val sharedPreferencesManager: SharedPreferencesManager,
    private val socketApiAdapter: SocketApiAdapter,
) : CoroutineWorker(context, workerParams) {

    companion object {
        const val TAG = "CallNotificationWorker"

        const val CHANNEL_ID = "Job progress"
        /**
         * Boolean extra set to true on the full-screen call intent built in doWork.
         */
        const val EXTRA_IS_FROM_WORKER = "extra_is_from_worker"

        /**
         * Input key for the raw call JSON, which must carry "owner_id" and a "users" array of
         * objects with "userId" for the missed-call path.
         */
        const val EXTRA_DATA_RESPONSE = "org.galsavik.meet.worker.DATA_RESPONSE"
        /**
         * Input key for the number of users in the call; doWork falls back to 1 when it is absent.
         */
        const val EXTRA_USER_LENGTH = "org.galsavik.meet.worker.USER_LENGTH"

        const val ACTION_CALLING_SCREEN = 0
    }

    /**
     * Used to check whether media may play and to abandon audio focus when the call is missed.
     */
    @Inject
    @Default
    lateinit var audioManager: AudioManagerWrapper

    /**
     * The 42 s missed-call timer, ticking once per second.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Replays the ringtone every 3 s on releases before Android P, where Ringtone.isLooping is
     * unavailable.
     */
    private var ringtoneTimer: CountDownTimer? = null

    private var notificationManager: NotificationManager? = null
    private var ringtone: Ringtone? = null
    private var vib: Vibrator? = null
    /**
     * Caller display name from setCallingName; when it is empty, the notification shows a default
     * label. It is also passed to the missed-call notification.
     */
    private var owner = ""
    private var callNotificationPayload: CallNotificationPayload? = null
    /**
     * Raw call JSON copied into every accept and reject intent.
     */
    private var payload: String = ""

    /**
     * SupervisorJob keeps a failure in the EventBus subscriber from cancelling the delayed startup
     * coroutine, and vice versa; both teardown paths cancel this scope.
     */
    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    /**
     * Vibrates in the silent, vibrate and normal ringer modes, but plays the ringtone only in
     * normal mode. The pattern comes from the saved vibration type, whose stored string must
     * exactly match a VibrationType name for valueOf to succeed.
     */
    private fun checkDeviceMode() {
        Log.d(TAG, "checkDeviceMode: inside")
        val pattern = Extensions.getVibrationPatternAccToType(
            VibrationType.valueOf(
                sharedPreferencesManager.getGetMeetingVibrationType()
            )
        )
        val audio = applicationContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        when (audio.ringerMode) {
            AudioManager.RINGER_MODE_SILENT -> {
                Log.d(TAG, "Silent mode")
                vib?.let {
                    Extensions.doVibrate(it, pattern, 0)
                }
            }

            AudioManager.RINGER_MODE_VIBRATE -> {
                Log.d(TAG, "Vibrate mode")
                vib?.let {
                    Extensions.doVibrate(it, pattern, 0)
                }
            }

            AudioManager.RINGER_MODE_NORMAL -> {
                Log.d(TAG, "Normal mode")
                vib?.let {
                    Extensions.doVibrate(it, pattern, 0)
                }
                playRingtone()
            }
        }
    }

    // Silences the ringtone and vibration when the volume is lowered.
    private val volumeReceiver = object : BroadcastReceiver() {
        // Reacts to changes on any volume stream. Only a decrease silences the call: for example,
        // 5 to 4 stops ringing, while 4 to 5 does nothing. Missing extras default to 0, and 0 < 0
        // is false.
        override fun onReceive(context: Context, intent: Intent) {
            if ("android.media.VOLUME_CHANGED_ACTION" == intent.action) {
                val currentVolume = intent.getIntExtra("android.media.EXTRA_VOLUME_STREAM_VALUE", 0)
                val previousVolume =
                    intent.getIntExtra("android.media.EXTRA_PREV_VOLUME_STREAM_VALUE", 0)
                if (currentVolume < previousVolume) {
                    try {
                        // The ringtone is dropped only if it is currently playing. Cancelling
                        // ringtoneTimer still matters between replays on older releases, when the
                        // ringtone exists but is not playing and the next tick would restart it.
                        if (ringtone != null && ringtone?.isPlaying == true) {
                            ringtone?.stop()
                            ringtone = null
                        }
                        if (ringtoneTimer != null) {
                            ringtoneTimer?.cancel()
                            ringtoneTimer = null
                        }
                        // Clearing vib makes the later stopRingtone call skip the vibrator.
                        if (vib != null) {
                            vib?.cancel()
                            vib = null
                        }
                    } catch (e: Exception) {
                        Log.d(TAG, "setRingTimerHandler: exception")
                        LorlaNiaExceptionHandler.handle(e)
                    }
                }
            }
        }
    }

    /**
     * A random request code keeps each PendingIntent distinct. FLAG_IMMUTABLE exists only from API
     * 23, so older releases use FLAG_UPDATE_CURRENT alone.
     */
    private fun getPendingIntentActivity(intent: Intent): PendingIntent {
        return if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            PendingIntent.getActivity(
                context,
                Random().nextInt(),
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        } else {
            PendingIntent.getActivity(
                context,
                Random().nextInt(),
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
        }
    }

    /**
     * Must run after startTimer. When getRingtone returns null for the stored URI, checkDeviceMode
     * is skipped, so the device neither rings nor vibrates, although vib is already set.
     */
    private fun initRingtone() {
        val sound = Uri.parse(sharedPreferencesManager.getGetMeetingRingtone())

        ringtone = RingtoneManager.getRingtone(context, sound)

        vib = ContextCompat.getSystemService(context, Vibrator::class.java)

        if (ringtone != null) {
            // Calling startRingTimer here and again from playRingtone leaves only one timer,
            // because startRingTimer cancels the previous one first.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
                ringtone?.let { it.isLooping = true }
            } else {
                startRingTimer()
            }
            checkDeviceMode()
        }
    }

    /**
     * Plays only when the audio wrapper allows media. Otherwise it stops a playing ringtone and
     * cancels the retry timer, but leaves the vibration running.
     */
    private fun playRingtone() {
        try {
            if (audioManager.canPlayMedia()) {
                if (ringtone != null) {
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
                        ringtone?.let { it.isLooping = true }
                    } else {
                        startRingTimer()
                    }
                    ringtone?.play()
                }
            } else {
                if (ringtone != null && ringtone?.isPlaying == true) {
                    ringtone?.stop()
                    ringtone = null
                }
                if (ringtoneTimer != null) {
                    ringtoneTimer?.cancel()
                    ringtoneTimer = null
                }
            }
        } catch (e: Exception) {
            org.galsavik.meet.libraries.logs.Logger.error("CallNotificationWorker", "Failed to play ringtone!", e)
        }
    }

    /**
     * Wires three buttons to TransparentCallNotificationActivity. Each intent carries the same
     * payload and differs only by its action (AcceptAudio, AcceptVideo or Reject), which the
     * activity reads to decide the response.
     */
    private fun registerClickReceiver(remoteBigViews: RemoteViews) {
        // Audio Click
        var intent: Intent = Intent(context, TransparentCallNotificationActivity::class.java)
            .apply {
                action = "AcceptAudio"
                this.putExtra("extra_notification_payload", payload)
            }
        val acceptAudioIntent: PendingIntent = getPendingIntentActivity(intent)

        // Video Click
        intent = Intent(context, TransparentCallNotificationActivity::class.java).apply {
            action = "AcceptVideo"
            this.putExtra("extra_notification_payload", payload)
        }
        val acceptVideoIntent: PendingIntent = getPendingIntentActivity(intent)

        // Reject Click
        intent = Intent(context, TransparentCallNotificationActivity::class.java).apply {
            action = "Reject"
            this.putExtra("extra_notification_payload", payload)
        }
        val rejectIntent: PendingIntent = getPendingIntentActivity(intent)

        remoteBigViews.setOnClickPendingIntent(
            R.id.callAnswerVideoBtn,
            acceptVideoIntent
        )
        remoteBigViews.setOnClickPendingIntent(R.id.callAnswerAudioBtn, acceptAudioIntent)
        remoteBigViews.setOnClickPendingIntent(R.id.callDeclineBtn, rejectIntent)
    }

    /**
     * Unregistered in the missed-call path of the timer and when the stop-ringtone event arrives.
     */
    private fun registerVolumeReceiver() {
        val filter = IntentFilter()
        filter.addAction("android.media.VOLUME_CHANGED_ACTION")
        context.registerReceiver(volumeReceiver, filter)
    }

    /**
     * Stops the current playback and replaces any running retry timer with a new 42 s timer that
     * has 3 s ticks, 14 ticks in all. CountDownTimer fires a tick at start, so playback resumes at
     * once. onFinish runs stopRingtone, which also cancels countDownTimer. The missed-call path
     * therefore runs only because doWork starts countDownTimer first, so that timer ends before
     * this one.
     */
    private fun startRingTimer() {
        ringtone?.stop()
        if (ringtoneTimer != null) {
            ringtoneTimer?.cancel()
        }
        ringtoneTimer = object : CountDownTimer(42000, 3000) {
            override fun onTick(l: Long) {
                if (ringtone != null && ringtone?.isPlaying == false) {
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
                        ringtone?.let { it.isLooping = true }
                    }
                    ringtone?.play()
                }
            }

            override fun onFinish() {
                stopRingtone()
            }
        }.start()
    }

    /**
     * When the 42 s run out and the stored push details are still non-empty, the call counts as
     * missed. For example, with owner_id "A", users [{"userId":"B"},{"userId":"C"}] and current
     * user "C", the socket receives ["A","B"].
     */
    private fun startTimer(payload: String) {
        countDownTimer = object : CountDownTimer(42000, 1000) {
            override fun onTick(l: Long) {
                Log.d(TAG, "seconds remaining: " + l / 1000)
            }

            override fun onFinish() {
                if (!TextUtils.isEmpty(sharedPreferencesManager.getGetPushNotificationDetails())) {
                    // Any throw in this block, such as bad JSON or a receiver that is not
                    // registered, skips the remaining steps in the block, but the missed-call
                    // notification and the resets below still run.
                    try {
                        notificationManager?.cancelAll()
                        sharedPreferencesManager.setHistoryId("")
                        sharedPreferencesManager.setInCallFlag(false)

                        val payloadData = JSONObject(payload)
                        val usersArray = payloadData.optJSONArray("users")
                        val ownerId = payloadData.optString("owner_id")
                        val jsonArray = JSONArray()
                        jsonArray.put(ownerId)

                        val missedCallUsersIdList: MutableList<String> = mutableListOf()
                        updateUserIdList(
                            jsonArray = jsonArray,
                            usersArray = usersArray,
                            userIdList = missedCallUsersIdList
                        )
                        stopRingtone()
                        audioManager.abandonAudioFocus()
                        context.unregisterReceiver(volumeReceiver)
                    } catch (e: Exception) {
                        LorlaNiaExceptionHandler.handle(e)
                    }

                    if (!TextUtils.isEmpty(sharedPreferencesManager.getGetPushNotificationDetails())) {
                        NotificationHelper.missedCallNotification(context, sharedPreferencesManager, owner)
                    }
                }
                // These resets run whether or not the call was still pending.
                MainApplication.instance().isIncomingCallRinging = false
                sharedPreferencesManager.setPushNotificationDetails("")

                onStopped()
                scope.cancel()
            }
        }.start()
    }

    /**
     * Cancels the missed-call timer first, so a stop from the ringtone timer or the stop event
     * prevents the missed-call path from running. The ringtone field is cleared only if it was
     * playing.
     */
    private fun stopRingtone() {
        if (countDownTimer != null) {
            countDownTimer?.cancel()
        }
        try {
            if (ringtone != null && ringtone?.isPlaying == true) {
                ringtone?.stop()
                ringtone = null
                Log.d(TAG, "ringtone stopped")
            }
            if (ringtoneTimer != null) {
                ringtoneTimer?.cancel()
                ringtoneTimer = null
            }
            if (vib != null) {
                vib?.cancel()
                vib = null
            }
        } catch (e: Exception) {
            Log.d(TAG, "setRingTimerHandler: exception")
            LorlaNiaExceptionHandler.handle(e)
        }
    }

    /**
     * Triggered through the EventBus subscription. cancelAll removes every notification this app
     * has posted. The receiver is not yet registered if the event arrives during the first second,
     * which the IllegalArgumentException catch absorbs. Unlike the missed-call path, this leaves
     * isIncomingCallRinging and the stored push details unchanged.
     */
    private fun stopRingtoneNotification(stopRingtoneNotification: StopRingtoneNotification) {
        notificationManager?.cancelAll()
        stopRingtone()
        try {
            context.unregisterReceiver(volumeReceiver)
        } catch (e: IllegalArgumentException) {
            LorlaNiaExceptionHandler.handle(e)
        }
        onStopped()
        scope.cancel()
    }

    override suspend fun doWork(): Result {
        try {
            // With no input the payload is an empty string, and that value is still handed to the
            // parsers and the preferences.
            val data = inputData.getString(EXTRA_DATA_RESPONSE) ?: ""
            payload = data
            callNotificationPayload = VideoCallUtils.parseCallNotificationPayload(data, context, sharedPreferencesManager)
            val noOfUsers = inputData.getInt(EXTRA_USER_LENGTH, 1)
            // The missed-call timer reads this value to tell whether the call is still pending and
            // clears it when done.
            sharedPreferencesManager.setPushNotificationDetails(payload)
            // The subscription lives until the scope is cancelled on one of the two teardown
            // paths.
            EventBus.subscribe(scope) {
                if (it is StopRingtoneNotification) {
                    stopRingtoneNotification(it)
                }
            }
            // This runs only after doWork has posted the notification. startTimer must precede
            // initRingtone so that countDownTimer finishes before the ringtone timer.
            scope.launch(Dispatchers.Main) {
                delay(1000)
                startTimer(payload)
                initRingtone()
                registerVolumeReceiver()
            }

            val intent = VideoCallUtils.getCallIntentFromData(data, context, sharedPreferencesManager)
            intent.putExtra(EXTRA_IS_FROM_WORKER, true)

            owner = VideoCallUtils.setCallingName(data, context, noOfUsers, sharedPreferencesManager)
            notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val notificationChannelTitle = context.getString(R.string.lorlaNia_calling)
                val channelDescription = context.getString(R.string.calling_text)
                // Notification channels exist only from Android O, so older releases skip channel
                // creation.
                NotificationChannelExtensions.prepareCallChannel()
                val notificationChannel = NotificationChannelExtensions.createCallChannel(notificationChannelTitle).apply {
                    description = channelDescription
                }
                notificationManager?.createNotificationChannel(notificationChannel)
            }

            // Android S and later require an explicit mutability flag, and this intent is marked
            // mutable. Older releases use a one-shot, immutable intent.
            val pendingIntent: PendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                PendingIntent.getActivity(
                    context,
                    Random().nextInt(),
                    intent,
                    PendingIntent.FLAG_MUTABLE
                )
            } else {
                PendingIntent.getActivity(
                    context,
                    Random().nextInt(),
                    intent,
                    PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
                )
            }

            // The layout is loaded from the package named here, so the name must match the package
            // that holds incoming_call_notification_expanded.
            val remoteBigViews =
                RemoteViews("com.galsavik.meet.lite", R.layout.incoming_call_notification_expanded)

            val userName = if (owner != "") {
                owner
            } else {
                context.getString(R.string.lorlania_user_default)
            }

            remoteBigViews.setTextViewText(
                R.id.answerCallText,
                userName
            )
            remoteBigViews.setTextViewText(
                R.id.callerNameCircleText,
                Extensions.getStringByLocale(
                    context,
                    R.string.answer_calling_text_notification
                )
            )

            remoteBigViews.setTextViewText(
                R.id.headerText,
                Extensions.getStringByLocale(
                    context,
                    R.string.header_text_notification
                )
            )

            registerClickReceiver(remoteBigViews)

            // The same RemoteViews serves as the collapsed, expanded and heads-up view. The
            // notification is ongoing, so the user cannot swipe it away, and it carries a
            // full-screen intent for the call screen.
            val notification = NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_notification_small_icon)
                .setCustomContentView(remoteBigViews)
                .setCustomBigContentView(remoteBigViews)
                .setCustomHeadsUpContentView(remoteBigViews)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setCategory(Notification.CATEGORY_CALL)
                .setOngoing(true)
                .setStyle(NotificationCompat.DecoratedCustomViewStyle())
                .setFullScreenIntent(pendingIntent, true)
                .build()

            // The id is the current time truncated to Int and is not stored, so teardown uses
            // cancelAll rather than cancel(id).
            notificationManager?.notify(System.currentTimeMillis().toInt(), notification)
            MainApplication.instance().isIncomingCallRinging = true
            // Success is returned right after the notification is posted, while ringing and the
            // timers keep running in scope.
            return Result.success()
        } catch (throwable: Throwable) {
            org.galsavik.meet.libraries.logs.Logger.error("CallNotificationWorker", throwable.message, throwable)
            return Result.failure()
        }
    }

    /**
     * Starts from a jsonArray that already holds the owner id. It appends every user id except the
     * current user's, compared case-insensitively, and reports the array as unanswered over the
     * socket.
     */
    private fun updateUserIdList(
        jsonArray: JSONArray,
        usersArray: JSONArray?,
        userIdList: MutableList<String>?,
    ) {
        var jsonObject: JSONObject?

        if (usersArray != null) {
            for (
                i in
                0 until usersArray.length()
            ) {
                // getJSONObject throws for an element that is not an object; that element is
                // skipped while the rest are still read.
                try {
                    jsonObject = usersArray.getJSONObject(i)
                    if (jsonObject == null ||
                        sharedPreferencesManager.getGetOwnerId().equals(
                            jsonObject.optString("userId"),
                            true,
                        )
                    ) {
                        // Skip the current user
                    } else {
                        userIdList?.add(jsonObject.optString("userId"))
                    }
                } catch (e: JSONException) {
                    LorlaNiaExceptionHandler.handle(e)
                }
            }
        }

        if (userIdList != null && userIdList.isNotEmpty()) {
            for (i in userIdList) {
                jsonArray.put(i)
            }
        }

        // Sent even when the payload has no users array, in which case the array holds only
        // owner_id.
        socketApiAdapter.callNoAnswerSocket(jsonArray)
    }
}

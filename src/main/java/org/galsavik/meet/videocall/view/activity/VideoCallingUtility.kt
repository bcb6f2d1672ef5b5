/*
 * Rings, vibrates, wakes the device and builds call socket events for the video-call screen.
 * playRingtone stores a ringtone and starts it. It loops from Android P on; below P, a countdown
 * timer restarts it. checkDeviceMode picks vibration and audio focus from the ringer mode, and the
 * shared focus listener starts or stops the stored ringtone. dismissRingTone cancels the timer,
 * the ringtone and the vibration. The JSON helpers build callAccept and CallCutNotification
 * payloads from preferences and read the event name and room key from incoming messages.
 */
package org.galsavik.meet.videocall.view.activity

import android.annotation.SuppressLint
import android.app.KeyguardManager
import android.content.Context
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.media.Ringtone
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.CountDownTimer
import android.os.PowerManager
import android.os.Vibrator
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import java.util.Locale
import java.util.regex.Matcher
import java.util.regex.Pattern
import javax.inject.Inject
import org.galsavik.meet.common.extensions.Extensions
import org.galsavik.meet.common.extensions.NotificationChannelExtensions
import org.galsavik.meet.common.utilities.HelperUtility
import org.galsavik.meet.common.utilities.Log
import org.galsavik.meet.contacts.model.GenericSocketData
import org.galsavik.meet.contacts.utils.ContactsUtility
import org.galsavik.meet.libraries.logs.Logger
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager
import org.galsavik.meet.schedule.model.CustomLiveStream
import org.galsavik.meet.schedule.model.FbLiveStream
import org.galsavik.meet.schedule.model.YtLiveStream
import org.galsavik.meet.settings.model.VibrationType
import org.galsavik.meet.socket.socket.SocketApiAdapter
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class VideoCallingUtility @Inject constructor(private val context: Context, private val pre: SharedPreferencesManager, private val socketApiAdapter: SocketApiAdapter) {

    /**
     * Null until playRingtone runs and again after dismissRingTone. Every play or stop path here
     * skips a null ringtone.
     */
    private var ringtone: Ringtone? = null
    /**
     * Used only below Android P. startTimer replaces it, and focus loss or dismissal cancels it.
     */
    private var ringtoneTimer: CountDownTimer? = null
    /**
     * checkDeviceMode overwrites this from the stored vibration type before vibrating.
     */
    private var vibrationPattern = longArrayOf(0, 400, 800, 400)

    /**
     * Full or transient gain restarts the stored ringtone. Any other change stops a playing
     * ringtone and its timer. pauseMusic also passes this listener in its pre-O focus request.
     */
    internal val onAudioFocusChangeListener = AudioManager.OnAudioFocusChangeListener { focusChange ->
        when (focusChange) {
            AudioManager.AUDIOFOCUS_GAIN, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT -> {
                ringtone?.apply {
                    // Below Android P a timer re-plays the ringtone whenever it stops; from P on,
                    // looping is turned on instead.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        this.isLooping = true
                    } else {
                        startTimer()
                    }
                    play()
                }
            }
            else -> {
                // The timer is cancelled before stopping, so its next tick cannot play the
                // ringtone again.
                ringtone?.apply {
                    if (isPlaying) {
                        ringtoneTimer?.cancel()
                        stop()
                    }
                }
            }
        }
    }

    companion object {
        private const val TAG = "VideoCallingUtility"
        /**
         * Ticks every 2000 ms for 42000 ms, so a stopped ringtone gets about 21 restart checks.
         * onFinish does nothing, so after that it stays stopped.
         */
        private const val COUNT_DOWN_TIME: Long = 42000
        private const val INTERVAL: Long = 2000
    }

    /**
     * Any earlier timer is cancelled first, so only one timer restarts the ringtone at a time.
     */
    private fun startTimer() {
        ringtoneTimer?.cancel()
        ringtoneTimer = object : CountDownTimer(COUNT_DOWN_TIME, INTERVAL) {
            override fun onFinish() {
            }

            override fun onTick(millisUntilFinished: Long) {
                ringtone?.let {
                    if (it.isPlaying.not()) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                            ringtone!!.isLooping = true
                        }
                        ringtone!!.play()
                    }
                }
            }
        }.start()
    }

    /**
     * Requests focus with the AudioFocusRequest from O on, or with the listener and
     * AUDIOFOCUS_GAIN below O. It plays the ringtone only when focus is granted. A null argument
     * throws at the forced unwrap; the catch logs it and nothing plays.
     */
    private fun pauseMusic(audioManager: AudioManager?, audioAttributes: AudioFocusRequest?) {
        try {
            val result = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                audioManager!!.requestAudioFocus(audioAttributes!!)
            } else {
                audioManager!!.requestAudioFocus(
                    onAudioFocusChangeListener,
                    AudioManager.STREAM_MUSIC,
                    AudioManager.AUDIOFOCUS_GAIN
                )
            }

            // A delayed or failed result is treated like denial and stops a playing ringtone.
            if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                ringtone?.apply {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        this.isLooping = true
                    } else {
                        startTimer()
                    }
                    play()
                }
            } else {
                ringtone?.apply {
                    if (isPlaying) {
                        ringtoneTimer?.cancel()
                        stop()
                    }
                }
            }
        } catch (ex: Exception) {
            Logger.error(TAG, ex.message, ex)
        }
    }


    /**
     * Prefers the device-contact name for the caller's number and falls back to the name in the
     * socket data when no contact matches.
     */
    fun getUserName(context: Context, genericSocketData: GenericSocketData): String? {
        val userName: String? = if (!ContactsUtility.contactExists(context, genericSocketData.phoneNo)) {
            genericSocketData.name
        } else {
            ContactsUtility.getContactName(context, genericSocketData.phoneNo)
        }
        return userName
    }

    // Removes the user's own name from a comma-separated title and tidies the commas left behind
    fun getTitle(title: String?, usetName: String): String {
        // A null title throws here. The name is escaped, so its characters match literally.
        var title: String = title!!
        title = title.replace(Regex("\\b" + Regex.escape(usetName) + "\\b"), "")
        if (title.contains(",")) {
            // Removes only the first leading ", " or ", " followed by another ", ". For example,
            // "Ann, Bob, Cy" without Bob becomes "Ann, , Cy" and then "Ann, Cy", and "Bob, Ann"
            // becomes ", Ann" and then "Ann".
            val pattern: Pattern = Pattern.compile("^, |, (?=, )")
            val matcher: Matcher = pattern.matcher(title)
            title = matcher.replaceFirst("")
        }
        // A trailing separator is dropped, e.g. "Ann, Bob" without Bob gives "Ann, " and then
        // "Ann".
        val pattern: Pattern = Pattern.compile(", $")
        val matcher1: Matcher = pattern.matcher(title)
        title = matcher1.replaceAll("")
        val patterns: Pattern = Pattern.compile(", ,")
        val matcher2: Matcher = patterns.matcher(title)
        title = matcher2.replaceAll(", ")
        return title
    }

    /**
     * Status is sent as the string "true". A JSON error is printed, and no event is sent.
     */
    internal fun acceptCall() {
        try {
            val mainObject = JSONObject()
            mainObject.put("event", "callAccept")
            val mainData = JSONObject()
            mainData.put("userId", pre.getOwnerId)
            mainData.put("status", "true")
            mainData.put("historyId", pre.getHistoryId)
            mainObject.put("data", mainData)
            socketApiAdapter.callAccept(mainObject)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Unlike acceptCall, a JSONException propagates to the caller. The phone number is left out
     * for corporate users.
     */
    @Throws(JSONException::class)
    internal fun callCutNotification(jArray: JSONArray, roomKey: String?) {
        val mainObject = JSONObject()
        mainObject.put("event", "generic")
        val mainData = JSONObject()
        mainData.put("userIds", jArray)
        mainData.put("userId", pre.getOwnerId)
        mainData.put("roomKey", roomKey)
        mainData.put("eventType", "CallCutNotification")
        mainData.put("name", HelperUtility.getFullNameOfLocalSyncContact(pre.getName, pre.getLastName, context))
        if (!pre.getIsCorporateUser) {
            mainData.put("phoneNo", pre.getMobileNumber)
        }
        mainData.put("ownId", pre.getOwnerId)
        mainData.put("historyId", pre.getHistoryId)
        mainObject.put("data", mainData)
        socketApiAdapter.callGenericEventVideo(mainObject)
    }

    internal fun checkDeviceMode(audioManager: AudioManager?, audioAttributes: AudioFocusRequest?) {
        // Locale.ROOT keeps the upper-casing independent of the device locale. A stored value that
        // matches no VibrationType makes valueOf throw.
        vibrationPattern = Extensions.getVibrationPatternAccToType(VibrationType.valueOf(pre.getMeetingVibrationType.uppercase(Locale.ROOT)))
        val am = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // Silent mode does nothing, vibrate mode only vibrates, and normal mode vibrates and then
        // requests focus to play the ringtone.
        when (am.ringerMode) {
            AudioManager.RINGER_MODE_SILENT -> {
                Log.i(TAG, "Silent mode")
            }

            AudioManager.RINGER_MODE_VIBRATE -> {
                Log.i(TAG, "Vibrate mode")
                Extensions.doVibrate(getVibrator(), vibrationPattern, 0)
            }

            AudioManager.RINGER_MODE_NORMAL -> {
                Log.i(TAG, "Normal mode")
                Extensions.doVibrate(getVibrator(), vibrationPattern, 0)
                pauseMusic(audioManager, audioAttributes)
            }
        }
    }

    /**
     * Clearing the field stops the focus listener from restarting this ringtone. Vibration is
     * cancelled even when no ringtone was set, because that step is outside the null check.
     */
    @SuppressLint("MissingPermission")
    internal fun dismissRingTone() {
        ringtone?.let {
            ringtoneTimer?.apply {
                if (ringtoneTimer != null) {
                    cancel()
                }
            }
            it.stop()
            ringtone = null
        }
        getVibrator().cancel()
    }

    /**
     * Returns an empty string for invalid JSON or a missing event key.
     */
    fun getEventName(socketMessage: String): String {
        val eventName: String
        try {
            val mainObject = JSONObject(socketMessage)
            if (mainObject.has("event")) {
                eventName = mainObject.optString("event")
                return eventName
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return ""
    }

    /**
     * A null or empty id, or "0", selects the default title. Any other id, e.g. "42", returns
     * meetingTitle.
     */
    fun getMeetingTitle(meetingId: String?, meetingTitle: String?, defaultTitle: String?): String? {
        return if (meetingId?.isNotEmpty() == true && meetingId != "0") {
            meetingTitle
        } else {
            defaultTitle
        }
    }

    /**
     * Returns null for invalid JSON or a missing data object, and an empty string when data has no
     * roomKey.
     */
    fun getSocketRoomKey(socketMessage: String): String? {
        var socketRoomId: String? = null
        try {
            val socketData = org.json.JSONObject(socketMessage).optJSONObject("data")
            socketRoomId = socketData?.optString("roomKey")
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return socketRoomId
    }

    internal fun getVibrator(): Vibrator {
        return context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
    }

    /**
     * True when at least one stream is non-null and has a non-null streaming value. All-null
     * arguments give false.
     */
    fun isLiveStream(fbLiveStream: FbLiveStream?, ytLiveStream: YtLiveStream?, customStream: CustomLiveStream?) =
        fbLiveStream?.streaming != null || ytLiveStream?.streaming != null || customStream?.streaming != null

    /**
     * Overwrites the stored ringtone with one for the saved URI. If RingtoneManager returns null,
     * nothing plays.
     */
    internal fun playRingtone() {
        val ringtoneUri = Uri.parse(pre.getMeetingRingtone)
        ringtone = RingtoneManager.getRingtone(context, ringtoneUri)

        ringtone?.apply {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                this.isLooping = true
            } else {
                startTimer()
            }
            play()
        }
    }

    /**
     * Holds a full wake lock until its timeout, since no reference to it is kept. From O_MR1, it
     * uses the activity's lock-screen API and asks a locked keyguard to dismiss; older versions
     * add the equivalent window flags.
     */
    @Suppress("DEPRECATION")
    internal fun unLockDevice(activityContext: AppCompatActivity) {
        val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
        val wakeLock: PowerManager.WakeLock = powerManager.newWakeLock(
            PowerManager.FULL_WAKE_LOCK,
            "My Tag"
        )
        wakeLock.acquire(10 * 60 * 1000L /*10 minutes*/)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            activityContext.setShowWhenLocked(true)
            activityContext.setTurnScreenOn(true)

            val keyguardManager = context.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
            if (keyguardManager.isKeyguardLocked) {
                NotificationChannelExtensions.dismissKeyguard(keyguardManager, activityContext)
            }
        } else {
            activityContext.window.addFlags(
                WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD or
                        WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or
                        WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
            )
        }
    }
}

/*
 * Builds, posts and removes the app's Android notifications: the incoming-call notification with
 * custom answer and decline buttons, missed-call alerts, upcoming-meeting reminders read from a
 * JSON response, and download status messages. Each posting path follows the same order. On
 * Android O and above it creates or refreshes the needed channel, then builds a PendingIntent for
 * the screen a tap should open, then calls notify with an id that a later cancel must reuse. The
 * incoming call always uses one fixed id, while meeting reminders use the hash of the meeting's
 * lorlaniaId so cancelNotification can remove them by that string. The ringtone, vibration type
 * and channel ids are read from, and written back to, the SharedPreferencesManager that callers
 * pass in.
 */
package org.galsavik.meet.fcm.helper

import android.annotation.SuppressLint
import android.app.DownloadManager
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.BitmapFactory
import android.media.AudioAttributes
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.text.SpannableString
import android.widget.RemoteViews

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat

import com.galsavik.meet.lite.R

import java.text.ParseException
import java.util.concurrent.TimeUnit

import org.galsavik.meet.MainApplication
import org.galsavik.meet.common.activity.TransparentCallNotificationActivity
import org.galsavik.meet.common.extensions.NotificationChannelExtensions
import org.galsavik.meet.common.extensions.Extensions.getStringByLocale
import org.galsavik.meet.common.extensions.getTimeDifferenceFromNow
import org.galsavik.meet.common.extensions.getVibrationPatternAccToType
import org.galsavik.meet.common.extensions.isValidAndNotEmpty
import org.galsavik.meet.common.extensions.randomString
import org.galsavik.meet.common.extensions.toCurrentDateTime
import org.galsavik.meet.common.util.VideoCallUtils
import org.galsavik.meet.common.utilities.DateTimeUtility
import org.galsavik.meet.common.utilities.HelperUtility
import org.galsavik.meet.common.utilities.LorlaNiaExceptionHandler
import org.galsavik.meet.dashboard.ui.DashboardActivity
import org.galsavik.meet.libraries.eventbus.EventBus
import org.galsavik.meet.libraries.logs.Logger
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager
import org.galsavik.meet.notifications.data.model.StopRingtoneNotification
import org.galsavik.meet.settings.model.VibrationType
import org.galsavik.meet.videocall.view.activity.CallNotificationPayload
import org.galsavik.meet.videocall.view.activity.VideoCallingActivity
import org.galsavik.meet.videocall.view.activity.VideoCallingUtility
import org.json.JSONException
import org.json.JSONObject

object NotificationHelper {

    /**
     * Log tag for this object's debug and error messages.
     */
    const val TAG = "NotificationHelper"
    /**
     * Shared by sendNotification and cancelCallNotification; because every incoming call is posted
     * under this id, a new call replaces the previous one instead of stacking.
     */
    private const val CALL_NOTIFICATION_ID = 101
    private const val notificationChannelName = "Download Worker"
    private const val notificationChannelDescription = "Download Worker channel"
    /**
     * Set from the parsed stored payload each time sendNotification runs; it is the value handed
     * to VideoCallUtils.setCallPayloadJson.
     */
    private var callNotificationPayload: CallNotificationPayload? = null
    const val workerName = "downloadWorker"
    private var videoCallUtility: VideoCallingUtility? = null
    /**
     * Passed to setTimeoutAfter for meeting reminders: 16 × 60 × 1000 = 960,000 ms, so a reminder
     * is removed 16 minutes after posting unless dismissed sooner.
     */
    private const val TIME_OUT_AFTER = 16 * 60 * 1000L

    /**
     * FLAG_IMMUTABLE exists only from API 23 (M), so older devices get FLAG_UPDATE_CURRENT alone.
     * Every call in this object keeps the default request code 1, so the three button intents are
     * told apart only by their actions, which count in Intent matching; two intents with the same
     * action would share one PendingIntent, and FLAG_UPDATE_CURRENT would overwrite its extras.
     */
    private fun getPendingIntentActivity(
        context: Context, intent: Intent, requestCode: Int = 1
    ): PendingIntent {
        var pendingIndent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PendingIntent.getActivity(
                context, requestCode, intent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
        } else {
            PendingIntent.getActivity(
                context, requestCode, intent,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
        }
        return pendingIndent
    }

    /**
     * Inflates the expanded incoming-call layout and wires its buttons through
     * registerClickReceiver. It then fills three text views: one with the caller's name and two
     * with localized strings.
     */
    private fun getExpandedRemoteView(context: Context, callerName: String): RemoteViews {

        var customContentView = RemoteViews(
            context.packageName
            , R.layout.incoming_call_notification_expanded
        )

        // Buttons get their PendingIntents on this same RemoteViews, which getNotificationBuilder
        // later uses for the normal, expanded and heads-up forms.
        registerClickReceiver(context, customContentView)

        // Shadows the parameter. A name that fails isValidAndNotEmpty is replaced by the default
        // user label.
        var callerName = if (callerName.isValidAndNotEmpty())
            callerName else context.getString(R.string.lorlania_user_default)

        customContentView.setTextViewText(R.id.answerCallText, callerName)
        customContentView.setTextViewText(
            R.id.callerNameCircleText, getStringByLocale(
                context, R.string.answer_calling_text_notification
            )
        )
        customContentView.setTextViewText(
            R.id.headerText, getStringByLocale(
                context, R.string.header_text_notification
            )
        )

        return customContentView
    }

    /**
     * Collapsed variant carrying only the localized header text; registerClickReceiver is not
     * applied to it, so it has no button actions.
     */
    private fun getCollapsedRemoteView(context: Context): RemoteViews {
        var customContentView = RemoteViews(
            context.packageName
            , R.layout.incoming_call_notification_collapsed
        )
        customContentView.setTextViewText(
            R.id.headerText, getStringByLocale(
                context, R.string.header_text_notification
            )
        )
        return customContentView
    }

    /**
     * Gives each of the three buttons in the call layout a PendingIntent that starts
     * TransparentCallNotificationActivity with the action "AcceptVideo", "AcceptAudio" or
     * "Reject". The action string is the only thing that distinguishes the three intents, so it is
     * what the started activity can read to tell which button was pressed.
     */
    private fun registerClickReceiver(context: Context, customContentView: RemoteViews) {
        val filter = IntentFilter()
        filter.addAction("AcceptVideo")
        filter.addAction("AcceptAudio")
        filter.addAction("Reject")

        var acceptAudioCallIntent =
            Intent(context, TransparentCallNotificationActivity::class.java)
        acceptAudioCallIntent.action = "AcceptAudio"

        var acceptAudioCallPendingIntent =
            getPendingIntentActivity(context, acceptAudioCallIntent)

        var acceptVideoCallIntent =
            Intent(context, TransparentCallNotificationActivity::class.java)
        acceptVideoCallIntent.action = "AcceptVideo"

        var acceptVideoCallPendingIntent =
            getPendingIntentActivity(context, acceptVideoCallIntent)

        var rejectCallIntent =
            Intent(context, TransparentCallNotificationActivity::class.java)
        rejectCallIntent.action = "Reject"

        var rejectCallPendingIntent =
            getPendingIntentActivity(context, rejectCallIntent)

        // Button mapping: the video answer button sends "AcceptVideo", the audio answer button
        // sends "AcceptAudio", and the decline button sends "Reject".
        customContentView.setOnClickPendingIntent(
            R.id.callAnswerVideoBtn, acceptVideoCallPendingIntent
        )
        customContentView.setOnClickPendingIntent(
            R.id.callAnswerAudioBtn, acceptAudioCallPendingIntent
        )

        customContentView.setOnClickPendingIntent(
            R.id.callDeclineBtn, rejectCallPendingIntent
        )
    }

    /**
     * Uses one RemoteViews as the normal, expanded and heads-up content, so the buttons appear in
     * every form. The call category, maximum priority and public visibility let it show
     * prominently, including on the lock screen. setOngoing(true) stops the user from swiping it
     * away, and setDefaults(0) turns off default sound, vibration and lights at the notification
     * level.
     */
    private fun getNotificationBuilder(
        context: Context,
        contentView: RemoteViews,
        pendingIntent: PendingIntent
    ): NotificationCompat.Builder {

        // The channel id is a fixed string; on Android O and above the notification only appears
        // if a channel with this id exists when notify is called.
        val notificationBuilder =
            NotificationCompat.Builder(context, "LorlaNia notification channel")
                .setCustomContentView(contentView)
                .setCustomBigContentView(contentView)
                .setCustomHeadsUpContentView(contentView)
                .setContentIntent(pendingIntent)
                .setDefaults(0)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setCategory(NotificationCompat.CATEGORY_CALL)
                .setSmallIcon(R.drawable.ic_notification_small_icon)
                .setAutoCancel(true)
                .setStyle(NotificationCompat.DecoratedCustomViewStyle())
                .setOngoing(true)

        return notificationBuilder
    }

    /**
     * Shows the incoming-call notification. It first reads the stored call payload, keeps it in
     * callNotificationPayload and passes it to VideoCallUtils. It then builds the tap intent,
     * prepares the channel on Android O and above, and inflates the expanded view with
     * displayName. Finally it posts the notification under CALL_NOTIFICATION_ID.
     */
    @JvmStatic
    @SuppressLint("RemoteViewLayout")
    fun sendNotification(
        context: AppCompatActivity,
        mNotificationManager: NotificationManager,
        displayName: String,
        mGroupId: String,
        videoCallUtil: VideoCallingUtility,
        sharedPreferencesManager: SharedPreferencesManager
    ) {

        // The parsed payload is whatever getGetCallNotificationDetails currently holds, so the
        // push details have to be stored before this runs; also copies the result into the field.
        val payload = VideoCallUtils.parseCallNotificationPayload(
            sharedPreferencesManager.getGetCallNotificationDetails(),
            context,
            sharedPreferencesManager
        ).also { callNotificationPayload = it }
        videoCallUtility = videoCallUtil
        // Only a non-null parsed payload reaches VideoCallUtils; when parsing yields null, nothing
        // is passed there.
        callNotificationPayload?.let {callNotificationPayload ->
            VideoCallUtils.setCallPayloadJson(callNotificationPayload)
        }
        // CLEAR_TOP with SINGLE_TOP brings an existing VideoCallingActivity to the front and
        // delivers the intent to it, instead of stacking a second instance.
        val intent = Intent(context, VideoCallingActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP

        // Request code 0 and no extras, so with FLAG_UPDATE_CURRENT each call reuses the same
        // PendingIntent for this activity.
        val pendingIntent =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                PendingIntent.getActivity(
                    context, 0, intent,
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                )
            } else {
                PendingIntent.getActivity(
                    context, 0, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT
                )
            }

        // The channel is rebuilt on every call with the system's default notification sound. If it
        // already exists, Android keeps its earlier sound, since an app cannot change a channel's
        // sound once it is created.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannelExtensions.prepare()
            val mChannel = NotificationChannelExtensions.createDefaultChannel()
            mChannel.setSound(
                RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION),
                AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .build()
            )
            mNotificationManager.createNotificationChannel(mChannel)
        }

        val callContentView = getExpandedRemoteView(context, displayName)

        val notificationBuilder = getNotificationBuilder(context, callContentView, pendingIntent)

        // Posting under the fixed id replaces any call notification still showing.
        mNotificationManager.notify(CALL_NOTIFICATION_ID, notificationBuilder.build())
    }

    /**
     * Ends the incoming call in three steps. It publishes StopRingtoneNotification on the EventBus
     * so a ringtone listener can stop, then clears the stored push details by writing an empty
     * string, then cancels CALL_NOTIFICATION_ID. Cancelling an id that is not showing does
     * nothing.
     */
    @JvmStatic
    fun cancelCallNotification(context: Context, pre: SharedPreferencesManager) {
        EventBus.publish(StopRingtoneNotification(true))
        pre.setPushNotificationDetails("")
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        manager.cancel(CALL_NOTIFICATION_ID)
    }

    /**
     * Replaces the incoming-call notification with a missed-call message whose text is title;
     * tapping it opens DashboardActivity. cancelCallNotification runs first, so the ringtone stop
     * event and the cleared push details happen before the new notification appears.
     */
    @JvmStatic
    fun missedCallNotification(context: Context, pre: SharedPreferencesManager, title: String) {
        cancelCallNotification(context, pre)
        val intent = Intent(context, DashboardActivity::class.java)
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        val pendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PendingIntent.getActivity(
                context, 0, intent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
        } else {
            PendingIntent.getActivity(
                context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
        }

        val notificationBuilder =
            NotificationCompat.Builder(context, "LorlaNia notification channel")
                .setSmallIcon(R.drawable.ic_notification_small_icon)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(title)
                .setStyle(NotificationCompat.BigTextStyle().bigText(title))
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setContentIntent(null)
                .setLargeIcon(BitmapFactory.decodeResource(context.resources, R.mipmap.ic_launcher))
                .setAutoCancel(true)
        notificationBuilder.setContentIntent(pendingIntent)

        // Clears the app-wide ringing flag before posting, so code reading isIncomingCallRinging
        // sees the call as over.
        MainApplication.instance().isIncomingCallRinging = false
        // Creates the channel that the builder names, using the stored message ringtone and
        // vibration, so on Android O and above the notification has a channel to post to.
        createNotificationChannel(notificationManager, context, "LorlaNia notification channel", pre)
        // The id is the current time in milliseconds, truncated by toInt to its low 32 bits.
        // Successive missed calls therefore normally get different ids and stack instead of
        // replacing each other; the id may be negative, which notify accepts.
        notificationManager.notify(System.currentTimeMillis().toInt(), notificationBuilder.build())
    }

    /**
     * Cancels all notifications; on Android O and above every notification channel is deleted instead.
     */
    fun cancelAllNotification(context: Context) {
        // Any exception thrown inside is passed to LorlaNiaExceptionHandler instead of reaching
        // the caller.
        try {
            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val notificationChannelList = notificationManager.notificationChannels
                // A null or empty channel list means nothing is deleted.
                if (!notificationChannelList.isNullOrEmpty()) {
                    for (i in notificationChannelList.indices) {
                        notificationManager.deleteNotificationChannel(notificationChannelList[i].id)
                    }
                }
            } else {
                notificationManager.cancelAll()
            }
        } catch (exception: Exception) {
            LorlaNiaExceptionHandler.handle(exception)
        }
    }

    /**
     * Deletes the chat notification channel and the upcoming meeting notification channel,
     * resetting the stored upcoming meeting channel id to its default.
     */
    fun cancelChatNotification(context: Context, sharedPreferencesManager: SharedPreferencesManager) {
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Below Android O there are no channels, so this method does nothing there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannelList = notificationManager.notificationChannels
            if (!notificationChannelList.isNullOrEmpty()) {
                for (i in notificationChannelList.indices) {
                    // Both stored ids are read again on each pass; a channel equal to the chat id
                    // is deleted without changing any stored value.
                    if (notificationChannelList[i].id == sharedPreferencesManager.getGetChatNotificationChannelID()) {
                        notificationManager.deleteNotificationChannel(notificationChannelList[i].id)
                    }else if (notificationChannelList[i].id == sharedPreferencesManager.getGetUpcomingMeetingNotificationChannelID()) {
                        notificationManager.deleteNotificationChannel(notificationChannelList[i].id)
                        // Writing the default id back makes createScheduleLorlaNiaNotification
                        // generate a new randomly suffixed id next time, because it only does so
                        // when the stored id equals this default. Android restores a deleted
                        // channel's old settings if the same id is created again, so a fresh id
                        // lets the current ringtone and vibration apply.
                        sharedPreferencesManager.setUpcomingMeetingNotificationChannelId("JIO_MEET_UPCOMING_NOTIFICATION_CHANNEL")
                    }
                }
            }
        }
    }

    fun cancelNotification(context: Context, someUniqueTag: String? = "") {
        var id = 0
        if (!someUniqueTag.isNullOrEmpty()) {
            try {
                // This must produce the same id the notification was posted with, e.g.
                // lorlaNiaId.hashCode() for meeting reminders. A null or empty tag cancels nothing.
                id = someUniqueTag.hashCode()
            } catch (exception: Exception) {
                LorlaNiaExceptionHandler.handle(exception)
            }
            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // cancel(id) targets notifications posted without a tag, which is how
            // createScheduleLorlaNiaNotification posts reminders.
            notificationManager.cancel(id)
        }
    }

    /**
     * Creates or refreshes channelId with the user's stored message ringtone and vibration type,
     * after calling prepare(). Lights, vibration and badge are enabled through
     * NotificationChannelExtensions. A null manager means nothing is registered. For an id that
     * already exists, Android updates only fields such as name and description, so new sound or
     * vibration settings need a new id.
     */
    fun createNotificationChannel(
        notificationManager: NotificationManager?,
        context: Context,
        channelId: String,
        sharedPreferencesManager: SharedPreferencesManager
    ) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Uri.parse accepts any string without checking that it names a real sound.
            val ringtoneManager = Uri.parse(sharedPreferencesManager.getGetMessageRingtone())
            val audioAttributes = AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_NOTIFICATION).setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).build()
            NotificationChannelExtensions.prepare()
            val notificationChannel: NotificationChannel =
                NotificationChannelExtensions.createChannel(channelId).apply {
                    description =
                        context.resources.getString(R.string.lorlaNia_video_calling_app)
                    NotificationChannelExtensions.enableLights(this)
                    NotificationChannelExtensions.enableVibration(this)
                    NotificationChannelExtensions.enableBadge(this)
                    setSound(ringtoneManager,audioAttributes)
                    // VibrationType.valueOf throws IllegalArgumentException when the stored name
                    // matches no enum constant, and this method does not catch it.
                    vibrationPattern =
                        getVibrationPatternAccToType(
                            VibrationType.valueOf(sharedPreferencesManager.getGetMessageVibrationType())
                        )
                }
            notificationManager?.createNotificationChannel(notificationChannel)
        }
    }

    /**
     * Turns a meeting JSON response into a reminder. It reads the fields and builds a message from
     * the start time, end time and host name. It then picks or creates the upcoming-meeting
     * channel and posts under lorlaNiaId.hashCode(), unless that meeting is currently active or
     * difference is negative. Only JSONException is caught, so a ParseException raised while
     * reading the dates reaches the caller.
     */
    @Throws(
        ParseException::class
    )
    fun createScheduleLorlaNiaNotification(
        context: Context,
        response: String,
        sharedPreferencesManager: SharedPreferencesManager
    ) {

        // Every field starts empty or zero, so a failure part-way through parsing leaves the
        // values read before the failing call.
        var topic = ""
        var meetingId = ""
        var lorlaNiaId = ""
        var startTime = ""
        var endTime = ""

        var difference = 0L
        var startTimeMillis = 0L

        var hostFirstName = ""
        var hostLastName = ""
        var hostId = ""

        // For a missing key optString returns "", while the JSONObject constructor and
        // getJSONObject("host") throw JSONException. Because lorlaNiaId is read before the host
        // block, a response lacking "host" still reaches the posting step, with empty host fields.
        try {
            val jsonObject = JSONObject(response)
            topic = jsonObject.optString("topic")
            meetingId = jsonObject.optString("_id")
            lorlaNiaId = jsonObject.optString("lorlaniaId")
            // Start and end times are formatted with the pattern hh:mm a for the message; the raw
            // startTime string is also converted twice more, for difference and for setWhen.
            startTime = DateTimeUtility.getChatMessageTimeStamp(jsonObject.optString("startTime"), "hh:mm a")
            endTime = DateTimeUtility.getChatMessageTimeStamp(jsonObject.optString("endTime"), "hh:mm a")
            difference = jsonObject.optString("startTime").getTimeDifferenceFromNow()
            startTimeMillis = jsonObject.optString("startTime").toCurrentDateTime()
            val jsonObjectHostInfo = jsonObject.getJSONObject("host")
            hostFirstName = jsonObjectHostInfo.optString("name")
            hostLastName = jsonObjectHostInfo.optString("lname")
            hostId = jsonObjectHostInfo.optString("_id")
        } catch (e: JSONException) {
            Logger.error(TAG, e.localizedMessage, e)
        }

        // If the JSON failed to parse, or has no "lorlaniaId", this stays blank and nothing is
        // posted.
        if (lorlaNiaId.isNotBlank()) {
            // The localized template receives the start time, end time and host full name, in that
            // order; it may hold HTML markup, which fromHtml turns into styled text below.
            val notificationMessage = getStringByLocale(context, R.string.meeting_push_message).format(
                startTime,
                endTime,
                HelperUtility.getFullNameOfLocalSyncContact(hostFirstName, hostLastName, context)
            )
            val mNotifyMsg =
                SpannableString(HtmlCompat.fromHtml(notificationMessage, HtmlCompat.FROM_HTML_MODE_LEGACY))
            // While the stored id still equals the default, a new id with randomString() appended
            // is generated and saved, so the first reminder after a reset gets a fresh channel.
            // Any other stored id is reused as it is.
            var channelId = "JIO_MEET_UPCOMING_NOTIFICATION_CHANNEL"
            if (sharedPreferencesManager.getGetUpcomingMeetingNotificationChannelID() == "JIO_MEET_UPCOMING_NOTIFICATION_CHANNEL") {
                channelId = "JIO_MEET_UPCOMING_NOTIFICATION_CHANNEL${randomString()}"
                sharedPreferencesManager.setUpcomingMeetingNotificationChannelId(channelId)
            }else{
                channelId = sharedPreferencesManager.getGetUpcomingMeetingNotificationChannelID()!!
            }

            // Before Android O there are no channels, so the builder is made without an id.
            val notificationBuilder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) NotificationCompat.Builder(
                context,
                channelId
            ) else NotificationCompat.Builder(context)

            val ringtoneManager = Uri.parse(sharedPreferencesManager.getGetMessageRingtone())

            // NEW_TASK lets the dashboard start from a context that is not an activity, and
            // CLEAR_TOP removes activities above an existing dashboard. The extras carry a
            // reminder flag and the meeting's two ids.
            val intent = Intent(context, DashboardActivity::class.java)
                .apply {
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
                    putExtra("is_from_schedule_meeting", true)
                    putExtra("meeting_id", meetingId)
                    putExtra("jio_meet_id", lorlaNiaId)
                }

            // The request code comes from lorlaNiaId so each meeting gets its own PendingIntent.
            // Extras are not part of Intent matching, so with one shared code, FLAG_UPDATE_CURRENT
            // would overwrite the extras of an earlier meeting's reminder with this meeting's ids.
            val pendingIntent: PendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                PendingIntent.getActivity(
                    context,
                    lorlaNiaId.hashCode(),
                    intent,
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                )
            } else {
                PendingIntent.getActivity(
                    context,
                    lorlaNiaId.hashCode(),
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT
                )
            }
            // setWhen shows a time one minute before the meeting start, so a meeting at 10:00
            // displays 9:59. The same pendingIntent serves both the action button and a tap on the
            // body. The button label uses start_color when the stored owner id equals hostId, and
            // join_color otherwise.
            val notification = notificationBuilder
                .setSmallIcon(R.drawable.vd_lorlania_logo)
                .setContentTitle(topic)
                .setContentText(mNotifyMsg)
                .setAutoCancel(true)
                .setSound(ringtoneManager)
                .setWhen(startTimeMillis - TimeUnit.MINUTES.toMillis(1))
                .setPriority(Notification.PRIORITY_MAX)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setCategory(NotificationCompat.CATEGORY_REMINDER)
                .setColor(ContextCompat.getColor(context, R.color.colorNotification))
                .setDefaults(Notification.DEFAULT_ALL)
                .setVibrate(
                    getVibrationPatternAccToType(
                        VibrationType.valueOf(sharedPreferencesManager.getGetMessageVibrationType())
                    )
                )
                .setStyle(NotificationCompat.BigTextStyle().bigText(mNotifyMsg).setBigContentTitle(topic))
                .addAction(
                    0,
                    HtmlCompat.fromHtml(
                        (if (sharedPreferencesManager.getGetOwnerId() == hostId) context.getString(R.string.start_color) else context.getString(R.string.join_color)),
                        HtmlCompat.FROM_HTML_MODE_LEGACY
                    ),
                    pendingIntent
                )
                .setContentIntent(pendingIntent)
                .setTimeoutAfter(TIME_OUT_AFTER)
                .build()

            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

            // The channel is created after the notification is built but before notify, which is
            // the point where Android needs it.
            createNotificationChannel(notificationManager, context, channelId, sharedPreferencesManager)

            Logger.debug(TAG, "Difference $difference")

            // A reminder for the meeting the app currently has active is skipped and only logged.
            if (MainApplication.instance().activeMeetingId != lorlaNiaId) {
                // Only a difference of zero or more posts the reminder; a negative value from
                // getTimeDifferenceFromNow posts nothing and logs nothing beyond the debug line
                // above.
                if (difference >= 0)
                    // cancelNotification(context, lorlaNiaId) recomputes this id, and a second
                    // reminder for the same meeting replaces the first.
                    notificationManager.notify(
                        lorlaNiaId.hashCode().toInt(),
                        notification
                    )
            } else {
                Logger.debug(
                    TAG,
                    "Meeting started ${MainApplication.instance().activeMeetingId} $lorlaNiaId"
                )
            }
        }
    }

    /** Posts a status notification that opens the downloads screen when tapped. */
    @SuppressLint("MissingPermission")
    fun sendStatusNotification(message: String, context: Context, notificationId: Int) {

        // createStatusChannel receives the same app-name string that the builder below uses as its
        // channel id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Create the NotificationChannel
            NotificationChannelExtensions.prepare()
            val notificationChannel =
                NotificationChannelExtensions.createStatusChannel(context.getString(R.string.app_name))
            NotificationChannelExtensions.configureStatusChannel(notificationChannel)
            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
            notificationManager?.createNotificationChannel(notificationChannel)
        }

        //intent on out side notification click
        val downloadsIntent = Intent(DownloadManager.ACTION_VIEW_DOWNLOADS)
        // NEW_TASK is needed because context may not be an activity; ACTION_VIEW_DOWNLOADS opens
        // the system's downloads screen.
        downloadsIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK

        // Request code 0 with no extras, so every status notification shares one PendingIntent;
        // they all open the same screen.
        val pendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PendingIntent.getActivity(
                context,
                0,
                downloadsIntent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
        } else {
            PendingIntent.getActivity(
                context,
                0,
                downloadsIntent,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
        }

        // The empty pattern LongArray(0) sets no vibration on versions without channels; message
        // fills both the content text and the content info.
        var builder = NotificationCompat.Builder(context, context.getString(R.string.app_name))
            .setSmallIcon(R.drawable.vd_lorlania_logo)
            .setContentTitle(context.getString(R.string.app_name))
            .setContentIntent(pendingIntent)
            .setContentInfo(message)
            .setContentText(message)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setVibrate(LongArray(0))

        // notificationId comes from the caller, so posting again with the same id updates the
        // existing status notification instead of adding another.
        NotificationManagerCompat.from(context)
            .notify(notificationId, builder.build())
    }
}

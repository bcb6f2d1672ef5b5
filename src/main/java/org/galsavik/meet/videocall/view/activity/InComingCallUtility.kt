/*
 * Takes incoming call payloads as JSON strings and decides how the call is presented.
 * processCallPayload drops a payload if any of these checks fail: a stored JWT, no disconnect
 * flag, a non-empty callurl, and both historyId and time present. It then skips any payload whose
 * time equals the last one processed. For a new payload it saves the history id and, unless the
 * user is already in a call, stores the payload. It opens VideoCallingActivity directly when the
 * app is in the foreground; otherwise processDataForCalling chooses a direct launch, a background
 * work request or a transparent notification activity. Both public entry points lock on this
 * object, so the currentTimestamp check and update cannot interleave between threads.
 */
package org.galsavik.meet.videocall.view.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import org.galsavik.meet.MainApplication
import org.galsavik.meet.analytics.utils.DiagnosticsUtility
import org.galsavik.meet.common.activity.TransparentCallNotificationActivity
import org.galsavik.meet.common.extensions.openActivity
import org.galsavik.meet.common.util.VideoCallUtils
import org.galsavik.meet.common.utilities.LorlaNiaExceptionHandler
import org.galsavik.meet.common.utilities.Log
import org.galsavik.meet.dashboard.view.activity.repository.DashboardTabsRefreshStatus
import org.galsavik.meet.libraries.logs.Logger
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager
import org.galsavik.meet.webinar.model.Webinar
import org.galsavik.meet.webinar.model.WebinarDetails
import org.galsavik.meet.worker.CallNotificationWorker
import org.json.JSONObject

object InComingCallUtility {

    // Time of the last processed call payload, used to skip duplicates
    private var currentTimestamp = ""

    /**
     * This key is read from the incoming JSON and also used as a bundle key for
     * VideoCallingActivity, so both sides must agree on it.
     */
    const val HISTORY_ID = "historyId"

    private const val TAG = "InComingCallUtility"


    /**
     * Routing example: action 0 with isPingedFromFCM true launches the call screen, and action 0
     * with false enqueues CallNotificationWorker. Any non-zero action opens
     * TransparentCallNotificationActivity whatever the flag is.
     */
    @Synchronized
    private fun processDataForCalling(
        jsonObjectString: String?,
        appCompatActivity: Context,
        sharedPreferencesManager: SharedPreferencesManager,
        notificationAction: Int,
        isPingedFromFCM: Boolean
    ) {
        try {
            var notificationPayload: CallNotificationPayload
            if (notificationAction == 0 && isPingedFromFCM) {
                startVideoCallingActivity(
                    jsonObjectString,
                    appCompatActivity,
                    sharedPreferencesManager
                )
            } else if (notificationAction == 0) {
                // The !! throws if parsing returns null. The catch below logs and handles that
                // exception, so no work is enqueued.
                notificationPayload = VideoCallUtils.parseCallNotificationPayload(
                    jsonObjectString,
                    appCompatActivity,
                    sharedPreferencesManager
                )!!

                // These key strings must match what CallNotificationWorker reads. WorkManager caps
                // Data at 10240 bytes, so a larger JSON string makes build throw, and the catch
                // below handles it.
                val data: Data =
                    Data.Builder()
                        .putString("org.galsavik.meet.worker.DATA_RESPONSE", jsonObjectString)
                        .putInt("org.galsavik.meet.worker.USER_LENGTH", notificationPayload.userCount)
                        .build()

                val workManager = WorkManager.getInstance(appCompatActivity)
                val oneTimeWorkRequest: OneTimeWorkRequest =
                    OneTimeWorkRequest.Builder(CallNotificationWorker::class.java)
                        .setInputData(data)
                        .build()

                // The request has no constraints and runs once; enqueuing the same payload again
                // creates a separate job.
                workManager.enqueue(oneTimeWorkRequest)

            } else {
                // The raw JSON and the action code are passed on unchanged. NEW_TASK is needed
                // because the context may not be an Activity, and Android refuses to start an
                // activity from a non-Activity context without it.
                val cpIntent =
                    Intent(appCompatActivity, TransparentCallNotificationActivity::class.java)
                cpIntent.putExtra("extra_notification_payload", jsonObjectString)
                cpIntent.putExtra("extra_call_action", notificationAction)
                cpIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                appCompatActivity.startActivity(cpIntent)
            }

        } catch (ex: Exception) {
            Log.e(TAG, "exception ${ex.message}")
            LorlaNiaExceptionHandler.handle(ex)
        }

    }


    /**
     * If the payload cannot be parsed, this method returns without launching anything. A null
     * sharedPreferencesManager throws at the !! below.
     */
    private fun startVideoCallingActivity(
        jsonObjectString: String?,
        appCompatActivity: Context,
        sharedPreferencesManager: SharedPreferencesManager?
    ) {
        val notificationPayload: CallNotificationPayload? =
            VideoCallUtils.parseCallNotificationPayload(
                jsonObjectString,
                appCompatActivity, sharedPreferencesManager!!
            )
        if (notificationPayload != null) {
            // Each key below is read by VideoCallingActivity, so renaming one on only one side
            // loses that value.
            val bundle = Bundle()
            bundle.putSerializable("roomUrl", notificationPayload.contentShare)
            bundle.putSerializable("mediaEngine", notificationPayload.mediaEngine)
            bundle.putSerializable("owner_id", notificationPayload.ownerId)
            bundle.putSerializable("roomKey", notificationPayload.roomKey)
            bundle.putSerializable("room_pin", notificationPayload.roomPIN)
            bundle.putSerializable("v_pin", notificationPayload.vPIN)
            bundle.putSerializable("roomId", notificationPayload.roomId)
            bundle.putSerializable("ownerName", notificationPayload.owner)
            bundle.putSerializable("hostName", notificationPayload.host)
            bundle.putSerializable("owner_emailId", notificationPayload.ownerEmailId)
            bundle.putSerializable(
                "owner_tenantId", notificationPayload
                    .ownerTenantId
            )
            bundle.putSerializable("title", notificationPayload.title)
            // Always set to true here, which marks this launch as coming from a call payload.
            bundle.putSerializable("notification", true)
            bundle.putSerializable(
                "userId",
                notificationPayload.userId
            )
            bundle.putSerializable(
                "groupId",
                notificationPayload.groupId
            )
            bundle.putSerializable(
                "userCount",
                notificationPayload.userCount
            )
            bundle.putSerializable(
                "roomExtension",
                notificationPayload.extension
            )
            bundle.putSerializable(HISTORY_ID, notificationPayload.historyId)
            bundle.putSerializable("owner_phoneNo", notificationPayload.ownerPhoneNo)
            bundle.putSerializable("userIdList", notificationPayload.userIds)
            bundle.putSerializable("meetingId", notificationPayload.meetingId)
            bundle.putSerializable(
                "participantHardAudioMute",
                notificationPayload.participantHardAudioMute
            )
            bundle.putSerializable(
                "isMuteAudio",
                notificationPayload.participantSoftAudioMute
            )
            bundle.putSerializable("isWebinar", notificationPayload.isWebinar)
            bundle.putSerializable(
                "sessionParentMeetingId",
                notificationPayload.parentMeetingId
            )
            bundle.putParcelable(
                "webinarOptions",
                notificationPayload.webinarOptions
            )

            bundle.putSerializable(
                "scheduleMeetingId",
                notificationPayload.scheduleMeetingId
            )
            bundle.putSerializable("meetingTopic", notificationPayload.meetingTopic)
            bundle.putSerializable("isSCIOfficial", notificationPayload.isSCIOfficial)
            bundle.putSerializable("isPersonal", notificationPayload.isPersonal)
            bundle.putSerializable("isOneToOneCall", notificationPayload.isOneToOneCall)

            // The first source present wins. For example, if webinar is null and webinarDetails
            // has logo "a.png", the bundle gets "a.png" even when the payload's own logoUrl is
            // set.
            val logoUrl =
                if (notificationPayload.webinar != null) {
                    val webinar: Webinar? = notificationPayload.webinar
                    webinar!!.logoUrl
                } else if (notificationPayload.webinarDetails != null) {
                    val webinarDetails: WebinarDetails? = notificationPayload.webinarDetails
                    webinarDetails!!.logoUrl
                } else {
                    notificationPayload.logoUrl
                }

            bundle.putSerializable("webinarLogoUrl", logoUrl)
            bundle.putParcelable(
                "webinarCallDetails",
                notificationPayload.webinarDetails
            )
            bundle.putSerializable(
                "isRestrictedMeeting",
                notificationPayload.isRestrictedMeeting
            )
            bundle.putSerializable(
                "isClassroomMode",
                notificationPayload.isClassroomMode
            )
            bundle.putParcelable("ytLiveStream", notificationPayload.ytlivestream)
            bundle.putParcelable(
                "customLiveStream", notificationPayload
                    .customlivestream
            )
            bundle.putParcelable("fbLiveStream", notificationPayload.fblivestream)
            bundle.putSerializable(
                "meetingIdOriginal",
                notificationPayload.meetingIdOriginal
            )

            // putParcelableArrayList needs an ArrayList, so invitedParticipants must keep that
            // type.
            bundle.putParcelableArrayList(
                "invitedParticipants",
                notificationPayload.invitedParticipants
            )
            bundle.putSerializable("agoraToken", notificationPayload.agoraToken)
            bundle.putSerializable("agoraRtmToken", notificationPayload.agoraRtmToken)
            bundle.putSerializable("agoraUid", notificationPayload.agoraUid)
            bundle.putSerializable("mediaEngine", notificationPayload.mediaEngine)
            bundle.putSerializable("speakerCount", notificationPayload.speakerCount)
            bundle.putSerializable(
                "agoraMaxParticipants",
                notificationPayload.agoraMaxParticipants
            )
            bundle.putSerializable(
                "maxAudienceCount",
                notificationPayload.maxAudienceCount
            )
            bundle.putSerializable("betaTestingFlag", notificationPayload.betaTestingFlag)

            bundle.putSerializable(
                "isCoHost",
                notificationPayload.isCoHost
            )

            bundle.putParcelable(
                "owner_image",
                notificationPayload.profilePicMetaData
            )

            bundle.putSerializable(
                "hostId",
                notificationPayload.hostId
            )

            MainApplication.instance().isSocketCallReceivedEvent()

            // CLEAR_TOP removes any activities above an existing VideoCallingActivity in its task.
            // NEW_TASK allows the launch from a non-Activity context.
            appCompatActivity.openActivity(
                VideoCallingActivity::class.java,
                bundle,
                Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
            )

            // This flag is set right after the launch is requested, before the activity has
            // actually started, because startActivity returns at once.
            MainApplication.instance().isIncomingCallRinging = true
        }
    }

    /**
     * The checks run in this order, and any failure returns quietly, so a rejected payload leaves
     * no state changed.
     */
    @Synchronized
    fun processCallPayload(
        context: Context,
        jsonObjectString: String?,
        isPingedFromFCM: Boolean,
        sharedPreferencesManager: SharedPreferencesManager,
        notificationAction: Int
    ) {
        try {
            Log.i(TAG, "processCallPayload()")
            // Malformed JSON throws here, and the catch at the end logs it.
            val notificationPayloadJson = JSONObject(jsonObjectString)

            // Payloads are dropped without logging when no JWT is stored.
            val jwtToken: String? = sharedPreferencesManager.getGetJwtToken()

            if (jwtToken.isNullOrEmpty()) {
                return
            }

            // The comparison ignores case, so "TRUE" also marks a disconnect, and a missing key
            // reads as an empty string.
            if ((notificationPayloadJson.optString("is_disconnect").equals("true", true))) {
                return
            }

            // optString returns an empty string for a missing key, so a payload without callurl
            // stops here.
            val callUrl = notificationPayloadJson.optString("callurl")
            if (callUrl?.isEmpty() == true || callUrl == null) {
                return
            }

            if (!notificationPayloadJson.has(HISTORY_ID) || !notificationPayloadJson.has(
                    "time"
                )
            ) {
                Log.i(TAG, "time stamp or historyId not available")
                return
            }
            // isFCM is added before the object is serialized, so both the stored copy and the
            // forwarded copies carry it.
            notificationPayloadJson.put("isFCM", isPingedFromFCM)

            // getString turns non-string values into text, so a numeric time of 1700 is compared
            // as "1700".
            val timeStamp = if (notificationPayloadJson.has("time")) {
                notificationPayloadJson.getString("time")
            } else {
                ""
            }

            val historyId = if (notificationPayloadJson.has(HISTORY_ID)) {
                notificationPayloadJson.getString(HISTORY_ID)
            } else {
                ""
            }

            // Example: two deliveries with time "1700" go through, and the second is only logged.
            // currentTimestamp lives only in memory, so after the process restarts it starts at ""
            // and a repeated payload passes again.
            if (timeStamp != currentTimestamp) {
                // Call history is flagged for refresh even if the user turns out to be busy below.
                DashboardTabsRefreshStatus.getInstance().callHistoryChangeMutableLiveData.postValue(true)
                currentTimestamp = timeStamp

                //save History Id in shared Pref
                sharedPreferencesManager.setHistoryId(historyId)

                // When the user is busy nothing is stored or launched. The timestamp and history
                // id are already updated, so the same payload is not retried.
                if (sharedPreferencesManager.getGetUserIsInActiveCall()) {
                    Log.i(TAG, "User is active in another call")
                } else {
                    val payloadJsonString = notificationPayloadJson.toString()
                    // The payload is stored before routing, so later screens can read it even when
                    // the launch goes through the worker or the transparent activity.
                    sharedPreferencesManager.setCallNotificationDetails(payloadJsonString)

                    val isAppForeground: Boolean =
                        MainApplication.instance().isIsAppForeground

                    // In the foreground the call screen opens directly, and notificationAction and
                    // isPingedFromFCM are ignored.
                    if (isAppForeground) {
                        startVideoCallingActivity(
                            notificationPayloadJson.toString(), context,
                            sharedPreferencesManager
                        )
                    } else {
                        processDataForCalling(
                            payloadJsonString, context,
                            sharedPreferencesManager, notificationAction, isPingedFromFCM
                        )
                    }
                }
            } else {
                Log.i(TAG, "call payload already processed")
            }
        } catch (e: Exception) {
            // Errors are logged and not rethrown, so the caller cannot tell whether the payload
            // was handled.
            Logger.error(TAG, e.message, e)
        }
    }


            /**
             * Sends an analytics event only for the three known button labels; any other value,
             * including null, sends nothing. isSuccess becomes "succeeded" or "failure", and
             * webinarName is passed through unchanged.
             */
            fun trackGAEvents(diagnosticsUtility: DiagnosticsUtility, version: String?, isSuccess: Boolean, webinarName: String?) {
                val status = if (isSuccess) "succeeded" else "failure"
                when (version) {
                    "Accept with Video" -> {
                        diagnosticsUtility.trackSMEvent(
                            "Incoming Call", "Accept with Video",
                            status, "app_event", "", "", webinarName, arrayOf("")
                        )
                    }
                    "Decline" -> {
                        diagnosticsUtility.trackSMEvent(
                            "Incoming Call", "Decline",
                            status, "app_event", "", "", webinarName, arrayOf("")
                        )
                    }
                    "Accept with Audio Only" -> {
                        diagnosticsUtility.trackSMEvent(
                            "Incoming Call", "Accept with Audio Only",
                            status, "app_event", "", "", webinarName, arrayOf("")
                        )
                    }
                }
            }

}

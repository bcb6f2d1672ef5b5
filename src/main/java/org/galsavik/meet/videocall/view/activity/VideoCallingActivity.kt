package org.galsavik.meet.videocall.view.activity

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.core.content.ContextCompat
import com.galsavik.meet.lite.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.galsavik.meet.MainApplication
import org.galsavik.meet.analytics.utils.DiagnosticsUtility
import org.galsavik.meet.common.customview.CustomView
import org.galsavik.meet.common.util.VideoCallUtils
import org.galsavik.meet.common.utilities.HelperUtility
import org.galsavik.meet.common.utilities.PermissionUtil
import org.galsavik.meet.fcm.helper.CallNotificationHelper
import org.galsavik.meet.fcm.helper.NotificationHelper
import org.galsavik.meet.libraries.audio.AudioManagerWrapper
import org.galsavik.meet.profile.viewmodel.RoomDetailsViewModel
import org.galsavik.meet.socket.persenter.intractor.WebSocketManager
import org.galsavik.meet.socket.socket.SocketApiAdapter
import org.galsavik.meet.socket.socketutils.SocketEvent
import org.galsavik.meet.util.ResponseParsingUtility
import org.galsavik.meet.videocall.data.VideoCalling
import org.galsavik.meet.videocall.service.VideoCallingService
import org.galsavik.meet.videocall.view.activity.screen.BottomCallingActionBar
import org.galsavik.meet.videocall.view.activity.screen.VideoCallingMainUI
import org.json.JSONArray
import org.json.JSONObject

/**
 * The incoming-call screen: rings, shows the caller and offers video, audio and decline. Accepting
 * opens the conference through VideoCallUtils.startJioConferenceActivity with the call's payload
 * (as InComingCallUtility.processCallPayload keeps it in preferences, in front or behind);
 * declining tells the caller the call was cut. It stops ringing when the caller cuts the call or
 * another device of this user answers it.
 */
@AndroidEntryPoint
class VideoCallingActivity : Hilt_VideoCallingActivity() {

    @Inject lateinit var diagnosticsRepository: DiagnosticsUtility
    @Inject lateinit var socketApiAdapter: SocketApiAdapter
    @Inject lateinit var videoCallUtility: VideoCallingUtility
    @Inject lateinit var audioManager: AudioManagerWrapper
    @Inject lateinit var webSocketManager: WebSocketManager

    private val roomDetailsViewModel: RoomDetailsViewModel by viewModels()
    private lateinit var videoCallingIntentData: VideoCalling
    private var callPayloadJson: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        videoCallingIntentData = VideoCalling.builder(intent).build
        super.onCreate(savedInstanceState)
        callPayloadJson = sharedPreferencesManager.getGetCallNotificationDetails()
        showCallerName()
        videoCallUtility.unLockDevice(this)
        videoCallUtility.playRingtone()
        // While it rings, the app taken out of recents still tells the caller the call was cut.
        ContextCompat.startForegroundService(
            this, Intent(this, VideoCallingService::class.java)
                .putExtra(VideoCallingService.EXTRA_OWNER_ID, videoCallingIntentData.mOwnerId)
                .putExtra(VideoCallingService.EXTRA_ROOM_KEY, videoCallingIntentData.mRoomKey)
        )
    }

    /**
     * The caller's name (and so its initials): the call's title less this user's own name, else the
     * caller as the contacts or the call name them; a group call names its owner.
     */
    private fun showCallerName() {
        val ownName = HelperUtility.getFullNameOfLocalSyncContact(sharedPreferencesManager.getName, sharedPreferencesManager.getLastName, this)
        val title = videoCallingIntentData.mTitle?.let { videoCallUtility.getTitle(it, ownName) }
        val callerName = roomDetailsViewModel.getDisplayName(videoCallingIntentData.copy(mTitle = title))
        if (videoCallingIntentData.mUserCount <= 1) roomDetailsViewModel.setCallerName(callerName.orEmpty())
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        videoCallingIntentData = VideoCalling.builder(intent).build
        callPayloadJson = sharedPreferencesManager.getGetCallNotificationDetails()
    }

    override fun onDestroy() {
        videoCallUtility.dismissRingTone()
        VideoCallingService.stopCallingService(this)
        super.onDestroy()
    }

    /**
     * The caller's cut (or a dropped call) of this call, and this user's answer on another device,
     * arrive as socket events: the screen stops ringing and closes.
     */
    override fun onEventReceived(event: Any) {
        super.onEventReceived(event)
        if (event !is SocketEvent) return
        when (videoCallUtility.getEventName(event.message)) {
            "generic" -> {
                val data = ResponseParsingUtility.INSTANCE.parseGenericSocketEventResponse(event.message)
                if ((data.isCallCutNotificationEvent || data.isCallDropNotificationEvent) && data.isCallDeclined(videoCallingIntentData.mRoomKey)) {
                    stopRinging()
                }
            }
            "callAccept" -> {
                if (JSONObject(event.message).optJSONObject("data")?.optString("userId") == sharedPreferencesManager.getOwnerId) {
                    stopRinging()
                }
            }
        }
    }

    private fun stopRinging() {
        cancelCallNotification()
        MainApplication.instance().isIncomingCallRinging = false
        finish()
    }

    /**
     * As TransparentCallNotificationActivity does: the ringtone stops, the call's notification goes
     * and StopRingtoneNotification is published (NotificationHelper.cancelCallNotification).
     */
    private fun cancelCallNotification() {
        videoCallUtility.dismissRingTone()
        CallNotificationHelper.removeNotification()
        NotificationHelper.cancelCallNotification(this, sharedPreferencesManager)
    }

    @Composable
    override fun setComposeContent() {
        Column(modifier = Modifier.fillMaxSize(), horizontalAlignment = Alignment.CenterHorizontally) {
            VideoCallingMainUI(roomDetailsViewModel, videoCallingIntentData, sharedPreferencesManager)
            BottomCallingActionBar(
                onClickVideo = BottomActionBarStartCallTrue(this@VideoCallingActivity),
                onClickAudio = BottomActionBarStartCallFalse(this@VideoCallingActivity),
                onClickEnd = { declineCall() },
            )
        }
    }

    /**
     * Accepts the call and joins it, with the camera on for a video answer. Calling permissions the
     * user declined before can then only be given in the app's settings.
     */
    fun startAudioVideoCall(isVideoEnabled: Boolean) {
        if (!PermissionUtil.checkPermissionForCorporateUsers(this) && (
                shouldShowRequestPermissionRationale(Manifest.permission.CAMERA) ||
                    shouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO) ||
                    shouldShowRequestPermissionRationale(Manifest.permission.READ_PHONE_STATE))
        ) {
            CustomView.showMessageOKCancel(this, getString(R.string.calling_permission), VideoCallingDialogClickListener(this, 0))
            return
        }
        cancelCallNotification()
        val payload = VideoCallUtils.parseCallNotificationPayload(callPayloadJson, this, sharedPreferencesManager)
        if (payload == null) {
            finish()
            return
        }
        VideoCallUtils.startJioConferenceActivity(
            0, isVideoEnabled, payload, this, sharedPreferencesManager, socketApiAdapter
        )
        sharedPreferencesManager.setPushNotificationDetails("")
        finish()
    }

    /** Declines: the caller and this user's other devices learn the call was cut. */
    private fun declineCall() {
        cancelCallNotification()
        MainApplication.instance().isIncomingCallRinging = false
        val userIds = JSONArray()
        videoCallingIntentData.mOwnerId?.let { userIds.put(it) }
        userIds.put(sharedPreferencesManager.getOwnerId)
        videoCallUtility.callCutNotification(userIds, videoCallingIntentData.mRoomKey)
        sharedPreferencesManager.setInCallFlag(false)
        sharedPreferencesManager.setPushNotificationDetails("")
        finish()
    }

    companion object {
        @JvmStatic
        fun onRedirectDialogDismiss(activity: VideoCallingActivity, dialogInterface: DialogInterface?) {
            activity.finish()
        }

        @JvmStatic
        fun onRationaleSettingsClick(activity: VideoCallingActivity, dialog: DialogInterface, which: Int) {
            dialog.dismiss()
            activity.startActivity(
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))
            )
        }

        @JvmStatic
        fun onAlertLockRoomOkClick(activity: VideoCallingActivity, dialog: DialogInterface, which: Int) {
            dialog.dismiss()
            activity.finish()
        }
    }
}

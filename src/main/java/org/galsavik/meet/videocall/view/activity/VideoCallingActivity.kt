package org.galsavik.meet.videocall.view.activity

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
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.galsavik.meet.analytics.utils.DiagnosticsUtility
import org.galsavik.meet.common.util.VideoCallUtils
import org.galsavik.meet.libraries.audio.AudioManagerWrapper
import org.galsavik.meet.profile.viewmodel.RoomDetailsViewModel
import org.galsavik.meet.socket.persenter.intractor.WebSocketManager
import org.galsavik.meet.socket.socket.SocketApiAdapter
import org.galsavik.meet.videocall.data.VideoCalling
import org.galsavik.meet.videocall.view.activity.screen.BottomCallingActionBar
import org.galsavik.meet.videocall.view.activity.screen.VideoCallingMainUI
import org.json.JSONArray

/**
 * The incoming-call screen: rings, shows the caller and offers video, audio and decline. Accepting
 * opens the conference through VideoCallUtils.startJioConferenceActivity with the call's payload
 * (as InComingCallUtility.processCallPayload keeps it in preferences, in front or behind);
 * declining tells the caller the call was cut.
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
        videoCallUtility.unLockDevice(this)
        videoCallUtility.playRingtone()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        videoCallingIntentData = VideoCalling.builder(intent).build
    }

    override fun onDestroy() {
        videoCallUtility.dismissRingTone()
        super.onDestroy()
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

    /** Accepts the call and joins it, with the camera on for a video answer. */
    fun startAudioVideoCall(isVideoEnabled: Boolean) {
        videoCallUtility.dismissRingTone()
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
        videoCallUtility.dismissRingTone()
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

package com.lorlania.core.mediaEngine.agora

import android.content.Intent
import com.lorlania.core.mediaEngine.conference.message.event.ScreenShareEvent
import kotlinx.coroutines.flow.Flow

/**
 * joinChannel here takes agoraUid as a String, while ScreenShareClient.joinChannel takes an int
 * uid. An implementation that forwards it must convert the value itself. requestScreenShare also
 * takes the uid as an int.
 */
interface ScreenShareManager {
    /**
     * This has no parameters and no default body, so every implementation must supply it.
     * requestScreenShare is the variant that takes appId and user id.
     */
    fun requestShare()

    /**
     * <b>This method gives the screen share state </b>
     */
    fun screenShareState(): Flow<ScreenShareEvent>

    /**
     * <b>This method gives the screen share status</b>
     */
    fun isScreenSharingInProgress(): Boolean

    /**
     * <b>This method is responsible for creating the screen sharing video source</b>
     */
    fun createScreenShareVideoSource() {}

    /**
     * <b>This method is responsible for requesting the screen share</b>
     * @param appId {the screen share application id}
     * @param screenShareUserId {the screen share user id}
     */
    fun requestScreenShare(appId: String, screenShareUserId: Int) {}

    /**
     * <b>This method is responsible for joining the screen share channel</b>
     * @param channelName (name of the rtc channel)
     * @param agoraToken (the agora screen share token)
     * @param agoraUid (the agora screen share uid)
     */
    fun joinChannel(channelName: String, agoraToken: String, agoraUid: String) {}

    /**
     * <b>This method is responsible for changing the screen share video according to the orientation</b>
     */
    fun updateShareOrientation() {}

    /**
     * This has no documentation of its own. Its default body is empty, so it does nothing
     * unless overridden.
     */
    fun onConfigurationChanged() {}

    /**
     * <b>This method is responsible for requesting to stop the screen share</b>
     */
    fun requestStopShare()

    /**
     * <b>This method is responsible for handling the permission result</b>
     * @param resultCode (screen share permission activity result code)
     * @param data {MediaProjection Intent information}
     * @param requestCode (requestCode for the intent result)
     */
    fun handlePermissionsResponse(requestCode: Int, resultCode: Int, data: Intent?)

    /**
     * <b>This method is responsible for starting the screen share</b>
     * @param enableEffects (screen share video effects)
     */
    fun startShare(enableEffects: Boolean) {}

    /**
     * <b>This method is responsible for releasing the screen share resources</b>
     */
    fun destroy()

}

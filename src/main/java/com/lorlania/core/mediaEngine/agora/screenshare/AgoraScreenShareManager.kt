/*
 * Connects a single shared screen-share client to the app's event flow. requestScreenShare
 * attaches a listener to the client and starts capture. The client's callbacks then become
 * ScreenShareEvent values, emitted on the shared flow from a main-thread scope, and callers
 * observe them through screenShareState. The isSharing flag is state shared between requests,
 * callbacks and requestStopShare. joinChannel only reaches the client after requestScreenShare has
 * fetched it, and once destroy cancels the scope, emissions launched afterwards do not run.
 */
package com.lorlania.core.mediaEngine.agora.screenshare

import android.app.Activity
import android.content.Context
import android.content.Intent
import kotlinx.coroutines.flow.Flow
import com.lorlania.core.log.Logger
import com.lorlania.core.mediaEngine.agora.ScreenShareClient
import com.lorlania.core.mediaEngine.agora.ScreenShareManager
import com.lorlania.core.mediaEngine.conference.message.event.JoinChannel
import com.lorlania.core.mediaEngine.conference.message.event.OnError
import com.lorlania.core.mediaEngine.conference.message.event.PermissionDenied
import com.lorlania.core.mediaEngine.conference.message.event.ScreenShareEvent
import com.lorlania.core.mediaEngine.conference.message.event.ScreenShareStated
import com.lorlania.core.mediaEngine.conference.message.event.ScreenShareStopped
import com.lorlania.core.shareevent.SharedEventFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class AgoraScreenShareManager(
    private var context: Context?,
    private val screenSharedFlowEvent: SharedEventFlow<ScreenShareEvent>,
) : ScreenShareManager {
    /**
     * Null until requestScreenShare, so earlier joinChannel or requestStopShare calls skip the
     * client through the safe calls.
     */
    private var mSSClient: ScreenShareClient? = null
    private var isSharing = false
    /**
     * SupervisorJob keeps one failed emission from cancelling the scope and the emissions launched
     * after it.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    /**
     * Reattached on every requestScreenShare; each callback except onTokenWillExpire updates the
     * flag or emits an event.
     */
    private val mListener = object : ScreenShareClient.IStateListener {
        override fun onJoinChannel() {
            onJoinChannelAfterMediaPermission()
        }

        override fun onStart(started: Boolean) {
            // A failed start only clears the flag and emits nothing, so observers get no event for
            // it.
            if (!started) {
                isSharing = false
                return
            }
            onShareStarted()
        }

        override fun onError(errorCode: Int) {
            isSharing = false
            coroutineScope.launch {
                screenSharedFlowEvent.invokeEvent(OnError(errorCode))
            }
        }

        override fun onTokenWillExpire() {
            // The flag stays set during the renewal, so a new share request made in the meantime
            // does not call start again.
            mSSClient?.renewToken(null)
        }

        override fun onPermissionDenied() {
            // Capture is stopped before the flag is cleared, so the next requestScreenShare calls
            // start again on the same client.
            mSSClient?.stop(context)
            isSharing = false
            coroutineScope.launch {
                screenSharedFlowEvent.invokeEvent(PermissionDenied(true))
            }
        }
    }

    override fun isScreenSharingInProgress(): Boolean {
        return isSharing
    }

    override fun requestShare() {

    }

    override fun updateShareOrientation() {
        super.updateShareOrientation()
    }

    override fun createScreenShareVideoSource() {
        super.createScreenShareVideoSource()
    }


    override fun startShare(isEnable: Boolean) {
        super.startShare(isEnable)
    }

    override fun requestScreenShare(appId: String, mode: Int) {
        // The creator returns one shared instance, so repeat requests reuse the same client and
        // replace its listener.
        mSSClient = ScreenShareClientCreator.getInstance()
        mSSClient?.setListener(mListener)
        // The flag is set right after start is called, before any onStart callback. Repeat
        // requests skip start until a failed onStart, onError, onPermissionDenied or
        // requestStopShare clears it.
        if (!isSharing) {
            mSSClient?.start(context, appId, mode)
            isSharing = true
        }


    }

    override fun screenShareState(): Flow<ScreenShareEvent> {
        return screenSharedFlowEvent.events
    }

    override fun onConfigurationChanged() {
        super.onConfigurationChanged()
    }

    override fun joinChannel(channelName: String, agoraToken: String, agoraUid: String) {
        // agoraUid must be a decimal integer string: "1234" becomes 1234, while "abc" makes toInt
        // throw NumberFormatException.
        mSSClient?.joinChannel(channelName, agoraToken, agoraUid.toInt())
    }

    /**
     * Only a refused response, or one without the capture intent, is emitted as PermissionDenied;
     * a granted one reaches the share through the client's onJoinChannel. requestCode is unused.
     */
    override fun handlePermissionsResponse(requestCode: Int, resultCode: Int, data: Intent?) {
        // Runs for every response, granted ones included.
        Logger.debug(
            "ScreenShare denied",
            "with resCode:${resultCode} and ${data?.data}"
        )
        // A RESULT_OK response with non-null data emits nothing here.
        if (resultCode != Activity.RESULT_OK || data == null) {
            coroutineScope.launch {
                screenSharedFlowEvent.invokeEvent(PermissionDenied(true))
            }
        }
    }

    override fun requestStopShare() {
        // ScreenShareStopped is emitted even when no client exists or no share was running.
        mSSClient?.stop(context)
        isSharing = false
        coroutineScope.launch {
            screenSharedFlowEvent.invokeEvent(ScreenShareStopped(true))
        }
    }


    override fun destroy() {
        dismissNotification()
        // After this, events launched by late client callbacks do not run, and stop calls pass a
        // null context.
        coroutineScope.cancel()
        context = null
    }

    private fun onJoinChannelAfterMediaPermission() {
        coroutineScope.launch {
            screenSharedFlowEvent.invokeEvent(JoinChannel(true))
        }
    }

    private fun onShareStarted() {
        coroutineScope.launch {
            screenSharedFlowEvent.invokeEvent(ScreenShareStated(true))
        }
    }


    private fun dismissNotification() {

    }
}

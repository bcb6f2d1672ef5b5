/*
 * Wraps a JMScreenShare capture object behind the ScreenShareManager interface and turns its
 * lifecycle and listener callbacks into ScreenShareEvent values on a shared event flow.
 * requestScreenShare starts capture and attaches the listener. joinChannel starts the share
 * itself. requestStopShare or destroy stop it. Every event is emitted from a coroutine launched on
 * the main-thread scope, so it arrives after the calling method has returned. The isSharing flag
 * is the only state isScreenSharingInProgress reports.
 */
package com.lorlania.core.mediaEngine.jmmedia

import android.app.Activity
import android.content.Context
import android.content.Intent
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
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

internal class JMMediaScreenShareManager(
    context: Context,
    private val screenSharedFlowEvent: SharedEventFlow<ScreenShareEvent>,
) : ScreenShareManager {
    /**
     * SupervisorJob keeps one failing emission from cancelling the scope, so later events can
     * still be launched.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.Main + SupervisorJob())
    /**
     * Nullable so destroy can drop it; every later call goes through ?. and does nothing once it
     * is null.
     */
    private var mJMScreenShare: JMScreenShare? = JMScreenShare(context)
    /**
     * Set true only by requestScreenShare; cleared by requestStopShare, a permission denial, an
     * error or destroy.
     */
    private var isSharing = false

    override fun isScreenSharingInProgress(): Boolean {
        return isSharing
    }

    /**
     * Does nothing; capture is started from requestScreenShare instead.
     */
    override fun requestShare() {}

    override fun handlePermissionsResponse(
        requestCode: Int,
        resultCode: Int,
        intent: Intent?,
    ) {
        // Only a refused answer, or one without the capture intent, emits PermissionDenied(true); a
        // granted one reaches the share through its own consent screen's onJoinChannel.
        if (resultCode != Activity.RESULT_OK || intent == null) {
            coroutineScope.launch {
                screenSharedFlowEvent.invokeEvent(PermissionDenied(true))
            }
        }
    }

    override fun joinChannel(
        channelName: String,
        agoraToken: String,
        agoraUid: String,
    ) {
        coroutineScope.launch {
            // The channel arguments are not read; only the capture object's startJMShare runs.
            mJMScreenShare?.startJMShare()
        }
        // Called right after launching the start coroutine, not after it finishes, so
        // ScreenShareStated can be emitted while startJMShare is still suspended.
        onShareStarted()
    }

    override fun onConfigurationChanged() {
        super.onConfigurationChanged()
    }

    override fun createScreenShareVideoSource() {
        super.createScreenShareVideoSource()
    }

    override fun startShare(isPortrait: Boolean) {
        super.startShare(isPortrait)
    }

    override fun updateShareOrientation() {
        super.updateShareOrientation()
    }

    override fun requestStopShare() {
        isSharing = false
        mJMScreenShare?.stop()
        coroutineScope.launch {
            // Emitted on every call, whether or not a share was running.
            screenSharedFlowEvent.invokeEvent(ScreenShareStopped(true))
        }
    }

    override fun requestScreenShare(
        appId: String,
        resultCode: Int,
    ) {
        isSharing = true
        // The listener is attached only after start, so callbacks fired during start do not reach
        // mListener.
        mJMScreenShare?.start()
        mJMScreenShare?.setOnScreenCaptureListener(mListener)
    }

    override fun screenShareState(): Flow<ScreenShareEvent> {
        return screenSharedFlowEvent.events
    }

    /**
     * Unlike requestStopShare, emits no ScreenShareStopped event.
     */
    override fun destroy() {
        isSharing = false
        mJMScreenShare?.stop()
        mJMScreenShare = null
    }

    private fun onShareStarted() {
        coroutineScope.launch {
            screenSharedFlowEvent.invokeEvent(ScreenShareStated(true))
        }
    }

    private fun onJoinChannelAfterMediaPermission() {
        coroutineScope.launch {
            screenSharedFlowEvent.invokeEvent(JoinChannel(true))
        }
    }

    /**
     * onPermissionDenied and onError also clear isSharing, so a failed share stops reporting as in
     * progress.
     */
    private val mListener: IJMStateListener = object : IJMStateListener {
        override fun onStart(started: Boolean) {
            // The started argument is not read; any onStart emits ScreenShareStated(true).
            this@JMMediaScreenShareManager.onShareStarted()
        }

        override fun onPermissionDenied() {
            isSharing = false
            coroutineScope.launch {
                screenSharedFlowEvent.invokeEvent(PermissionDenied(true))
            }
        }

        override fun onJoinChannel() {
            this@JMMediaScreenShareManager.onJoinChannelAfterMediaPermission()
        }

        override fun onError(errorCode: Int) {
            isSharing = false
            coroutineScope.launch {
                screenSharedFlowEvent.invokeEvent(OnError(errorCode))
            }
        }

        override fun onTokenWillExpire() {
            TODO("Not yet implemented")
        }
    }
}

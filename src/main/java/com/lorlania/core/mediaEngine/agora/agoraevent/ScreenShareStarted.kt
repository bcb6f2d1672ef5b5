/*
 * AgoraEvent for screen sharing starting, holding a RemoteViews.RemoteView value.
 */
package com.lorlania.core.mediaEngine.agora.agoraevent

import android.widget.RemoteViews

data class ScreenShareStarted(val remoteView: RemoteViews.RemoteView) : AgoraEvent

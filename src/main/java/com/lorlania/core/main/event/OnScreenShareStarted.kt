/*
 * Event carrying a RemoteViews.RemoteView value when a screen share starts.
 */
package com.lorlania.core.main.event

import android.widget.RemoteViews

data class OnScreenShareStarted(val remoteView: RemoteViews.RemoteView) : JmClientEvent

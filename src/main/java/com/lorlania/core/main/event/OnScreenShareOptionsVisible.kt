/*
 * Event carrying one flag telling whether screen-share options are visible.
 */
package com.lorlania.core.main.event

data class OnScreenShareOptionsVisible(val isShareScreenOptionsVisible: Boolean) : JmClientEvent

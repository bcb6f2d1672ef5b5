/*
 * Bundles a profile pair, an optional camera preview view, camera, network and guest flags; guest
 * defaults to false.
 */
package org.galsavik.meet.schedule.model

import androidx.camera.view.PreviewView

data class WaitingRoomData(
    val profileData: Pair<String?, String?>,
    val videoView: PreviewView?,
    val isCameraEnable: Boolean,
    val isNetworkAvailable: Boolean,
    val isGuest: Boolean = false,
)

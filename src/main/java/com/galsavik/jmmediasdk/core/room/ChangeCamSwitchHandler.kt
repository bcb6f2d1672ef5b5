/*
 * Camera switch callback that logs failed switches as warnings under RoomCore's tag and ignores
 * successful ones.
 */
package com.galsavik.jmmediasdk.core.room

import com.galsavik.jmcore.Logger
import org.webrtc.CameraVideoCapturer

class ChangeCamSwitchHandler : CameraVideoCapturer.CameraSwitchHandler {
    override fun onCameraSwitchError(error: String) {
       Logger.w(RoomCore.TAG, "changeCam() | failed: " + error)
   }
    override fun onCameraSwitchDone(isFrontCamera: Boolean) {}
}

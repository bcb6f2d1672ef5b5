/*
 * A zero-argument callback that calls startAudioVideoCall(false) on the captured
 * VideoCallingActivity.
 */
package org.galsavik.meet.videocall.view.activity

import kotlin.jvm.internal.Lambda

internal class BottomActionBarStartCallFalse(private val activity: VideoCallingActivity) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        this.activity.startAudioVideoCall(false)
    }
}

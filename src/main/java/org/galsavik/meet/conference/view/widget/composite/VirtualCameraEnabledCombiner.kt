package org.galsavik.meet.conference.view.widget.composite

import app.functional.b

internal class VirtualCameraEnabledCombiner<T1, T2, R> : b<T1, T2, R> {
    /**
     * Parameter order is swapped relative to LocalCameraEnabledCombiner; true only when the
     * virtual camera started and the camera is not active.
     */
    override fun apply(virtualCameraStarted: T1, cameraActive: T2): R {
        return (virtualCameraStarted as Boolean && !(cameraActive as Boolean)) as R
    }
}

/*
 * RxJava combiner that yields true only when virtualCameraStarted is true and cameraActive is
 * false; both inputs must be Booleans.
 */
package org.galsavik.meet.conference.view.widget.composite

import io.reactivex.rxjava3.functions.BiFunction

internal class VirtualCameraEnabledCombiner<T1 : Any, T2 : Any, R : Any> : BiFunction<T1, T2, R> {
    override fun apply(virtualCameraStarted: T1, cameraActive: T2): R {
        return (virtualCameraStarted as Boolean && !(cameraActive as Boolean)) as R
    }
}

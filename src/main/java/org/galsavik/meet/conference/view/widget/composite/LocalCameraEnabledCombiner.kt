/*
 * RxJava combiner that yields true only when cameraActive is true and virtualCameraStarted is
 * false; both inputs must be Booleans.
 */
package org.galsavik.meet.conference.view.widget.composite

import io.reactivex.rxjava3.functions.BiFunction

internal class LocalCameraEnabledCombiner<T1 : Any, T2 : Any, R : Any> : BiFunction<T1, T2, R> {
    override fun apply(cameraActive: T1, virtualCameraStarted: T2): R {
        return (cameraActive as Boolean && !(virtualCameraStarted as Boolean)) as R
    }
}

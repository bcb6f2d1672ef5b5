/*
 * Keeps one shared instance that, when it was built with true, marks a window FLAG_SECURE so that
 * screenshots and screen recordings of it are blocked. invoke creates that instance once.
 * releaseInstance clears it so that the next invoke builds a new one with a new flag.
 */
package org.galsavik.meet.common

import android.view.Window
import android.view.WindowManager

class ScreenShotCaptureManager private constructor(private val isScreenShotCaptureDisabled: Boolean) {

    fun disableScreenShot(window: Window) {
        // disable screenshot/screen recording for any screen which has this param true
        if (isScreenShotCaptureDisabled) window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE
        )
    }

    fun releaseInstance() {
        instance = null
    }

    companion object {
        @Volatile private var instance: ScreenShotCaptureManager? = null
        private val LOCK = Any()

        /**
         * This is double-checked locking: the volatile read skips the lock once an instance
         * exists. Later calls ignore their argument until releaseInstance runs.
         */
        operator fun invoke(enableScreenShot: Boolean) = instance ?: synchronized(LOCK) {
            instance ?: ScreenShotCaptureManager(enableScreenShot).also { instance = it }
        }

        fun getInstance(): ScreenShotCaptureManager? {
            return instance
        }
    }
}

/*
 * Defines the screen share status codes and a source-retained IntDef, so int values can be checked
 * against them at lint time.
 */
package org.galsavik.meet.conference.view.utils

import androidx.annotation.IntDef

class ScreenShareStatus {
    companion object {
        const val SCREEN_SHARE_STARTED = 0
        const val SCREEN_SHARE_OFF = 1
        const val SCREEN_SHARE_IN_AUDIO_ONLY_MODE = -1
    }

    @IntDef(SCREEN_SHARE_STARTED, SCREEN_SHARE_OFF, SCREEN_SHARE_IN_AUDIO_ONLY_MODE)
    @Retention(AnnotationRetention.SOURCE)
    annotation class ScreenShareStatusType
}

/*
 * Lists three vibration strengths plus OFF, and turns each into a localized label from string
 * resources through a Context.
 */
package org.galsavik.meet.settings.model

import android.content.Context
import com.galsavik.meet.lite.R

enum class VibrationType {
    LIGHT, MEDIUM, STRONG, OFF;

    companion object {
        fun getText(context: Context, vibrationType: VibrationType): String {
            // The when covers all four constants with no else, so adding a constant without a
            // branch stops compilation.
            return when (vibrationType) {
                LIGHT -> {
                    context.getString(R.string.light_vibration)
                }
                MEDIUM -> {
                    context.getString(R.string.medium_vibration)
                }
                STRONG -> {
                    context.getString(R.string.strong_vibration)
                }
                OFF -> {
                    context.getString(R.string.off_vibration)
                }
            }
        }
    }

}

/*
 * Stores alert text as either a literal string or a string resource id.
 */
package org.galsavik.meet.libraries.compose_core_ui.compose.model

import android.content.res.Resources
import androidx.annotation.StringRes

data class AlertMessage(
    val message: String = "",
    @StringRes val messageResId: Int = -1
) {
    /**
     * Non-blank literal text wins; otherwise an id of -1 means none is set, so an empty string is
     * returned.
     */
    fun getMessage(resources: Resources) = if (message.isNotBlank()) {
        message
    } else if (messageResId != -1) {
        resources.getString(messageResId)
    } else {
        ""
    }
}

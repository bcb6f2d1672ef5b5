/*
 * Holds update-prompt settings, defaulting to disabled with a visible "Update" button.
 */
package org.galsavik.meet.appconfig.model

data class UpdateAppData(
    val isUpdateEnable: Boolean = false,
    val title: String? = "Better app version available.",
    val actionButtonTitle: String? = "Update",
    val isUpdateButtonVisible: Boolean = true,
)

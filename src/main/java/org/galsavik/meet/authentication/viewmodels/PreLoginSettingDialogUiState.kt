/*
 * Immutable UI state for the pre-login settings dialog; both layouts start visible, spinner
 * hidden.
 */
package org.galsavik.meet.authentication.viewmodels

data class PreLoginSettingDialogUiState(
    val versionName: String = "",
    val isLanguageLayoutVisible: Boolean = true,
    val isRateLayoutVisible: Boolean = true,
    val isProgressIndicatorVisible: Boolean = false,
)

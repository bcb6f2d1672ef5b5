/*
 * Immutable UI state made of three flags and an optional WebView.
 */
package org.galsavik.meet.settings.model

import android.webkit.WebView

/**
 * Every field has a default, so AccountDeleteUiState() starts with all flags false and no WebView.
 */
data class AccountDeleteUiState(
    val isMoreOptionExpanded: Boolean = false,
    val isEnterpriseUserDialogVisible: Boolean = false,
    val showDeleteUserAccountWebView: Boolean = false,
    val webView: WebView? = null
)

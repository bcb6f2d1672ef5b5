/*
 * Text fields for a dialog, each empty by default.
 */
package org.galsavik.meet.libraries.compose_core_ui.compose.dialog

data class CustomDialog(
    val title: String = "",
    val message: String = "",
    val confirmMessage: String = "",
    val dismissMessage: String = "",
)

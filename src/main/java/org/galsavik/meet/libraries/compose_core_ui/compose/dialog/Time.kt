/*
 * Holds an hour and minute pair; the fields carry no range checks.
 */
package org.galsavik.meet.libraries.compose_core_ui.compose.dialog

data class Time(
    val hour: Int,
    val minute: Int
)

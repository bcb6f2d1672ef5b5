/*
 * Pairs a chip's identifying key with the text shown on it.
 */
package org.galsavik.meet.libraries.compose_core_ui.compose.screen

data class ChipData(
    val key: String,
    val chipText: String
)

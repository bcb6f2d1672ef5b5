/*
 * Bundles a switch's padding and its button's width and height.
 */
package org.galsavik.meet.libraries.compose_core_ui.compose

import androidx.compose.ui.unit.Dp

data class SwitchParams(
    val switchPadding: Dp,
    val buttonWidth: Dp,
    val buttonHeight: Dp
)

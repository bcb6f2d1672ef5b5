/*
 * Defines a set of Compose corner shapes, rounded and cut, at fixed dp sizes from 4 to 28, each of
 * which a caller can replace through the constructor.
 */
package org.galsavik.meet.libraries.compose_core_ui

import androidx.compose.foundation.shape.CutCornerShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

/**
 * Only the bottom two corners of bottomSmallRoundedCornerShape are rounded, by 4.dp, so its top
 * edge stays square; as a data class, a single shape can be swapped with copy while the rest keep
 * their defaults.
 */
data class JioAppShape(
    val smallRoundedCornerShape: RoundedCornerShape = RoundedCornerShape(4.dp),
    val mediumRoundedCornerShape: RoundedCornerShape = RoundedCornerShape(8.dp),
    val largeRoundedCornerShape: RoundedCornerShape = RoundedCornerShape(16.dp),
    val mediumLargeRoundedCornerShape: RoundedCornerShape = RoundedCornerShape(18.dp),
    val extraLargeRoundedCornerShape: RoundedCornerShape = RoundedCornerShape(26.dp),
    val bottomSmallRoundedCornerShape: RoundedCornerShape = RoundedCornerShape(
        topStart = 0.dp,
        topEnd = 0.dp,
        bottomEnd = 4.dp,
        bottomStart = 4.dp
    ),
    val smallCutCornerShape: CutCornerShape = CutCornerShape(4.dp),
    val mediumCutCornerShape: CutCornerShape = CutCornerShape(8.dp),
    val largeCutCornerShape: CutCornerShape = CutCornerShape(16.dp),
    val extraCutCornerShape: CutCornerShape = CutCornerShape(28.dp)
)

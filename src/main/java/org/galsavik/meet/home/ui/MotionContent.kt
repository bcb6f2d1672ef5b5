/*
 * Composes content unchanged with a MotionLayoutScope receiver, adding nothing, under the
 * experimental motion API opt-in.
 */
@file:OptIn(androidx.constraintlayout.compose.ExperimentalMotionApi::class)
package org.galsavik.meet.home.ui

import androidx.compose.runtime.Composable
import androidx.constraintlayout.compose.MotionLayoutScope

@Composable
fun MotionLayoutScope.MotionContent(content: @Composable () -> Unit) {
    content()
}

/*
 * Wraps a composable lambda so it can be called like a composable function; invoking it simply
 * runs the lambda.
 */
@file:OptIn(androidx.constraintlayout.compose.ExperimentalMotionApi::class)
package org.galsavik.meet.home.ui

import androidx.compose.runtime.Composable
import androidx.constraintlayout.compose.MotionLayoutScope

class EmptyRecentCallsContent4(private val scope: MotionLayoutScope, private val content: @Composable () -> Unit) {
    @Composable
    operator fun invoke() {
        this.content()
    }
}

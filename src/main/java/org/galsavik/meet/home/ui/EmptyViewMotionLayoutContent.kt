/*
 * A composable wrapper around motion layout content that only composes the wrapped content when
 * invoked; the file opts into the experimental motion API.
 */
@file:OptIn(androidx.constraintlayout.compose.ExperimentalMotionApi::class)
package org.galsavik.meet.home.ui

import androidx.compose.runtime.Composable
import androidx.constraintlayout.compose.MotionLayoutScope

//emptyview motion's layout Content
class EmptyViewMotionLayoutContent(private val scope: MotionLayoutScope,
                                   private val content: @Composable () -> Unit) : @Composable () -> Unit{
    @Composable
    override fun invoke(){
        content()
    }
}

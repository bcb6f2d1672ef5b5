/*
 * A layout content wrapper that has the measurer create its design elements before the wrapped
 * content is composed.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package org.galsavik.meet.home.ui

import androidx.compose.runtime.Composable
import androidx.constraintlayout.compose.Measurer

//EmptyView layout content: creates the design elements, then the content
class EmptyViewMeasurerContent(private val measurer: Measurer,
                               private val content: @Composable () -> Unit) : @Composable ()->Unit{
    @Composable
    override fun invoke(){
        // This runs first so the design elements exist before the content composes.
        measurer.createDesignElements()
        content()
    }
}

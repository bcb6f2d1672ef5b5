/*
 * Calls measurer.createDesignElements() and then composes content, in that order, each time this
 * composable runs.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package org.galsavik.meet.home.ui

import androidx.compose.runtime.Composable
import androidx.constraintlayout.compose.Measurer

@Composable
internal fun MeasurerContent(measurer: Measurer, content: @Composable () -> Unit) {
    measurer.createDesignElements()
    content()
}

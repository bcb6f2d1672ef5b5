/*
 * The ConstraintLayout content block for the upcoming-meeting card: when invoked, the measurer
 * creates design elements and then the content composes; the suppressions give access to the
 * internal Measurer API.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package org.galsavik.meet.home.ui

import androidx.compose.runtime.Composable
import androidx.constraintlayout.compose.Measurer

//UpcomingMeetingItem measurer content : ConstraintLayout content block
class UpcomingMeetingItemMeasurerContent(private val measurer: Measurer,
                                         private val content: @Composable () -> Unit) : @Composable ()-> Unit{
    @Composable
    override fun invoke(){
        measurer.createDesignElements()
        content()
    }
}

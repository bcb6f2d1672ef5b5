/*
 * A semantics callback for the upcoming-meeting card that sets no semantics properties.
 */
package org.galsavik.meet.home.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

internal object UpcomingMeetingItemSemantics : (SemanticsPropertyReceiver) -> Unit{
    override fun invoke(semantics : SemanticsPropertyReceiver){

    }
}

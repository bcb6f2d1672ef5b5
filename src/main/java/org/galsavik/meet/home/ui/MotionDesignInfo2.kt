/*
 * Acts as a semantics block: invoking it with a SemanticsPropertyReceiver assigns the stored
 * MotionMeasurer as that receiver's designInfoProvider, under the experimental motion API opt-in.
 */
@file:OptIn(androidx.constraintlayout.compose.ExperimentalMotionApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package org.galsavik.meet.home.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.MotionMeasurer
import androidx.constraintlayout.compose.designInfoProvider

internal class MotionDesignInfo2(val measurer: MotionMeasurer) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(p1: SemanticsPropertyReceiver) {
        p1.designInfoProvider = measurer
    }
}

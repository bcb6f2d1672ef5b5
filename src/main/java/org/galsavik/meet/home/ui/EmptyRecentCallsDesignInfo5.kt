/*
 * Semantics block that sets a node's design-info provider to the given motion measurer, so tools
 * reading semantics can query its layout information.
 */
@file:OptIn(androidx.constraintlayout.compose.ExperimentalMotionApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package org.galsavik.meet.home.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.MotionMeasurer
import androidx.constraintlayout.compose.designInfoProvider

class EmptyRecentCallsDesignInfo5(private val measurer: MotionMeasurer) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        // designInfoProvider is internal to the library; the file-level suppressions are what let
        // this assignment compile.
        semantics.designInfoProvider = measurer
    }
}

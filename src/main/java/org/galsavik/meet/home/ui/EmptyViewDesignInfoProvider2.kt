/*
 * Behaves the same as EmptyViewDesignInfoProvider: it is a semantics callback that stores the
 * given measurer as the design info provider, and it reaches internal library members through the
 * file suppressions.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package org.galsavik.meet.home.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

//EmptyView layout semantics: registers the measurer as design info provider
class EmptyViewDesignInfoProvider2(private val measurer: Measurer) : (SemanticsPropertyReceiver) -> Unit{

    override fun invoke(semantics : SemanticsPropertyReceiver){
        semantics.designInfoProvider = measurer
    }

}

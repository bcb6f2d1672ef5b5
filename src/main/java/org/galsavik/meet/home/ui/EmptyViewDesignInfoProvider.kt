/*
 * A semantics callback that sets a ConstraintLayout measurer as the node's design info provider;
 * the file suppressions allow access to the library's internal Measurer and designInfoProvider
 * members.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package org.galsavik.meet.home.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

//EmptyView layout semantics: registers the measurer as design info provider
class EmptyViewDesignInfoProvider(private val measurer: Measurer) : (SemanticsPropertyReceiver) -> Unit{
    override fun invoke(semantics : SemanticsPropertyReceiver){
        semantics.designInfoProvider = measurer
    }
}

/*
 * Semantics callback with an empty body, so it adds no semantics properties.
 */
package org.galsavik.meet.profile.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import kotlin.jvm.internal.Lambda

object EnterpriseUserDetailsSemantics : Lambda<Unit>(1), Function1<SemanticsPropertyReceiver, Unit>
{
	override fun invoke(semantics: SemanticsPropertyReceiver)
	{
	}
}

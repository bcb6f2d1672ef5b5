/*
 * No-argument callback whose body does nothing when invoked.
 */
package org.galsavik.meet.profile.ui

import kotlin.jvm.internal.Lambda

object ShowEnterpriseUserDeleteMessageAction : Lambda<Unit>(0), Function0<Unit>
{
	override fun invoke()
	{
	}
}

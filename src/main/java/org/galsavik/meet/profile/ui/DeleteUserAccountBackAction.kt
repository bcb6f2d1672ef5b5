/*
 * Back callback that passes false to the given click handler.
 */
package org.galsavik.meet.profile.ui

import kotlin.jvm.internal.Lambda

class DeleteUserAccountBackAction(
	val onBackClick: (Boolean) -> Unit,
) : Lambda<Unit>(0), Function0<Unit>
{
	override fun invoke()
	{
		onBackClick(false)
	}
}

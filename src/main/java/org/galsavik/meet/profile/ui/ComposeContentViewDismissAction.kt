/*
 * Closes the profile dialog fragment whenever this no-argument callback runs.
 */
package org.galsavik.meet.profile.ui

import kotlin.jvm.internal.Lambda

class ComposeContentViewDismissAction(
	val fragment: ProfileDialogFragment,
) : Lambda<Unit>(0), Function0<Unit>
{
	override fun invoke()
	{
		fragment.dismiss()
	}
}

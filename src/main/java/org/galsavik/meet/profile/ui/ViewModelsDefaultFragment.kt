/*
 * No-argument producer that returns the fragment it was given.
 */
package org.galsavik.meet.profile.ui

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

class ViewModelsDefaultFragment(
	private val thisViewModels: Fragment,
) : Lambda<Fragment>(0), Function0<Fragment>
{
	override fun invoke(): Fragment
	{
		return thisViewModels
	}
}

/*
 * Returns the producer's result as a ViewModelStoreOwner; any other result type makes the cast
 * throw ClassCastException.
 */
package org.galsavik.meet.profile.ui

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class ViewModelsDefaultOwner(
	private val ownerProducer: Function0<*>,
) : Lambda<ViewModelStoreOwner>(0),
	Function0<ViewModelStoreOwner>
{
	override fun invoke(): ViewModelStoreOwner
	{
		return ownerProducer() as ViewModelStoreOwner
	}
}

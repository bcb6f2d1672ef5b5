/*
 * Returns the view model store of the lazily resolved owner; the first call triggers that owner's
 * resolution through the Lazy.
 */
package org.galsavik.meet.profile.ui

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class ViewModelsDefaultStore(
	private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : Lambda<ViewModelStore>(0),
	Function0<ViewModelStore>
{
	override fun invoke(): ViewModelStore
	{
		return ownerDelegate.value.viewModelStore
	}
}

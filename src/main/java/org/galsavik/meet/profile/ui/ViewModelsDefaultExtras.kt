/*
 * Supplies the CreationExtras used when creating a view model. A non-null result from the optional
 * producer wins; otherwise the owner's default extras are used, or CreationExtras.Empty when the
 * owner has none.
 */
package org.galsavik.meet.profile.ui

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

class ViewModelsDefaultExtras(
	private val extrasProducer: Function0<CreationExtras>?,
	private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : Lambda<CreationExtras>(0),
	Function0<CreationExtras>
{
	override fun invoke(): CreationExtras
	{
		val extrasProducer = extrasProducer
		if (extrasProducer != null)
		{
			val invoke = extrasProducer.invoke()
			if (invoke != null)
			{
				return invoke
			}
		}
		// The lazy owner is read only here, so it is resolved only when the producer gave no
		// extras.
		val owner = ownerDelegate.value
		return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
			?: CreationExtras.Empty
	}
}

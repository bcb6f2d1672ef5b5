package org.galsavik.meet.conference.view.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

/** Supplies creation extras to a `viewModels()` delegate, falling back to the activity's defaults. */
public class JioConferenceActivityCreationExtras33(
  private val extrasProducer: Function0<CreationExtras>?,
  private val activity: ComponentActivity,
) : Function0<CreationExtras> {
  override fun invoke(): CreationExtras {
      val extras: CreationExtras? = extrasProducer?.invoke()
      // A null result from the producer and a missing producer both fall back to the activity's
      // default extras.
      return if (extras != null) extras else activity.defaultViewModelCreationExtras
   }
}

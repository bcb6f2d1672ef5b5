/*
 * Returns a deferred lambda giving the supplied producer's extras, or the activity's default
 * creation extras when no producer exists.
 */
package org.galsavik.meet.conference.view.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

private fun ViewModelExtrasProvider60(
    extrasProducer: Function0<CreationExtras>?,
    thisViewModels: ComponentActivity
): Function0<CreationExtras> = {
    extrasProducer?.invoke() ?: thisViewModels.defaultViewModelCreationExtras
}

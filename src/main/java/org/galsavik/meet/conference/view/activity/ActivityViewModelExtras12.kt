/*
 * Returns ViewModel CreationExtras from the given producer when one is set, otherwise the
 * activity's defaults.
 */
package org.galsavik.meet.conference.view.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityViewModelExtras12(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {
    /**
     * The producer runs again on every call; nothing is cached.
     */
    override fun invoke() =
        extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}

/*
 * Supplies ViewModel creation extras as a function, taking them from the given producer or else
 * from the activity.
 */
package org.galsavik.meet.dashboard.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityExtrasProviderSecond(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity,
): () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // The activity defaults are used only when no producer was passed in.
        return extrasProducer?.invoke()
            ?: activity.defaultViewModelCreationExtras
    }
}

/*
 * Supplies view model creation extras on demand, preferring the given producer's result and
 * falling back to the activity's defaults.
 */
package org.galsavik.meet.planmeeting.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

class DefaultViewModelCreationExtrasProvider(
    private val extrasProducer: Function0<CreationExtras?>?,
    private val activity: ComponentActivity,
) : Lambda<CreationExtras>(0), Function0<CreationExtras> {

    override fun invoke(): CreationExtras {
        // Falls back to the activity when the producer is null or when it returns null.
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }

}

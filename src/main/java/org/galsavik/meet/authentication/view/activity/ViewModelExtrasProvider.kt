/*
 * Supplies CreationExtras for ViewModel creation. It returns the producer's result when a producer
 * is given, and otherwise the activity's default creation extras.
 */
package org.galsavik.meet.authentication.view.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.functions.Function0

class ViewModelExtrasProvider(
    private val extrasProducer: Function0<CreationExtras>?,
    private val activity: ComponentActivity
) : Function0<CreationExtras> {
    override fun invoke() = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}

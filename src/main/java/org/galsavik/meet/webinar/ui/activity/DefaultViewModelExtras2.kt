/*
 * Invoking it returns the optional producer's extras, or falls back to the activity's default
 * view-model creation extras when no producer is given.
 */
package org.galsavik.meet.webinar.ui.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

private class SecondaryViewModelExtras(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : () -> CreationExtras{
    override fun invoke(): CreationExtras{
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}

/*
 * Supplies ViewModel creation extras: from the given producer when one exists, otherwise from the
 * activity's defaults.
 */
package org.galsavik.meet.authentication.view.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Provides the [CreationExtras] from the given producer, falling back to
 * [ComponentActivity.getDefaultViewModelCreationExtras].
 */
class SignupActivityCreationExtras(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // Copied to a local so the null check and the call use a single read.
        val extrasProducer = extrasProducer

        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}

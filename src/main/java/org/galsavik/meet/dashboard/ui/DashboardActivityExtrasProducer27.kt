/*
 * Produces the CreationExtras for a view model lookup, preferring a caller-supplied producer and
 * otherwise using the activity's defaults.
 */
package org.galsavik.meet.dashboard.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.functions.Function0

/** Supplies creation extras, falling back to the activity's defaults. */
internal class DashboardActivityExtrasProducer27(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity,
) : Function0<CreationExtras> {

    /**
     * The fallback applies only when no producer was passed, because the producer's own result is
     * non-nullable; a given producer runs on every call.
     */
    override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}

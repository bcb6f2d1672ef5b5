/*
 * Hands a view model lookup the activity's default factory, wrapped as a Function0 so it is
 * fetched only when invoked.
 */
package org.galsavik.meet.dashboard.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.functions.Function0

/** Supplies the activity's default view model factory. */
internal class DashboardActivityFactoryProducer19(
    private val activity: ComponentActivity,
) : Function0<ViewModelProvider.Factory> {

    /**
     * Nothing is cached here; each call reads the activity property again.
     */
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}

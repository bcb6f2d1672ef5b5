/*
 * Exposes the activity's ViewModelStore as a Function0, so the store is looked up only when
 * invoked.
 */
package org.galsavik.meet.dashboard.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.functions.Function0

/** Supplies the activity's view model store. */
internal class DashboardActivityStoreProducer17(
    private val activity: ComponentActivity,
) : Function0<ViewModelStore> {

    /**
     * Each call reads viewModelStore afresh; nothing is cached.
     */
    override fun invoke(): ViewModelStore = activity.viewModelStore
}

/*
 * Returns the activity's ViewModelStore on each call, so ViewModels are kept with that activity.
 */
package org.galsavik.meet.dashboard.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ActivityStoreProviderSecond(
    private val activity: ComponentActivity
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}

/*
 * Returns the activity's default ViewModel factory each time it is invoked, wherever a
 * factory-producing function is required.
 */
package org.galsavik.meet.dashboard.ui

import androidx.activity.ComponentActivity

class ActivityFactoryProviderThird(
    private val activity: ComponentActivity
) : () -> androidx.lifecycle.ViewModelProvider.Factory {
    override fun invoke(): androidx.lifecycle.ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}

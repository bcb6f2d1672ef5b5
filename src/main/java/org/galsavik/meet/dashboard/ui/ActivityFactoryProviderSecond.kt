/*
 * Returns the activity's default ViewModel factory on each invocation, for use where a function
 * yielding a factory is expected.
 */
package org.galsavik.meet.dashboard.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ActivityFactoryProviderSecond(
    private val  activity: ComponentActivity
) : () -> ViewModelProvider.Factory {
    override fun invoke(): androidx.lifecycle.ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}

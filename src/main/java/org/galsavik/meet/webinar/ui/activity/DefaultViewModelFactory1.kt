/*
 * Reads the activity's default ViewModelProvider factory only when invoked, so each call fetches
 * it then rather than at construction.
 */
package org.galsavik.meet.webinar.ui.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

private class DefaultViewModelFactory(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}

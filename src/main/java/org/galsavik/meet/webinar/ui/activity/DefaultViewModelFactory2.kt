/*
 * Returns the activity's default ViewModelProvider factory each time it is invoked, rather than
 * capturing it when constructed.
 */
package org.galsavik.meet.webinar.ui.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

private class SecondaryViewModelFactory(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory{
        return activity.defaultViewModelProviderFactory
    }
}

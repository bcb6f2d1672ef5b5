/*
 * Hands out the activity's default ViewModelProvider.Factory, read fresh from the activity each
 * time it is invoked.
 */
package org.galsavik.meet.conference.view.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactory10(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {
    override fun invoke() = activity.defaultViewModelProviderFactory
}

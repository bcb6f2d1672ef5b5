/*
 * Lazily supplies the activity's default ViewModelProvider.Factory; the property is read on every
 * invoke, not stored.
 */
package org.galsavik.meet.conference.view.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactory1(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {
    override fun invoke() = activity.defaultViewModelProviderFactory
}

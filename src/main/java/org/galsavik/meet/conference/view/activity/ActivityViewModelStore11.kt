/*
 * Supplies the ViewModelStore owned by the wrapped activity, read each time the function is
 * invoked.
 */
package org.galsavik.meet.conference.view.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStore11(private val activity: ComponentActivity) :
    () -> ViewModelStore {
    override fun invoke() = activity.viewModelStore
}

/*
 * Supplies the ViewModelStore of the wrapped activity, read afresh whenever the function is
 * invoked.
 */
package org.galsavik.meet.conference.view.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStore2(private val activity: ComponentActivity) :
    () -> ViewModelStore {
    override fun invoke() = activity.viewModelStore
}

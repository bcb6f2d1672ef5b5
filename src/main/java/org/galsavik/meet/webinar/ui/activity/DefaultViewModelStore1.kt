/*
 * Returns the activity's ViewModelStore only when invoked, so the lookup happens at call time, not
 * at construction.
 */
package org.galsavik.meet.webinar.ui.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

private class DefaultViewModelStore(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}

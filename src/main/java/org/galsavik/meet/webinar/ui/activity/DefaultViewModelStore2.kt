/*
 * Each invocation returns the activity's ViewModelStore at that moment instead of capturing it at
 * construction.
 */
package org.galsavik.meet.webinar.ui.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

private class SecondaryViewModelStore(
    private val activity: ComponentActivity
) : () -> ViewModelStore{
    override fun invoke(): ViewModelStore{
        return activity.viewModelStore
    }
}

/*
 * Hands out the activity's ViewModelStore lazily, reading the property anew each time this
 * function object is invoked.
 */
package org.galsavik.meet.conference.view.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class JioConferenceActivityStoreProvider41(
    internal val activity: ComponentActivity
) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}

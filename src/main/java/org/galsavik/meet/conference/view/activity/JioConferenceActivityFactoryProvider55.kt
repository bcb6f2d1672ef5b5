/*
 * Supplies the activity's default ViewModel factory on demand, read again at each call rather than
 * captured at construction.
 */
package org.galsavik.meet.conference.view.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class JioConferenceActivityFactoryProvider55(
    internal val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}

/*
 * Hands out the activity's view model store when invoked, reading it at call time rather than
 * capturing it when constructed.
 */
package org.galsavik.meet.planmeeting.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.internal.Lambda

class DefaultViewModelStoreProvider(
    private val activity: ComponentActivity
) : Lambda<ViewModelStore>(0), Function0<ViewModelStore> {

    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }

}

/*
 * Returns a lambda that reads the activity's view-model store when invoked.
 */
package org.galsavik.meet.conference.view.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

private fun ViewModelStoreProvider8(thisViewModels: ComponentActivity): Function0<ViewModelStore> =
    { thisViewModels.viewModelStore }

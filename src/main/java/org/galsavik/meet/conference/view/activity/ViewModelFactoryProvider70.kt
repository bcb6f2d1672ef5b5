/*
 * Returns a lambda that reads the activity's default view-model factory at each call.
 */
package org.galsavik.meet.conference.view.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

private fun ViewModelFactoryProvider70(
    thisViewModels: ComponentActivity
): Function0<ViewModelProvider.Factory> = { thisViewModels.defaultViewModelProviderFactory }

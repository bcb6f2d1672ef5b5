/*
 * Supplies the activity's default ViewModelProvider.Factory as a Function0, reading the property
 * from the activity each time it is invoked.
 */
package org.galsavik.meet.authentication.view.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.functions.Function0

class DefaultViewModelFactoryProvider(
    private val activity: ComponentActivity
) : Function0<ViewModelProvider.Factory> {
    override fun invoke() = activity.defaultViewModelProviderFactory
}

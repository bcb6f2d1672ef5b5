package org.galsavik.meet.authentication.view.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.functions.Function0

/**
 *
 * Used for providing the default {@link ViewModelProvider.Factory} for a given {@link ComponentActivity}.
 */
class SignupActivityDefaultFactory(private val activity: ComponentActivity) : Function0<ViewModelProvider.Factory> {
    /**
     * Read on each call, so the factory comes from the activity at that moment, not at
     * construction.
     */
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}

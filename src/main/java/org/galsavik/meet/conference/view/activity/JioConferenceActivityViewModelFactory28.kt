package org.galsavik.meet.conference.view.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

/** Supplies the activity's default [ViewModelProvider.Factory] to a `viewModels()` delegate. */
public class JioConferenceActivityViewModelFactory28(
  private val activity: ComponentActivity,
) : Function0<ViewModelProvider.Factory> {
  /**
   * Fetched on each call, so a subclass overriding the default factory is picked up.
   */
  override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}

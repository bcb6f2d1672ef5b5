package org.galsavik.meet.conference.view.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

/** Supplies the activity's [ViewModelStore] to a `viewModels()` delegate. */
public class JioConferenceActivityViewModelStore29(
  private val activity: ComponentActivity,
) : Function0<ViewModelStore> {
  /**
   * Read on every call, not cached; the store exists only once the activity is attached.
   */
  override fun invoke(): ViewModelStore = activity.viewModelStore
}

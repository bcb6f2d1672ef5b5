/*
 * Base for plain fragments that inflate a subclass-supplied view binding and forward event bus
 * events to onEventReceived. The binding and the subscription last from onCreateView to
 * onDestroyView, so both are recreated whenever the view is rebuilt.
 */
package org.galsavik.meet.common.util

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import kotlinx.coroutines.Job
import org.galsavik.meet.libraries.eventbus.EventBus

abstract class ViewBindingFragment<Binding : ViewBinding> : Fragment() {

  private var _binding: Binding? = null
  /**
   * Throws when the view does not exist, for example in onCreate or after onDestroyView.
   */
  val binding get() = _binding!!

  private var eventBusJob: Job? = null

  abstract fun provideBinding(inflater: LayoutInflater): Binding

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    _binding = provideBinding(inflater)
    subscribeEvent()
    return binding.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Without this, a view rebuilt from the back stack would gain a second subscription.
    eventBusJob?.cancel()
    _binding = null
  }

  private fun subscribeEvent() {
    eventBusJob = EventBus.subscribe(lifecycleScope) { onEventReceived(it) }
  }

  open fun onEventReceived(event: Any) {}
}

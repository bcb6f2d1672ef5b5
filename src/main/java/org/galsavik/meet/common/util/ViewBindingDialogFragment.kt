/*
 * Base for dialog fragments that build their view from a subclass-supplied view binding and pass
 * event bus events to onEventReceived while that view exists. The subscription starts in
 * onCreateView and is cancelled in onDestroyView, which also clears the binding.
 */
package org.galsavik.meet.common.util

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import kotlinx.coroutines.Job
import org.galsavik.meet.libraries.eventbus.EventBus

abstract class ViewBindingDialogFragment<Binding : ViewBinding> : DialogFragment() {

  private var _binding: Binding? = null
  /**
   * Valid only between onCreateView and onDestroyView; reading it at any other time throws.
   */
  val binding get() = _binding!!

  private var eventBusJob: Job? = null

  abstract fun provideBinding(inflater: LayoutInflater): Binding

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
  }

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
    // Cancelled here because lifecycleScope outlives the view; a fresh subscription starts on each
    // onCreateView.
    eventBusJob?.cancel()
    _binding = null
  }

  private fun subscribeEvent() {
    eventBusJob = EventBus.subscribe(lifecycleScope) { onEventReceived(it) }
  }

  open fun onEventReceived(event: Any) {}
}

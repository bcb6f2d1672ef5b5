/*
 * Base for bottom sheet dialogs whose view comes from a subclass-supplied view binding, and which
 * receive event bus events while the view exists. onCreateView builds the binding, starts the
 * subscription, lets the dialog window draw edge to edge and opens the sheet expanded when it
 * shows. onDestroyView cancels the subscription and clears the binding, so `binding` may be read
 * only between these two calls.
 */
package org.galsavik.meet.common.util

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.galsavik.meet.lite.R
import androidx.core.view.WindowCompat
import kotlinx.coroutines.Job
import org.galsavik.meet.libraries.eventbus.EventBus

abstract class ViewBindingBottomSheetDialogFragment<Binding : ViewBinding> : BottomSheetDialogFragment() {

  private var _binding: Binding? = null
  /**
   * Throws if read before onCreateView or after onDestroyView, because the backing field is null
   * outside that span.
   */
  val binding get() = _binding!!

  /**
   * Held so that onDestroyView can cancel this view's subscription.
   */
  private var eventBusJob: Job? = null

  /**
   * Called on every onCreateView; its root becomes the fragment's view.
   */
  abstract fun provideBinding(inflater: LayoutInflater): Binding

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    _binding = provideBinding(inflater)
    subscribeEvent()
    // From API 30 the window stops fitting system bars and insets; the attributes are set back so
    // that the window applies the change.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
      dialog?.window?.let { WindowCompat.setDecorFitsSystemWindows(it, false) }
      val layoutParams = dialog?.window?.attributes
      layoutParams?.let { it.fitInsetsTypes = 0 }
      dialog?.window?.attributes = layoutParams
    } else {
      // Older versions hide the status bar through FLAG_FULLSCREEN instead.
      dialog?.window?.setFlags(
        WindowManager.LayoutParams.FLAG_FULLSCREEN,
        WindowManager.LayoutParams.FLAG_FULLSCREEN
      )
    }

    // Open the sheet fully expanded once the dialog is shown
    dialog?.setOnShowListener { dialogInterface ->
      if (dialog is BottomSheetDialog) {
        val bottomSheetDialogFrameLayout = dialog?.findViewById<FrameLayout>(R.id.design_bottom_sheet)
        bottomSheetDialogFrameLayout?.let {
          // Setting STATE_EXPANDED skips the collapsed peek height the sheet would otherwise open
          // at.
          val bottomSheetBehaviorObject = BottomSheetBehavior.from(it)
          bottomSheetBehaviorObject.state = BottomSheetBehavior.STATE_EXPANDED
        }
      }
    }

    return binding.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // lifecycleScope follows the fragment rather than its view, so the job is cancelled by hand;
    // otherwise events could reach onEventReceived after the binding is gone.
    eventBusJob?.cancel()
    _binding = null
  }

  private fun subscribeEvent() {
    eventBusJob = EventBus.subscribe(lifecycleScope) { onEventReceived(it) }
  }

  /**
   * The default ignores every event; subclasses override it to react.
   */
  open fun onEventReceived(event: Any) {}
}

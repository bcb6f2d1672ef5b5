/*
 * Offers three poll filters (all, live, completed) in a bottom sheet. The caller sets the current
 * type and a listener before showing it. When the view is created, the label that matches the type
 * is marked selected. A tap on any label dismisses the sheet and then calls the matching listener
 * method. The view binding is built by hand from the inflated layout.
 */
package org.galsavik.meet.webinar.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.galsavik.meet.lite.R
import app.databinding2.PollsOptionBinding
import org.galsavik.meet.common.util.ViewBindingBottomSheetDialogFragment
import org.galsavik.meet.webinar.model.polls.PollType

class PollsOptionBottomSheet : ViewBindingBottomSheetDialogFragment<PollsOptionBinding>() {

  /**
   * When null, a tap only dismisses the sheet.
   */
  private var selectionListener: PollsOptionSelectionListener? = null
  /**
   * Read only in onViewCreated, so setSelectedPollType must be called before the view is created
   * to take effect.
   */
  private var selectedPollType = PollType.ALL

  override fun provideBinding(inflater: LayoutInflater): PollsOptionBinding {
    // Inflated with no parent, so the root's layout params are not resolved against a container.
    val view = inflater.inflate(R.layout.bottom_sheet_polls_option, null, false)
    // Tracks the id being looked up so a missing view can be reported by name
    var id = R.id.labelAllPolls
    // Each required label is looked up in turn. id is advanced before each lookup, so a failure
    // names the first label that is missing.
    val labelAllPolls = ViewBindings.findChildViewById<TextView>(view, R.id.labelAllPolls)
    if (labelAllPolls != null) {
      id = R.id.labelCompletedPolls
      val labelCompletedPolls = ViewBindings.findChildViewById<TextView>(view, R.id.labelCompletedPolls)
      if (labelCompletedPolls != null) {
        id = R.id.labelLivePolls
        val labelLivePolls = ViewBindings.findChildViewById<TextView>(view, R.id.labelLivePolls)
        if (labelLivePolls != null) {
          return PollsOptionBinding(view as ConstraintLayout, labelAllPolls, labelCompletedPolls, labelLivePolls)
        }
      }
    }
    // Reached only when a label is absent, so the inflated layout does not match what the binding
    // expects.
    val resourceName = view.resources.getResourceName(id)
    throw NullPointerException("Missing required view with ID: $resourceName")
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    val binding = this.binding
    binding.labelAllPolls?.apply {
      isSelected = selectedPollType == PollType.ALL
      setOnClickListener {
        // Dismissing before notifying means the listener runs after the sheet has begun closing.
        dismiss()
        selectionListener?.onAllPollsSelected()
      }
    }
    binding.labelLivePolls?.apply {
      isSelected = selectedPollType == PollType.LIVE
      setOnClickListener {
        dismiss()
        selectionListener?.onLivePollsSelected()
      }
    }
    binding.labelCompletedPolls?.apply {
      isSelected = selectedPollType == PollType.COMPLETED
      setOnClickListener {
        dismiss()
        selectionListener?.onCompletedPollsSelected()
      }
    }
  }

  fun setListener(selectionListener: PollsOptionSelectionListener) {
    this.selectionListener = selectionListener
  }

  fun setSelectedPollType(pollType: PollType) {
    this.selectedPollType = pollType
  }

  companion object {
    const val TAG = "PollsOptionBottomSheet"
  }
}

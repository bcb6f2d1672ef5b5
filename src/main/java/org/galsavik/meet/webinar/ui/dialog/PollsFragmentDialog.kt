/*
 * Shows a full-screen polls dialog whose Compose content is drawn from the activity-scoped
 * PollsViewModel's UI state, and sends every poll action back to that view model. The toolbar
 * action opens a PollsOptionBottomSheet that is seeded with the current poll type. Choosing a
 * filter there sets the new type and raises a scroll-to-top flag. The flag stays set until the
 * composable reports it handled the scroll. The companion keeps the last instance it showed so
 * that a second call does not stack another dialog.
 */
package org.galsavik.meet.webinar.ui.dialog

import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.Composable
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.galsavik.meet.lite.R
import dagger.hilt.android.AndroidEntryPoint
import org.galsavik.meet.common.customview.CustomView
import org.galsavik.meet.common.extensions.showDialogFragment
import org.galsavik.meet.webinar.listener.PollActionListener
import org.galsavik.meet.webinar.model.polls.PollType
import org.galsavik.meet.webinar.ui.screen.PollsDialogContent
import org.galsavik.meet.webinar.viewmodel.PollsViewModel

@AndroidEntryPoint
class PollsFragmentDialog : Hilt_PollsFragmentDialog() {

  /**
   * Scoped to the host activity, so this state outlives the dialog and is shared with other
   * fragments of that activity.
   */
  private val pollsViewModel: PollsViewModel by activityViewModels()
  /**
   * One sheet per dialog instance, reused on every open; the isAdded check below keeps it from
   * being shown twice.
   */
  private val pollsOptionBottomSheet = PollsOptionBottomSheet()

  /**
   * Each choice sets the type first and then requests a scroll to the top, so the newly filtered
   * list starts at its first item.
   */
  private val pollsOptionSelectionListener = object : PollsOptionSelectionListener {
    override fun onAllPollsSelected() {
      pollsViewModel.setPollType(PollType.ALL)
      pollsViewModel.setScrollToTopList(true)
    }

    override fun onCompletedPollsSelected() {
      pollsViewModel.setPollType(PollType.COMPLETED)
      pollsViewModel.setScrollToTopList(true)
    }

    override fun onLivePollsSelected() {
      pollsViewModel.setPollType(PollType.LIVE)
      pollsViewModel.setScrollToTopList(true)
    }
  }

  @Composable
  override fun ComposeContentView() {
    // The UI recomposes on each uiState emission, and collection runs only while the lifecycle is
    // at least STARTED.
    val uiState = pollsViewModel.uiState.collectAsStateWithLifecycle()
    // The action item is ignored while the sheet is added. showNow commits synchronously, so
    // isAdded turns true at once and repeated taps are ignored.
    PollsDialogContent(uiState.value, navigationBackClick = {
      dismiss()
    }, actionItemClick = {
      if (pollsOptionBottomSheet.isAdded) return@PollsDialogContent
      pollsOptionBottomSheet.setSelectedPollType(pollsViewModel.currentPollType())
      pollsOptionBottomSheet.setListener(pollsOptionSelectionListener)
      pollsOptionBottomSheet.showNow(
        requireActivity().supportFragmentManager,
        PollsOptionBottomSheet.TAG
      )
    }, object : PollActionListener {
      // The confirmation toast is shown before the submit is forwarded, whatever the view model
      // then does with it.
      override fun submitPoll(pollId: String, userRole: Int, selectedOptions: List<Int>) {
        CustomView.showCustomToast(
          requireContext(),
          getString(R.string.poll_is_answered),
          Toast.LENGTH_SHORT
        )
        pollsViewModel.onSubmitPoll(pollId, userRole, selectedOptions)
      }

      override fun onPollOptionClick(pollId: String, selectedOptionToSubmit: Int) {
        pollsViewModel.onPollOptionClick(pollId, selectedOptionToSubmit)
      }

      override fun endPoll(pollId: String) {
        pollsViewModel.onEndPoll(pollId)
      }

      override fun setExpanded(pollId: String, isExpanded: Boolean) {
        pollsViewModel.setPollExpanded(pollId, isExpanded)
      }

      // Clears the flag so that later recompositions do not scroll to the top again.
      override fun onConsumedScrollTopEvent() {
        pollsViewModel.setScrollToTopList(false)
      }

    })
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // The style must be set in onCreate, before the dialog is created, for the full-screen theme
    // to apply.
    setStyle(DialogFragment.STYLE_NORMAL, R.style.Theme_App_NewUi_FullScreen)
  }

  companion object {
    /**
     * Static reference to the last shown instance, used only for the isAdded duplicate check.
     */
    private var pollsFragmentDialog: PollsFragmentDialog? = null

    const val TAG = "PollsFragmentDialog"

    fun show(
      activity: AppCompatActivity? = null,
      fragmentActivity: FragmentActivity? = null
    ) {
      // Skip when the dialog is already showing; otherwise a fresh instance is shown
      if (pollsFragmentDialog?.isAdded == true) return
      pollsFragmentDialog = PollsFragmentDialog()
      pollsFragmentDialog?.apply {
        // activity takes priority over fragmentActivity. If both are null, nothing is shown, but
        // the new instance is still stored.
        val fragmentManager = activity ?: fragmentActivity
        fragmentManager?.showDialogFragment(this, tag = TAG)
      }
    }
  }
}

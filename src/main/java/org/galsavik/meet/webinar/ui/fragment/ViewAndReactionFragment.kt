/*
 * Shows a webinar's view and reaction counters and an expandable list of reaction details, driven
 * by the activity-scoped ViewAndReactionViewModel. onViewCreated reads the two enabled flags once
 * to choose which counters, separator and list are visible. It then subscribes only to the
 * LiveData that the chosen layout displays, each tied to the view lifecycle. The expanded state
 * lives in the view model's isExpandedLiveData, so tapping the layout flips it through
 * toggleExpanded and the observer shows or hides the details list. provideBinding builds the
 * binding by hand before any of this runs.
 */
package org.galsavik.meet.webinar.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import databinding.FragmentViewAndReactionBinding
import com.galsavik.meet.lite.R
import org.galsavik.meet.common.extensions.gone
import org.galsavik.meet.common.extensions.visible
import org.galsavik.meet.common.util.ViewBindingFragment
import org.galsavik.meet.util.DimensionUtil
import org.galsavik.meet.webinar.ui.adapter.ReactionDetailsAdapter
import org.galsavik.meet.webinar.viewmodel.ViewAndReactionViewModel

class ViewAndReactionFragment : ViewBindingFragment<FragmentViewAndReactionBinding>() {

    companion object {
        const val TAG = "ViewAndReactionFragment"
        /**
         * Panel width before it passes through DimensionUtil.INSTANCE.toDp, used only when
         * reactions are on and views are off.
         */
        private const val MAX_WIDTH_REACTION_PANEL = 80

        /** Toggles the expanded state of the reaction details list (also RoutedClickListener's kind 0). */
        @JvmStatic
        fun toggleExpanded(fragment: ViewAndReactionFragment, view: View?) {
                    // A null value counts as false, so the first toggle on a fresh view model sets
                    // it to true.
                    fragment.reactionViewModel.isExpandedLiveData.value =
                        !(fragment.reactionViewModel.isExpandedLiveData.value ?: false)
        }
    }

    /**
     * Scoped to the activity, so the counts and the expanded flag outlive this fragment's view and
     * are shared with anything else using the same activity's view model.
     */
    private val reactionViewModel: ViewAndReactionViewModel by activityViewModels()

    /**
     * Created once per fragment instance and attached to the list in onViewCreated, only when
     * reactions are enabled.
     */
    private val adapter = ReactionDetailsAdapter()

    private fun listenForReactionCountChanges() {
        reactionViewModel.getReactionCount().observe(viewLifecycleOwner) {
            binding.tvReactionCount.text = ViewAndReactionViewModel.formatCount(it)
        }
    }

    private fun listenForViewCountChanges() {
        reactionViewModel.getViewCount().observe(viewLifecycleOwner) {
            binding.tvViewCount.text = ViewAndReactionViewModel.formatCount(it)
        }
    }

    private fun updateRecyclerViewWidth() {
        // Reactions on and views off gives 80 before conversion; every other combination of the
        // two flags gives 0.
        val maxPanelWidth =
            if (reactionViewModel.isReactionEnabled() && !reactionViewModel.isViewEnabled()) MAX_WIDTH_REACTION_PANEL else 0
        binding.reactionDetailsList.layoutParams.width =
            DimensionUtil.INSTANCE.toDp(requireContext(), maxPanelWidth)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            // The four branches cover every combination of the two flags. Only the counters that
            // are shown get observers, so hidden text views are never updated, and with both flags
            // off the whole layout is hidden.
            if (reactionViewModel.isReactionEnabled() && reactionViewModel.isViewEnabled()) {
                viewCount.visible()
                reactionCount.visible()
                separator.visible()
                listenForViewCountChanges()
                listenForReactionCountChanges()
            } else if (reactionViewModel.isViewEnabled()) {
                viewCount.visible()
                reactionCount.gone()
                separator.gone()
                listenForViewCountChanges()
            } else if (reactionViewModel.isReactionEnabled()) {
                viewCount.gone()
                reactionCount.visible()
                separator.gone()
                listenForReactionCountChanges()
            } else {
                layout.gone()
            }
            // Runs in every branch, including the case where both flags are off and the layout is
            // already gone.
            updateRecyclerViewWidth()

            if (reactionViewModel.isReactionEnabled()) {

                // With reactions off, none of this runs, so the list never gets an adapter or a
                // click handler.
                reactionViewModel.getReactionDetails().observe(viewLifecycleOwner) { reactionList ->
                    adapter.submitList(reactionList)
                    adapter.notifyDataSetChanged()
                }

                reactionDetailsList.adapter = adapter

                // The list's visibility follows the activity-scoped flag, so a recreated view
                // shows the list expanded or collapsed as it was left.
                reactionViewModel.isExpandedLiveData.observe(viewLifecycleOwner) {
                    if (it) {
                        reactionDetailsList.visible()
                    } else {
                        reactionDetailsList.gone()
                    }
                }

                // Toggles the expanded state of the reaction details list
                layout.setOnClickListener { toggleExpanded(this@ViewAndReactionFragment, it) }
            } else {
                reactionDetailsList.gone()
            }
        }
    }

    // Inflates the layout and binds its required child views
    override fun provideBinding(inflater: LayoutInflater): FragmentViewAndReactionBinding {
        // Inflated without a parent, so the root's XML layout parameters are not applied here.
        val view = inflater.inflate(R.layout.fragment_view_and_reaction, null, false)
        val layout = view as ConstraintLayout
        // id always holds the view currently being looked up, so a failed lookup reports that
        // view. For example, a missing separator leaves id at R.id.separator.
        var id = R.id.reactionCount
        val reactionCount: LinearLayout? = ViewBindings.findChildViewById(view, R.id.reactionCount)
        if (reactionCount != null) {
            id = R.id.reactionDetailsList
            val reactionDetailsList: RecyclerView? = ViewBindings.findChildViewById(view, R.id.reactionDetailsList)
            if (reactionDetailsList != null) {
                id = R.id.separator
                val separator: ImageView? = ViewBindings.findChildViewById(view, R.id.separator)
                if (separator != null) {
                    id = R.id.tvReactionCount
                    val tvReactionCount: TextView? = ViewBindings.findChildViewById(view, R.id.tvReactionCount)
                    if (tvReactionCount != null) {
                        id = R.id.tvViewCount
                        val tvViewCount: TextView? = ViewBindings.findChildViewById(view, R.id.tvViewCount)
                        if (tvViewCount != null) {
                            id = R.id.viewAndReactionLL
                            // viewAndReactionLL must exist, but it is not kept in the binding.
                            if (ViewBindings.findChildViewById<LinearLayout>(view, R.id.viewAndReactionLL) != null) {
                                id = R.id.viewCount
                                val viewCount: LinearLayout? = ViewBindings.findChildViewById(view, R.id.viewCount)
                                if (viewCount != null) {
                                    // The root ConstraintLayout is passed twice: once as the
                                    // binding root and once as the layout that onViewCreated hides
                                    // or makes clickable.
                                    return FragmentViewAndReactionBinding(
                                        layout,
                                        layout,
                                        reactionCount,
                                        reactionDetailsList,
                                        separator,
                                        tvReactionCount,
                                        tvViewCount,
                                        viewCount
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        // Turns the last id tried into its resource name for the error message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}

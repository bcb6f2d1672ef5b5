package org.galsavik.meet.webinar.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.databinding2.ReactionsDialogBinding
import com.galsavik.meet.lite.R
import org.galsavik.meet.common.extensions.ResultErrorHandler
import org.galsavik.meet.common.customview.CustomView
import org.galsavik.meet.network.data.Result
import org.galsavik.meet.webinar.model.ReactionsModel
import org.galsavik.meet.webinar.ui.adapter.ReactionsAdapter
import org.galsavik.meet.webinar.viewmodel.WebinarChatQnAViewModel

/**
 * Fragment class for displaying reactions details
 * Extension of Hilt_ReactionsDialogFragment to support dagger hilt DI
 */
class ReactionsDialogFragment : Hilt_ReactionsDialogFragment<ReactionsDialogBinding>() {

    private val viewModel: WebinarChatQnAViewModel by viewModels()
    private lateinit var reactionsAdapter: ReactionsAdapter
    private var listReactions: ArrayList<ReactionsModel> = arrayListOf()
    private var viewCount: Int = 0

    companion object {

        // Constants
        const val TAG = "ReactionsDialogFragment"
        const val EXTRA_MEETING_ID = "EXTRA_MEETING_ID"
        const val EXTRA_VIEWS_COUNT = "EXTRA_VIEWS_COUNT"

        /**
         * Creating ReactionsDialogFragment instance with bundle
         * @param bundle Bundle
         */
        fun create(bundle: Bundle?): ReactionsDialogFragment {
            return ReactionsDialogFragment().apply {
                // A null bundle is accepted; the meeting id is then passed on as null and no views
                // row is shown.
                arguments = bundle
            }
        }
    }

    /**
     * A callback method invoked immediately after the fragment's layout is created
     * @param view view
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // initialize all other fields and bind event listeners etc. here.
        loadUI()

        // Get likes, emoji reactions details
        getLikesViews()
    }

    /**
     * Setup UI
     */
    private fun loadUI() {
        /* Recycle view initializations */
        binding.rvReactions.layoutManager =
            LinearLayoutManager(requireContext()).apply {
                orientation = LinearLayoutManager.VERTICAL
            }

        // To improve performance we can set this property to True
        binding.rvReactions.setHasFixedSize(true)

        // Recycle view items count
        arguments?.getInt(EXTRA_VIEWS_COUNT)?.let {
            // Uses the default isListUpdate = false because reactionsAdapter is only assigned
            // below, so it must not be touched yet.
            setViewCount(it)
            listReactions.add(
                ReactionsModel(
                    viewCount, "views"
                )
            )
        }

        reactionsAdapter = ReactionsAdapter()
        binding.rvReactions.adapter = reactionsAdapter
        reactionsAdapter.submitList(listReactions)

        //Dialog close button
        binding.ivClose.setOnClickListener {
            dismiss()
        }
    }

    /**
     * Fetching webinar attendee likes and emoji reactions details
     */
    private fun getLikesViews() {
        viewModel.attendeeLikeDetails(arguments?.getString(EXTRA_MEETING_ID)).observe(
            viewLifecycleOwner,
        ) { result ->
            if (result is Result.Failure) {
                ResultErrorHandler.handleError(result, CustomView, context)
            } else if (result is Result.Success) {
                // A success with null data leaves the current list and the views row as they are.
                result.data?.let {
                    // The "views" row is re-added first so it stays at index 0, where setViewCount
                    // updates it in place.
                    listReactions.clear()
                    listReactions.add(
                        ReactionsModel(
                            viewCount, "views"
                        )
                    )
                    listReactions.addAll(it)
                    reactionsAdapter.submitList(listReactions)
                    reactionsAdapter.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * Setter method for setting views count
     * @param viewCount an integer value represents views count for a webinar
     * @param isListUpdate a boolean value whether to update the list or not
     */
    fun setViewCount(viewCount: Int, isListUpdate: Boolean = false) {
        this.viewCount = viewCount
        // Index 0 is assumed to hold the "views" row. The size check skips the update when no row
        // was ever added.
        if (isListUpdate && listReactions.size > 0) {
            listReactions[0].count = this.viewCount
            reactionsAdapter.notifyItemChanged(0)
        }
    }

    /*
    Provides view binding instance
     */
    override fun provideBinding(inflater: LayoutInflater): ReactionsDialogBinding {
        val view = inflater.inflate(
            R.layout.dialog_reactions_view,
            null, false,
        )
        // Id of the first required child view that is missing, if any
        var missingId = R.id.iv_close
        val ivClose = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_close)
        if (ivClose != null) {
            missingId = R.id.rv_reactions
            val rvReactions = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rv_reactions)
            if (rvReactions != null) {
                missingId = R.id.tv_reactions
                // tv_reactions must exist in the layout but is not passed to the binding.
                if (ViewBindings.findChildViewById<TextView>(view, R.id.tv_reactions) != null) {
                    missingId = R.id.view_reactions
                    val viewReactions = ViewBindings.findChildViewById<View>(view, R.id.view_reactions)
                    if (viewReactions != null) {
                        // The layout root must be a ConstraintLayout, or this cast throws
                        // ClassCastException.
                        return ReactionsDialogBinding(view as ConstraintLayout, ivClose, rvReactions, viewReactions)
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}

/*
 * Shows a meeting's questions whose status is "rejected" in a paged, searchable list.
 * onViewCreated reads the meeting ID from the arguments, builds the RecyclerView and adapter in
 * loadUI, starts the first fetch through refreshQuestion, and then attaches a scroll listener that
 * asks for further pages. Each page is requested from WebinarQnAViewModel with offset and limit.
 * The rejected items are added to listQuestion, which collects every loaded page. The adapter is
 * then given either the whole list or the list filtered by searchQuery. The offset, loading and
 * more-available flags are shared by the fetch path and the scroll listener.
 */
package org.galsavik.meet.webinar.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.galsavik.meet.lite.R
import dagger.hilt.android.AndroidEntryPoint
import app.databinding2.FragmentDismissQaBinding
import org.galsavik.meet.common.extensions.ResultErrorHandler
import org.galsavik.meet.common.customview.CustomView
import org.galsavik.meet.common.extensions.gone
import org.galsavik.meet.common.extensions.setVisibility
import org.galsavik.meet.common.extensions.visible
import org.galsavik.meet.common.utilities.HelperUtility
import org.galsavik.meet.conference.model.Questions
import org.galsavik.meet.network.data.Result
import org.galsavik.meet.webinar.ui.adapter.PanelistDismissQAAdapter
import org.galsavik.meet.webinar.viewmodel.WebinarQnAViewModel

@AndroidEntryPoint
class PanelistDismissedQAFragment :
    Hilt_PanelistDismissedQAFragment<FragmentDismissQaBinding>() {

    private val viewModel by viewModels<WebinarQnAViewModel>()
    private var mMeetingId: String? = null
    /**
     * Gains items from every page and is emptied only by refreshQuestion, so the search always
     * runs over everything loaded so far.
     */
    private var listQuestion: ArrayList<Questions> = ArrayList()

    /**
     * Moves forward by limit before each further request, and is reset to 0 on refresh.
     */
    private var offset: Int = 0
    private var limit: Int = 20
    /**
     * True only when the last page gave at least one rejected question, and the scroll listener
     * asks for more only while it is true.
     */
    private var isMoreQuestionsAvailable = false
    /**
     * Set before a request and cleared on success or failure, so scrolling cannot start a second
     * request while one is pending.
     */
    private var areItemsLoading = false
    /**
     * Kept so that pages arriving after a search are filtered with the same query instead of
     * showing everything.
     */
    private var searchQuery = ""
    private var linearLayoutManager: LinearLayoutManager? = null
    private lateinit var mDismissedQAAdapter: PanelistDismissQAAdapter

    /**
     * Each call observes a new LiveData from the view model, bound to the view lifecycle, and
     * Loading results are ignored. filterBy is passed through as given, and every call in this
     * class uses the default.
     */
    private fun getQnA(filterBy: String = "") {

        areItemsLoading = true
        viewModel.panelistQnA(mMeetingId, filterBy, offset, limit).observe(viewLifecycleOwner) {
            when (it) {
                is Result.Failure -> {
                    areItemsLoading = false
                    ResultErrorHandler.showFailure(
                        it,
                        CustomView,
                        requireContext()
                    )
                }
                is Result.Success -> {
                    areItemsLoading = false
                    it.data?.let { it ->
                        it.questions?.let { questions ->
                            val queryData =
                                questions.filter { it.status == "rejected" }
                            queryData.let {
                                isMoreQuestionsAvailable = queryData.isNotEmpty()
                                listQuestion.addAll(queryData)
                                if (searchQuery.isEmpty()) {
                                    // toList hands the adapter a separate copy, so later addAll
                                    // calls on listQuestion do not change the list it already
                                    // holds.
                                    mDismissedQAAdapter.submitList(listQuestion.toList())
                                } else {
                                    mDismissedQAAdapter.filter(listQuestion, searchQuery)
                                }
                                binding.noTextView.setVisibility(listQuestion.isEmpty())
                                // Page held no dismissed questions; move on to the next page
                                if (queryData.isEmpty() && questions.isNotEmpty()) {
                                    // With limit 20, a page of 20 questions with none rejected
                                    // moves offset from 0 to 20 and fetches again. The chain stops
                                    // once a page is empty or holds a rejected question.
                                    offset += limit
                                    getQnA()
                                }
                            }
                        }
                    }
                }
                is Result.Loading -> Unit
            }
        }
    }

    private fun loadUI() {

        linearLayoutManager = LinearLayoutManager(activity)
        linearLayoutManager?.orientation = RecyclerView.VERTICAL
        mDismissedQAAdapter = PanelistDismissQAAdapter(requireContext())
        binding.dismissQaRecycler.apply {
            setHasFixedSize(true)
            layoutManager = linearLayoutManager
            adapter = mDismissedQAAdapter
        }

        HelperUtility.addDividerLine(requireContext(), binding.dismissQaRecycler)

        mDismissedQAAdapter.noQuestionsFound = { isEmpty ->
            if (isAdded) {
                if (isEmpty) {
                    binding.noTextView.gone()
                } else {
                    binding.noTextView.visible()
                }
            }
        }
    }

    private fun recyclerViewPagination() {
        binding.dismissQaRecycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val totalItemCount = linearLayoutManager?.itemCount ?: 0
                // With 20 items loaded, the last visible position at 12 and 8 children on screen,
                // 12 + 8 >= 20, so the next page loads at offset 20.
                val lastCompletelyVisibleItemPosition = linearLayoutManager?.findLastVisibleItemPosition() ?: 0
                val childCount = linearLayoutManager?.childCount ?: 0
                if (isMoreQuestionsAvailable
                    && (lastCompletelyVisibleItemPosition + childCount >= totalItemCount)
                    && !areItemsLoading
                ) {
                    offset += limit
                    getQnA()
                }
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            mMeetingId = it.getString("EXTRA_MEETING_ID")
        }
        loadUI()
        refreshQuestion()
        recyclerViewPagination()
    }

    /**
     * Public, so code outside this class can reload from the first page. It starts another fetch
     * without cancelling any request still pending.
     */
    fun refreshQuestion() {
        listQuestion.clear()
        offset = 0
        getQnA()
    }

    /**
     * Filters only the questions already loaded and fetches nothing. The query is stored so later
     * pages are filtered the same way.
     */
    fun searchQuestions(query: String) {
        searchQuery = query
        mDismissedQAAdapter.filter(listQuestion, query)
    }

    companion object {
        /**
         * The bundle is attached as is, and onViewCreated expects the meeting ID under
         * "EXTRA_MEETING_ID".
         */
        fun create(
            bundle: Bundle?
        ): PanelistDismissedQAFragment {
            val fragment = PanelistDismissedQAFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Builds the binding by hand from the inflated layout. Both the RecyclerView and the TextView
     * must be present, or an exception is thrown.
     */
    override fun provideBinding(inflater: LayoutInflater): FragmentDismissQaBinding {
        val view = inflater.inflate(R.layout.fragment_dismiss_qa, null, false)
        var id = R.id.dismiss_qa_recycler
        val dismissQaRecycler = ViewBindings.findChildViewById<RecyclerView>(view, id)
        if (dismissQaRecycler != null) {
            id = R.id.noTextView
            val noTextView = ViewBindings.findChildViewById<TextView>(view, id)
            if (noTextView != null) {
                return FragmentDismissQaBinding(noTextView, view as ConstraintLayout, dismissQaRecycler)
            }
        }
        // id still holds the ID of the first lookup that failed, so the message names the view
        // that is missing.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}

/*
 * Shows a panelist the answered questions of a webinar Q&A in a paged, searchable list, and lets
 * them post an answer to a question. onViewCreated reads the meeting id from the arguments and
 * builds the adapter and list. It then loads the first page through refreshQuestion and attaches
 * the scroll listener that fetches later pages. Each page from the view model is filtered down to
 * answered questions and appended to listQuestion. The adapter shows that list whole or filtered
 * by the current search query. offset, areItemsLoading and isMoreQuestionsAvailable are shared by
 * the loader and the scroll listener to decide when the next page is requested.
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
import app.databinding2.FragmentAnswerQaBinding
import org.galsavik.meet.common.extensions.ResultErrorHandler.handleFailure
import org.galsavik.meet.common.customview.CustomView
import org.galsavik.meet.common.extensions.gone
import org.galsavik.meet.common.extensions.visible
import org.galsavik.meet.common.extensions.setVisibility
import org.galsavik.meet.common.utilities.HelperUtility
import org.galsavik.meet.conference.model.Questions
import org.galsavik.meet.conference.model.WebinarQnA
import org.galsavik.meet.network.data.Result
import org.galsavik.meet.webinar.ui.adapter.PanelistAnswerQAAdapter
import org.galsavik.meet.webinar.viewmodel.WebinarQnAViewModel
import org.galsavik.meet.common.util.ViewBindingFragment

@AndroidEntryPoint
class PanelistAnswerQAFragment : Hilt_PanelistAnswerQAFragment<FragmentAnswerQaBinding>() {
    private val viewModel: WebinarQnAViewModel by viewModels()
    private lateinit var mAnswerQAAdapter: PanelistAnswerQAAdapter
    private var mMeetingId: String? = null
    /**
     * Every answered question loaded since the last refresh, in page order; refreshQuestion clears
     * it and the adapter receives copies or filtered views of it.
     */
    private var listQuestion: ArrayList<Questions> = ArrayList()
    /**
     * True only when the last page held at least one answered question; the scroll listener
     * requests more only while it is set.
     */
    private var isMoreQuestionsAvailable = false
    private var linearLayoutManager: LinearLayoutManager? = null
    /**
     * Set while a page request is pending, so scrolling does not start a second request in the
     * meantime.
     */
    private var areItemsLoading = false
    /**
     * Last query given to searchQuestions; while it is non-empty, newly loaded pages are shown
     * through the adapter's filter instead of as the full list.
     */
    private var searchQuery = ""
    /**
     * Start index of the next page; advanced by limit before each follow-up request and reset to 0
     * by refreshQuestion.
     */
    private var offset = 0
    private var limit: Int = 20

    private fun getQnA(searchSring: String = "") {
        areItemsLoading = true
        // Each call observes a fresh LiveData from the view model, tied to the view's lifecycle so
        // results stop arriving once the view is destroyed.
        viewModel.panelistQnA(mMeetingId, searchSring, offset, limit).observe(viewLifecycleOwner) {
            when (it) {
                is Result.Success -> {
                    areItemsLoading = false
                    it.data?.questions?.let { list ->
                        val newList = list.filter { question -> question.status == "answered" }
                        isMoreQuestionsAvailable = newList.isNotEmpty()
                        listQuestion.addAll(newList)
                        // toList hands the adapter a snapshot, not the live list that later pages
                        // keep appending to.
                        if (searchQuery.isEmpty()) mAnswerQAAdapter.submitList(listQuestion.toList())
                        else mAnswerQAAdapter.filter(listQuestion, searchQuery)
                        binding.noTextView.setVisibility(listQuestion.isEmpty())
                        // the page held no answered questions, so fetch the next one
                        if (newList.isEmpty() && list.isNotEmpty()) {
                            // Example: with limit 20, a page at offset 0 holding 20 unanswered
                            // questions moves offset to 20 and requests again; a page with no
                            // questions at all ends the chain.
                            offset += limit
                            getQnA()
                        }
                    }
                }

                is Result.Failure -> {
                    areItemsLoading = false
                    handleFailure(it, CustomView, requireContext())
                }
                is Result.Loading -> Unit
            }
        }
    }

    private fun loadUI() {
        linearLayoutManager = LinearLayoutManager(activity)
        linearLayoutManager?.orientation = LinearLayoutManager.VERTICAL
        mAnswerQAAdapter = PanelistAnswerQAAdapter(requireContext())
        binding.answerQaRecycler.apply {
            setHasFixedSize(true)
            layoutManager = linearLayoutManager
            adapter = mAnswerQAAdapter
            HelperUtility.addDividerLine(requireContext(), this)
        }

        // After an answer posts successfully the whole list is reloaded from offset 0.
        mAnswerQAAdapter.onAnswerSend = { data, ans ->
            viewModel.postPanelistAnswer(
                mMeetingId,
                data._id,
                ans,
                false
            ).observe(viewLifecycleOwner) {
                when (it) {
                    is Result.Success -> refreshQuestion()
                    is Result.Failure -> handleFailure(it, CustomView, requireContext())
                    is Result.Loading -> Unit
                }
            }
        }

        mAnswerQAAdapter.noQuestionsFound = {
            if (isAdded) {
                if (it) binding.noTextView.gone() else binding.noTextView.visible()
            }
        }
    }

    private fun recyclerViewPagination() {
        binding.answerQaRecycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(
                rv: RecyclerView,
                dx: Int,
                dy: Int,
            ) {
                super.onScrolled(rv, dx, dy)
                val visibleItemCount = linearLayoutManager?.childCount ?: 0
                val totalItemCount = linearLayoutManager?.itemCount ?: 0
                val pastVisibleItems = linearLayoutManager?.findLastVisibleItemPosition() ?: 0

                // Example: 8 rows on screen, last visible position 11 and 19 items loaded gives 8
                // + 11 >= 19, so the next page is requested before the very end is reached.
                if (isMoreQuestionsAvailable && (visibleItemCount + pastVisibleItems) >= totalItemCount && !areItemsLoading) {
                    offset += limit
                    getQnA()
                }
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mMeetingId = arguments?.getString("EXTRA_MEETING_ID")
        loadUI()
        refreshQuestion()
        recyclerViewPagination()
    }

    fun refreshQuestion() {
        offset = 0
        listQuestion.clear()
        getQnA()
    }

    /**
     * Filters only the questions already loaded; the query is kept so pages loaded later are
     * filtered the same way.
     */
    fun searchQuestions(query: String) {
        searchQuery = query
        mAnswerQAAdapter.filter(listQuestion, query)
    }

    companion object {
        /**
         * The bundle is expected to carry the meeting id under "EXTRA_MEETING_ID", which
         * onViewCreated reads.
         */
        fun create(bundle: Bundle?): PanelistAnswerQAFragment {
            val fragment = PanelistAnswerQAFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun provideBinding(inflater: LayoutInflater): FragmentAnswerQaBinding {
        val view = inflater.inflate(R.layout.fragment_answer_qa, null, false)
        // id follows the view being looked up, so the exception names the first required view that
        // is missing.
        var id = R.id.answer_qa_recycler
        val answerQaRecycler = ViewBindings.findChildViewById<RecyclerView>(view, R.id.answer_qa_recycler)
        if (answerQaRecycler != null) {
            id = R.id.noTextView
            val noTextView = ViewBindings.findChildViewById<TextView>(view, R.id.noTextView)
            if (noTextView != null) {
                return FragmentAnswerQaBinding(noTextView, view as ConstraintLayout, answerQaRecycler)
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}

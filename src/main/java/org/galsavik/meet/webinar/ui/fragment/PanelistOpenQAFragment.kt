/*
 * Shows a panelist a paged list of open webinar questions and turns the adapter's answer, dismiss
 * and live-answer actions into view-model calls. onViewCreated reads the meeting id from the
 * arguments, wires the adapter callbacks, loads the first page and then attaches a scroll listener
 * that fetches more pages. Each successful page is filtered to questions with status "opened" and
 * appended to listQuestion, and offset advances by limit for each page. Answering, dismissing or
 * finishing a live answer resets offset and the list and reloads from the first page. While a
 * non-blank search query is set, scroll paging is suspended.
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
import app.databinding2.FragmentOpenQaBinding
import org.galsavik.meet.common.extensions.ResultErrorHandler.handleFailure
import org.galsavik.meet.common.customview.CustomView
import org.galsavik.meet.common.extensions.gone
import org.galsavik.meet.common.extensions.setVisibility
import org.galsavik.meet.common.extensions.visible
import org.galsavik.meet.conference.model.Questions
import org.galsavik.meet.conference.model.WebinarQnA
import org.galsavik.meet.network.data.Result
import org.galsavik.meet.webinar.ui.adapter.PanelistOpenQnAAdapter
import org.galsavik.meet.webinar.viewmodel.WebinarQnAViewModel
import org.galsavik.meet.common.util.ViewBindingFragment

@AndroidEntryPoint
class PanelistOpenQAFragment : Hilt_PanelistOpenQAFragment<FragmentOpenQaBinding>() {

    companion object {
        /**
         * The bundle becomes the fragment arguments, and onViewCreated reads "EXTRA_MEETING_ID"
         * from it, so a null bundle leaves the meeting id null for every request.
         */
        fun create(extras: Bundle?): PanelistOpenQAFragment {
            val fragment = PanelistOpenQAFragment()
            fragment.arguments = extras
            return fragment
        }
    }

    private lateinit var panelistQnAAdapter: PanelistOpenQnAAdapter
    private var linearLayoutManager: LinearLayoutManager? = null
    private val viewModel: WebinarQnAViewModel by viewModels()
    private var mMeetingId: String? = null
    /**
     * Holds the opened questions from all pages loaded so far, and it is also the source list for
     * search filtering. Only refreshQuestion clears it.
     */
    private var listQuestion = ArrayList<Questions>()
    private var limit: Int = 20
    /**
     * This is the start index of the next request and moves in steps of limit, so page requests go
     * 0, 20, 40 and so on.
     */
    private var offset: Int = 0
    /**
     * Set while a non-blank search query is active, so that scrolling to the bottom doesn't append
     * server pages to a filtered view.
     */
    private var isQuerying: Boolean = false

    /**
     * noTextView is looked up first, and id switches to open_qa_recycler only once that lookup
     * succeeds. If either view is missing, the exception names the first one that wasn't found.
     */
    override fun provideBinding(inflater: LayoutInflater): FragmentOpenQaBinding {
        val view = inflater.inflate(R.layout.fragment_open_qa, null, false)
        var id = R.id.noTextView
        val noTextView = ViewBindings.findChildViewById<TextView>(view, R.id.noTextView)
        if (noTextView != null) {
            id = R.id.open_qa_recycler
            val openQaRecycler = ViewBindings.findChildViewById<RecyclerView>(view, R.id.open_qa_recycler)
            if (openQaRecycler != null) {
                return FragmentOpenQaBinding(noTextView, view as ConstraintLayout, openQaRecycler)
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    private fun loadUI() {
        // This must run before refreshQuestion and recyclerViewPagination, because both use the
        // adapter (lateinit) and the recycler set up here.
        linearLayoutManager = LinearLayoutManager(activity)
        linearLayoutManager!!.orientation = LinearLayoutManager.VERTICAL
        panelistQnAAdapter = PanelistOpenQnAAdapter(requireContext())
        binding.openQaRecycler.setHasFixedSize(true)
        binding.openQaRecycler.layoutManager = linearLayoutManager
        binding.openQaRecycler.adapter = panelistQnAAdapter

        // A successful answer reloads the list from offset 0 instead of editing it locally. A
        // failure goes to handleFailure.
        panelistQnAAdapter.onAnswerSend = { question, ans ->
            viewModel.postPanelistAnswer(mMeetingId, question._id, ans, false).observe(viewLifecycleOwner) { result ->
                when (result) {
                    is Result.Success -> {
                        refreshQuestion()
                    }

                    is Result.Failure -> handleFailure(result, CustomView, requireContext())
                    is Result.Loading -> Unit
                }
            }
        }

        panelistQnAAdapter.onDismiss = {
            viewModel.postRejectQuestion(mMeetingId, it._id).observe(viewLifecycleOwner) { result ->
                when (result) {
                    is Result.Success -> {
                        refreshQuestion()
                    }

                    is Result.Failure -> handleFailure(result, CustomView, requireContext())
                    is Result.Loading -> Unit
                }
            }
        }

        // A successful start of a live answer leaves the list as it is. The list is reloaded only
        // when onLiveAnswerDone succeeds.
        panelistQnAAdapter.onLiveAnswer = {
            viewModel.postPanelistLiveAnswer(mMeetingId, it._id, "panelist").observe(viewLifecycleOwner) { result ->
                when (result) {
                    is Result.Success -> {
                    }

                    is Result.Failure -> handleFailure(result, CustomView, requireContext())
                    is Result.Loading -> Unit
                }
            }
        }

        panelistQnAAdapter.onLiveAnswerDone = {
            viewModel.postPanelistLiveAnswerDone(mMeetingId, it._id).observe(viewLifecycleOwner) { result ->
                when (result) {
                    is Result.Success -> {
                         refreshQuestion()
                    }

                    is Result.Failure -> handleFailure(result, CustomView, requireContext())
                    is Result.Loading -> Unit
                }
            }
        }

        // true hides the empty-state text and false shows it. The isAdded check skips the update
        // when the fragment is no longer attached.
        panelistQnAAdapter.noQuestionsFound = {
            if (isAdded) {
                if (it) binding.noTextView.gone() else binding.noTextView.visible()
            }
        }
    }

    private fun recyclerViewPagination() {

        binding.openQaRecycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (isQuerying) return

                // load the next page once the list is idle and can't scroll further down
                if (!recyclerView.canScrollVertically(1) && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Example: with offset 20, an idle list at its bottom moves offset to 40
                    // before fetching the next 20.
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


    /**
     * Each call observes a new request with viewLifecycleOwner. No caller passes search, so it is
     * always the empty default.
     */
    private fun getQnA(search: String = "") {
        viewModel.panelistQnA(
            mMeetingId, search, offset, limit
        ).observe(viewLifecycleOwner) { result: Result<WebinarQnA> ->
            when (result) {
                is Result.Failure -> handleFailure(result, CustomView, requireContext())
                is Result.Success -> {
                    // When data or questions is null, nothing changes, not even the empty-state
                    // text.
                    result.data?.questions?.let { questions ->
                        listQuestion.addAll(
                            questions.filter { question ->
                                question.status == "opened"
                            })
                        // The adapter gets a copy de-duplicated by _id. It is submitted when this
                        // page had opened questions or when the list is still empty, so an empty
                        // first page still clears stale rows.
                        if (questions.filter { question ->
                                question.status == "opened"
                            }.isNotEmpty() || listQuestion.isEmpty()) {
                            panelistQnAAdapter.submitList(listQuestion.distinctBy { question -> question._id })
                        }
                        // A non-empty page with no opened questions triggers the next page at
                        // once. For example, 20 closed questions at offset 0 lead to a request at
                        // offset 20. This repeats until a page holds an opened question or comes
                        // back empty.
                        if (questions.filter { question ->
                                question.status == "opened"
                            }.isEmpty() && questions.isNotEmpty()) {
                            offset += limit
                            getQnA()
                        } else {
                            // The empty-state view is updated from whether anything has been
                            // accumulated yet.
                            binding.noTextView.setVisibility(listQuestion.isEmpty())
                        }
                    }
                }
                is Result.Loading -> Unit
            }
        }
    }

    fun refreshQuestion() {
        // Resetting offset and clearing the list before fetching makes the reload start from the
        // first page without keeping old entries.
        offset = 0
        listQuestion.clear()
        getQnA()
    }

    fun searchQuestions(query: String) {
        // A blank query clears the flag and turns scroll paging back on. Filtering runs locally on
        // the loaded questions only.
        isQuerying = !query.isBlank()
        panelistQnAAdapter.filter(listQuestion, query)
    }
}

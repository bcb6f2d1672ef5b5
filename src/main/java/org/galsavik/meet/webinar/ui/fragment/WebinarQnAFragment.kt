/*
 * Shows a webinar question-and-answer screen in Compose, with state kept in a Hilt-provided view
 * model. When the content is first composed it reads the meeting id from the arguments, subscribes
 * to shared refresh signals and loads the first page of questions. Fetch and post calls return
 * LiveData that is observed on the view lifecycle. Failures go to a shared error handler, and
 * successes update view model state. Screen actions such as editing text, reaching the list
 * bottom, scrolling and sending reach the view model through an action listener.
 */
package org.galsavik.meet.webinar.ui.fragment

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import dagger.hilt.android.AndroidEntryPoint
import org.galsavik.meet.common.extensions.ResultErrorHandler
import org.galsavik.meet.common.customview.CustomView
import org.galsavik.meet.common.extensions.Extensions
import org.galsavik.meet.dashboard.view.activity.repository.DashboardTabsRefreshStatus
import org.galsavik.meet.libraries.compose_core_ui.compose.event.StateEvent
import org.galsavik.meet.network.data.Result
import org.galsavik.meet.webinar.viewmodel.WebinarQnAViewModel
import org.galsavik.meet.webinar.webinar_question_and_answer.LaunchWebinarQnAScreen
import org.galsavik.meet.webinar.webinar_question_and_answer.WebinarQnAActionListener

@AndroidEntryPoint
class WebinarQnAFragment : Hilt_WebinarQnAFragment() {

    private val viewModel by viewModels<WebinarQnAViewModel>()

    companion object {
        fun create(bundle: Bundle?) =
            WebinarQnAFragment().apply {
                arguments = bundle
            }
    }

    private fun initialize() {
        // Null arguments and a missing key both give an empty meeting id.
        viewModel.setMeetingId(arguments?.getString("EXTRA_MEETING_ID", "") ?: "")
        observeCallBacks()
        getQnA()
    }

    private fun getQnA(reset: Boolean = false) {
        // A reset empties the list and fetches its first page again.
        (if (reset) viewModel.resetQuestionsList() else viewModel.attendeeQnA()).observe(viewLifecycleOwner) {
            when (it) {
                is Result.Failure -> ResultErrorHandler.handleFailure(it, CustomView, requireContext())
                is Result.Success -> {
                    // Null data or a null question list leaves the view model unchanged.
                    it.data?.questions?.let { list ->
                        viewModel.addQuestionList(list)
                    }
                }
                is Result.Loading -> Unit
            }
        }
    }

    private fun observeCallBacks() {
        DashboardTabsRefreshStatus.getInstance().updateQnAMutableLiveData.observe(viewLifecycleOwner) { shouldUpdate ->

            if (shouldUpdate) {
                getQnA(reset = true)
                // Clearing the flag after handling it stops a re-delivered true from fetching
                // again, since LiveData hands its latest value to each new observer.
                DashboardTabsRefreshStatus.getInstance().updateQnAMutableLiveData.value = false
            }
        }
        DashboardTabsRefreshStatus.getInstance().qnAMutableLiveData.observe(viewLifecycleOwner) {
            if (it != null) {
                viewModel.addQuestion(it)
                // A pushed question is consumed once; the null written back is skipped by the
                // check above.
                DashboardTabsRefreshStatus.getInstance().qnAMutableLiveData.value = null
            }
        }

        // This value is never cleared, so the latest setting is applied again each time the
        // observer attaches.
        DashboardTabsRefreshStatus.getInstance().enableQnA.observe(viewLifecycleOwner) {
            if (it != null) {
                viewModel.setIsAllowAskQuestion(it)
            }
        }
    }

    private fun isCharAllowed(char: Char): Boolean {
        return char.isLetterOrDigit() || Character.isSpaceChar(char)
    }

    private fun sendMessageText() {
        // Each send starts a new observation of its own result.
        viewModel.postAttendeeQnA().observe(viewLifecycleOwner) {
            when (it) {
                is Result.Failure -> ResultErrorHandler.handleFailure(it, CustomView, requireContext())
                is Result.Success -> {
                    // The input is cleared and the keyboard hidden only when the result carries
                    // data; a success with null data keeps the typed text.
                    if (it.data != null) {
                        Extensions.hideKeyboard(this)
                        viewModel.setSendMessageText("")
                    }
                }
                is Result.Loading -> Unit
            }
        }
    }

    @Composable
    override fun ComposeContentView() {
        // The Unit key runs initialization once while this content stays composed, and only after
        // the view exists, so viewLifecycleOwner is available.
        LaunchedEffect(Unit) {
            initialize()
        }
        val webinarQnAUIState by viewModel.uiState.collectAsStateWithLifecycle()
        LaunchWebinarQnAScreen(
            qnAUiState = webinarQnAUIState,
            webinarQnAActionListener = object : WebinarQnAActionListener {
                // Only letters, digits and space characters are accepted in a question
                override fun onChangeSendMessageText(newMessageText: String) {
                    // One disallowed character rejects the whole edit and the field keeps its
                    // previous text: "hi 2" is accepted, while "hi?" is dropped.
                    val chars = newMessageText.toCharArray()
                    var isNotAllowedForSpecialCharacter = false
                    chars.forEach { char ->
                        if (!isCharAllowed(char)) {
                            isNotAllowedForSpecialCharacter = true
                        }
                    }
                    if (!isNotAllowedForSpecialCharacter) {
                        viewModel.setSendMessageText(newMessageText)
                    }
                }

                override fun onListBottomReached() {
                    // The offset is raised before fetching so that the request asks for the next
                    // page instead of repeating the current one.
                    viewModel.increaseOffset()
                    getQnA()

                }

                override fun onScrollToLastItem(stateEvent: StateEvent) {
                    viewModel.setOnScrollToLastItem(stateEvent)
                }

                override fun sendMessage() {
                    sendMessageText()
                }
            },
        )
    }
}

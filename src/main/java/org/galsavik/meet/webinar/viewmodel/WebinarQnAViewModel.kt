/*
 * Keeps webinar Q&A state for the screen and wraps each repository call in a new LiveData. The
 * stored meeting id and paging offset feed the attendee fetch and post methods, while the panelist
 * methods take their ids as arguments. Question list, draft text, scroll trigger and ask
 * permission live in one StateFlow, changed through copy() inside update. Each request LiveData
 * emits Loading and then the repository result, and its block runs only once observed. The
 * unanswered count and refresh flag are kept both as plain fields and as LiveData.
 */
package org.galsavik.meet.webinar.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import javax.inject.Inject
import org.galsavik.meet.conference.model.Questions
import org.galsavik.meet.conference.model.WebinarQnA
import org.galsavik.meet.libraries.compose_core_ui.compose.event.StateEvent
import org.galsavik.meet.libraries.compose_core_ui.compose.event.triggered
import org.galsavik.meet.network.data.Result
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager
import org.galsavik.meet.webinar.data.repository.WebinarRepository
import org.galsavik.meet.webinar.model.QnAUnAnsweredCount
import org.galsavik.meet.webinar.model.SuccessResponse

/**
 * View model of webinar q&a
 */
class WebinarQnAViewModel @Inject constructor(
    private val repository: WebinarRepository,
    sharedPreferencesManager: SharedPreferencesManager
) : ViewModel() {
    /**
     * Paging offset for attendeeQnA. increaseOffset moves it forward by limit and
     * resetQuestionsList sets it back to 0.
     */
    private var offset = 0
    /**
     * Stays empty until setMeetingId is called. While it is blank, attendeeQnA and postAttendeeQnA
     * emit only Loading.
     */
    private var meetingId: String = ""
    /**
     * Read once at construction: a null or empty JWT token sends the attendee calls to the guest
     * repository methods for the life of this view model.
     */
    private val isGuestUser = sharedPreferencesManager.getJwtToken.isNullOrEmpty()
    /**
     * Mirrors the LiveData value so getQNAUnansweredCount can return it at once, even before any
     * observer is attached.
     */
    private var qNAUnansweredCountBacking = 0
    private val qNAUnansweredCountLiveData: MutableLiveData<Int> = MutableLiveData<Int>()
    private var refreshQnABacking = false
    private val refreshQnALiveData: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    /**
     * The owner id is read from preferences once, when the view model is created.
     */
    private val uiStateFlow = MutableStateFlow(QnAUiState(sharedPreferencesManager.getOwnerId))

    val uiState: StateFlow<QnAUiState> = uiStateFlow.asStateFlow()

    /**
     * Page size for attendeeQnA and the step for increaseOffset. panelistQnA has its own default
     * of 20 and does not read this field.
     */
    private val limit = 20
    /**
     * Sent as the target of every question posted through postAttendeeQnA.
     */
    private val targetPostQnA = "host"

    private fun <T : Any> ifLet(vararg elements: T?, closure: (List<T>) -> Unit) {
        if (elements.all { it != null }) {
            closure(elements.filterNotNull())
        }
    }

    /**
     * The current list is appended in place and passed into the copy. scrollToLastItem is set to
     * triggered so the UI can scroll to the new entry; setOnScrollToLastItem stores the event the
     * UI passes back.
     */
    fun addQuestion(questions: org.galsavik.meet.conference.model.Questions) {
        uiStateFlow.update {
            return@update it.copy(
                questionsList = it.questionsList.apply {
                    add(questions)
                },
                scrollToLastItem = triggered
            )
        }
    }

    /**
     * Works like addQuestion but appends a whole page, still in place, and triggers the same
     * scroll.
     */
    fun addQuestionList(list: List<org.galsavik.meet.conference.model.Questions>) {
        uiStateFlow.update {
            return@update it.copy(
                questionsList = it.questionsList.apply {
                    addAll(list)
                },
                scrollToLastItem = triggered
            )
        }
    }

    /**
     * Function to get attendee q&a
     */
    fun attendeeQnA(): LiveData<Result<WebinarQnA>> = liveData {
        // Loading is emitted before the meeting id check, so with a blank id observers stay on
        // Loading and no request is made.
        emit(Result.Loading)
        if (meetingId.isBlank()) return@liveData
        // The guest or attendee endpoint is chosen by isGuestUser. Both receive the same meeting
        // id, empty string, offset and limit.
        if (!isGuestUser) {
            emit(
                repository.attendeeQnA(
                    meetingId,
                    "",
                    offset,
                    limit
                )
            )
        } else {
            emit(
                repository.guestQnA(
                    meetingId,
                    "",
                    offset,
                    limit
                )
            )
        }
    }

    /**
     * Function to get unanswered question count
     */
    fun getUnAnsweredQnACount(meetingId: String?): LiveData<Result<QnAUnAnsweredCount>> =
        liveData {
            emit(Result.Loading)
            // Only null is rejected here. An empty string is still sent to the repository, unlike
            // the stored meetingId checks.
            if (meetingId == null) return@liveData
            emit(repository.qNAUnansweredCount(meetingId))
        }

    /**
     * Function to get panelist q&a
     */
    fun panelistQnA(
        meetingId: String?,
        search: String = "",
        offset: Int = 0,
        limit: Int = 20
    ): LiveData<Result<WebinarQnA>> =
        liveData {

            // Offset and limit come from the arguments, not the stored paging fields. With the
            // defaults, the first 20 entries are requested with an empty search.
            emit(Result.Loading)
            if (meetingId == null) return@liveData
            emit(
                repository.panelistQnA(
                    meetingId,
                    search, offset, limit
                )
            )
        }

    fun postAttendeeQnA(): LiveData<Result<org.galsavik.meet.conference.model.Questions>> = liveData {
        emit(Result.Loading)
        if (meetingId.isBlank()) return@liveData
        // The draft is read when the LiveData block runs, meaning on first observation, not when
        // this method is called. It is not cleared afterwards.
        val message = uiState.value.sendMessageText
        if (!isGuestUser) {
            emit(
                repository.postAttendeeQnA(
                    meetingId,
                    message,
                    targetPostQnA
                )
            )
        } else {
            emit(
                repository.postGuestQnA(
                    meetingId,
                    message,
                    targetPostQnA
                )
            )
        }
    }

    fun postPanelistAnswer(
        meetingId: String?,
        questionId: String?,
        answer: String,
        answerLive: Boolean
    ): LiveData<Result<org.galsavik.meet.conference.model.Questions>> = liveData {
        emit(Result.Loading)
        // If either id is null, only Loading is emitted. The answer text is passed on unchecked.
        if (meetingId == null || questionId == null) return@liveData
        emit(
            repository.answerWebinarQuestion(
                meetingId,
                questionId,
                answer,
                answerLive
            )
        )
    }

    fun postPanelistLiveAnswer(
        meetingId: String?,
        questionId: String?,
        target: String
    ): LiveData<Result<SuccessResponse>> = liveData {
        // Forwards the target string unchanged, together with both ids, to the live-answer call.
        emit(Result.Loading)
        if (meetingId == null || questionId == null) return@liveData
        emit(
            repository.answerLiveWebinarQuestion(
                meetingId,
                questionId,
                target,
            )
        )
    }

    fun postPanelistLiveAnswerDone(
        meetingId: String?,
        questionId: String?
    ): LiveData<Result<SuccessResponse>> = liveData {
        emit(Result.Loading)
        if (meetingId == null || questionId == null) return@liveData
        emit(
            repository.answerLiveWebinarQuestionDone(
                meetingId, questionId
            )
        )
    }

    fun postRejectQuestion(
        meetingId: String?,
        questionId: String?
    ): LiveData<Result<SuccessResponse>> = liveData {
        emit(Result.Loading)
        // The same null rule as the other panelist calls: either id null means no request.
        if (meetingId == null || questionId == null) return@liveData
        emit(repository.rejectQuestion(meetingId, questionId))
    }

    fun resetQuestionsList(): LiveData<Result<WebinarQnA>> {
        // Paging restarts from the first page before the list is emptied. The first page's
        // request runs once the caller observes the returned LiveData.
        offset = 0
        // The list is emptied in place before the fresh first page is requested.
        uiStateFlow.update {
            return@update it.copy(questionsList = it.questionsList.apply {
                clear()
            }
            )
        }
        return attendeeQnA()
    }

    fun setIsAllowAskQuestion(value: Boolean) {
        uiStateFlow.update {
            return@update it.copy(isAllowAskQuestion = value)
        }
    }

    fun setOnScrollToLastItem(stateEvent: StateEvent) {
        uiStateFlow.update {
            return@update it.copy(scrollToLastItem = stateEvent)
        }

    }

    /**
     * Must run on the main thread, because it sets MutableLiveData.value directly.
     */
    fun setQNAUnansweredCount(value: Int) {
        qNAUnansweredCountBacking = value
        qNAUnansweredCountLiveData.value = value
    }

    fun getQNAUnansweredCount() = qNAUnansweredCountBacking

    /**
     * Stores the flag in both the field and the LiveData, like setQNAUnansweredCount, so readers
     * and observers see the same value.
     */
    fun setRefreshQnA(value: Boolean) {
        refreshQnABacking = value
        refreshQnALiveData.value = value
    }

    fun getRefreshQnA() = refreshQnABacking

    fun setSendMessageText(text: String) {
        uiStateFlow.update {
            return@update it.copy(
                sendMessageText = text
            )
        }
    }

    fun setMeetingId(id: String) {
        meetingId = id
    }

    fun getMeetingId() = meetingId

    /**
     * With limit 20, successive calls give offsets 0, 20, 40. Call this between pages before
     * requesting the next attendeeQnA.
     */
    fun increaseOffset() {
        offset += limit
    }

    /**
     * Returns the mutable instance typed as LiveData, so observers cannot set values through it.
     */
    fun observeQnAUnansweredCount(): LiveData<Int> {
        return qNAUnansweredCountLiveData
    }

    fun observeRefreshQnA(): LiveData<Boolean> {
        return refreshQnALiveData
    }
}

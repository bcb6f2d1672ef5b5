/*
 * Holds the poll list for one meeting and keeps it current from four sources: a full load at
 * start, a stats check every five seconds, fetches by id, and pushed create, end and delete
 * events. Every write goes through updatePolls, which keeps only live and ended polls, stores the
 * list in latestPolls and posts it to pollsLiveData. A collector started in initialize then builds
 * the sorted list, the unanswered count and the new-poll dialog from each posted list. Answers are
 * written locally before the network call and restored on failure. initialize must run before
 * anything that reads meetingId.
 */
package org.galsavik.meet.webinar.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import okhttp3.internal.toImmutableList
import org.galsavik.meet.analytics.utils.DiagnosticsUtility
import org.galsavik.meet.common.utilities.DateTimeUtility
import org.galsavik.meet.libraries.compose_core_ui.compose.event.StateEvent
import org.galsavik.meet.network.data.Result
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager
import org.galsavik.meet.webinar.data.repository.PollsRepository
import org.galsavik.meet.webinar.data.source.remote.dto.PollAnswerRequestBody
import org.galsavik.meet.webinar.data.source.remote.dto.PollAnswersRequestBody
import org.galsavik.meet.webinar.model.polls.Poll
import org.galsavik.meet.webinar.model.polls.PollSelectedOption
import org.galsavik.meet.webinar.model.polls.PollStats
import org.galsavik.meet.webinar.model.polls.PollType
import javax.inject.Inject

class PollsViewModel @Inject constructor(
    private val pollsRepository: PollsRepository,
    private val sharedPreferencesManager: SharedPreferencesManager,
    private val diagnosticsRepository: DiagnosticsUtility
) : ViewModel() {
    /**
     * Set only by initialize; any method that reads it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var meetingId: String
    /**
     * Makes initialize run once, so repeat calls do not start a second refresh loop or a second
     * collector.
     */
    private var initialized = false
    /**
     * The owner id is read once here, while other checks read it from preferences on each use.
     */
    private val uiStateFlow = MutableStateFlow(
        PollsUiState(
            ownerId = sharedPreferencesManager.getOwnerId
        )
    )
    val uiState = uiStateFlow.asStateFlow()
    private val pollsLiveData = MutableLiveData<List<Poll>>()
    /**
     * This is the list that the synchronized helpers read and write, because pollsLiveData.value
     * changes only after postValue reaches the main thread. It is volatile because IO coroutines
     * write it and onSubmitPoll reads it without the lock.
     */
    @Volatile
    private var latestPolls: List<Poll>? = null
    private val filteredLiveData = MutableLiveData<List<Poll>>()
    /**
     * Starts at 0 so observers get a count before the first load finishes.
     */
    private val unAnsweredPollsCountLiveData = MutableLiveData(0)

    private var pollType = PollType.ALL

    /**
     * Keys have the form "pollId-questionId", for example "p1-2"; see getLocalAnswerStorageFor.
     */
    private val pollsLocalAnswers = hashMapOf<String, HashSet<Int>>()

    private var pollsViewModelListener: PollsViewModelListener? = null

    fun initialize(meetingId: String) {
        if (initialized) {
            return
        }
        // While this is true, the first list the collector handles marks the polls that are
        // already live as visited without showing the dialog; the collector then clears it.
        hasJustJoined = true
        initialized = true
        this.meetingId = meetingId
        // The initial full load. On failure it falls back to a stats refresh, which can still pull
        // in polls by id.
        viewModelScope.launch(Dispatchers.IO) {
            when (val result = pollsRepository.getAllPolls(meetingId)) {
                is Result.Success -> {
                    result.data?.let { updatePolls(it.polls) }
                }

                is Result.Failure -> {
                    result.networkError.errorMessage?.let {
                    }
                    refreshPollStats()
                }
                is Result.Loading -> Unit
            }
        }
        // Refresh poll stats every 5 seconds while the scope is active
        viewModelScope.launch(Dispatchers.IO) {
            // Stops when viewModelScope is cancelled as the view model is cleared.
            while (isActive) {
                delay(5_000)
                refreshPollStats()
            }
        }
        // Runs on the main dispatcher. The order matters: the dialog check reads hasJustJoined
        // before it is cleared for later lists.
        viewModelScope.launch {
            pollsLiveData.asFlow()
                .collect {
                    updateFilteredPolls(it)
                    updateUnAnsweredPollCount(it)
                    handleUnvisitedPoll(it)
                    hasJustJoined = false
                }
        }
    }

    internal var hasJustJoined = false

    private fun refreshPollStats() {
        viewModelScope.launch(Dispatchers.IO) {
            when (val result = pollsRepository.getPollsStats(meetingId)) {
                is Result.Success -> {
                    result.data?.let { updatePollsStats(it) }
                }

                is Result.Failure -> {
                    result.networkError.errorMessage?.let {
                    }
                }
                is Result.Loading -> Unit
            }
        }
    }

    private val visitedPolls = hashSetOf<String>()

    /**
     * Collects the ids worth fetching again: live polls whose results are dynamic, polls the user
     * owns, live polls the user has answered, live ids not yet known, and ended ids that are not
     * yet ended locally. Example: local A is live and B is ended, and the stats list A and B as
     * ended, so A is fetched and B is not.
     */
    private fun updatePollsStats(stats: PollStats) {
        val currentPolls = pollsLiveData.value ?: emptyList()
        val pollsToFetchDetails = hashSetOf<String>()
        currentPolls.forEach { currentPoll ->
            if (currentPoll.status == "live" &&
                currentPoll.shareResultType == "dynamic"
            ) {
                pollsToFetchDetails.add(currentPoll.id)
            }
        }
        currentPolls.forEach { currentPoll ->
            if (currentPoll.owner == sharedPreferencesManager.getOwnerId) {
                pollsToFetchDetails.add(currentPoll.id)
            }
        }
        currentPolls.forEach { currentPoll ->
            if (currentPoll.status == "live") {
                currentPoll.questions.first().userAnswer?.let {
                    if (it.isNotEmpty()) {
                        pollsToFetchDetails.add(currentPoll.id)
                    }
                }
            }
        }
        val livePollIdsToFetchDetails = stats.livePollIds.filter {
            it !in currentPolls.map { it.id }
        }
        pollsToFetchDetails.addAll(livePollIdsToFetchDetails)
        val endedPollIdsToFetchDetails = stats.endedPollIds.filter {
            it !in currentPolls.filter { it.status == "ended" }.map { it.id }
        }
        pollsToFetchDetails.addAll(endedPollIdsToFetchDetails)

        // Runs even when the set is empty; fetchPollsByIds then reposts the current list.
        fetchPollsByIds(pollsToFetchDetails.toList())

        // Only ids that are present locally are deleted. The fetch above runs asynchronously, so
        // the deletion here usually lands first.
        val pollsIdsToDelete = stats.deletedLivePollIds.filter {
            it in currentPolls.map { it.id }
        }
        deletePolls(pollsIdsToDelete)
    }

    /**
     * Remembers the ids in deletedPollsIds so a later single-poll event or fetch for them shows a
     * toast and does not bring the poll back.
     */
    @Synchronized
    private fun deletePolls(pollIds: List<String>) {
        if (pollIds.isEmpty()) {
            return
        }
        deletedPollsIds.addAll(pollIds)
        // If nothing has loaded yet, the ids are still recorded but no list is posted.
        latestPolls?.toMutableList()?.let { currentPolls ->
            val filteredPolls = currentPolls.filter {
                it.id !in pollIds
            }
            updatePolls(
                filteredPolls
            )
        }
    }

    @Synchronized
    private fun updateOrAddPolls(newPolls: List<Poll>) {
        // The check applies only to a list of exactly one poll, which is what handlePollEvent,
        // onEndPoll and single-id fetches pass.
        if(newPolls.size == 1 && deletedPollsIds.contains(newPolls[0].id)){
            pollsViewModelListener?.showPollDeletedToast()
            return
        }
        val currentPolls = latestPolls?.toMutableList() ?: mutableListOf()
        // Each incoming poll replaces the local poll with the same id and takes over its
        // first-question answer, so a local answer survives the refresh. Example: current [A,B,C]
        // and new [B',D] give [B',D,A,C], with B' holding B's answer.
        newPolls.forEach { newPoll ->
            val currentPollIndex = currentPolls.indexOfFirst { it.id == newPoll.id }
            if (currentPollIndex != -1) {
                val currentPoll = currentPolls[currentPollIndex]
                newPoll.questions.first().userAnswer =
                    currentPoll.questions.first().userAnswer
                currentPolls.removeAt(currentPollIndex)
            }
        }
        updatePolls(
            (newPolls + currentPolls).toImmutableList()
        )
    }

    /**
     * Drops every status except live and ended. latestPolls changes at once, but several posts
     * made before the main thread runs reach observers only as the last one.
     */
    @Synchronized
    private fun updatePolls(polls: List<Poll>) {
        val onlyActivePolls = polls.filter {
            it.status == "live" || it.status == "ended"
        }
        val updatedPolls = onlyActivePolls.toImmutableList()
        latestPolls = updatedPolls
        pollsLiveData.postValue(updatedPolls)
    }

    /**
     * Finds the first poll that is not yet visited, not owned by the user and live. It then marks
     * every poll in the list as visited and shows the dialog at most once, except on the
     * just-joined pass. The return exits the whole function.
     */
    internal fun handleUnvisitedPoll(polls: List<Poll>) {
        polls.forEach { poll ->
            if (visitedPolls.contains(poll.id)) {
                return@forEach
            }
            if (poll.owner == sharedPreferencesManager.getOwnerId) {
                return@forEach
            }
            if (poll.status != "live") {
                return@forEach
            }
            visitedPolls.addAll(polls.map { it.id })
            if(!hasJustJoined) {
                pollsViewModelListener?.showPollsFragmentDialog()
            }
            return
        }
    }

    /**
     * Counts live polls not owned by the user whose first question has a null or empty answer.
     */
    internal fun updateUnAnsweredPollCount(polls: List<Poll>) {
        val unAnsweredPolls = polls.filter {
            if(it.status != "live"){
                return@filter false
            }
            val ans = it.questions.first().userAnswer
            ans.isNullOrEmpty() && it.owner != sharedPreferencesManager.getOwnerId
        }
        unAnsweredPollsCountLiveData.postValue(unAnsweredPolls.size)
    }

    fun setPollType(pollType: PollType) {
        this.pollType = pollType
        // Re-filters the last list that was dispatched, which can lag behind latestPolls.
        updateFilteredPolls(pollsLiveData.value ?: emptyList())
    }

    /**
     * Sorts live and ended polls separately, newest modifiedOn first. COMPLETED puts ended polls
     * first. ALL and LIVE both put live polls first and still include ended ones.
     */
    internal fun updateFilteredPolls(polls: List<Poll>) {
        val livePolls = polls.filter { it.status == "live" }.toMutableList()
        val endedPolls = polls.filter { it.status == "ended" }.toMutableList()

        if (livePolls.size > 1) {
            livePolls.sortByDescending {
                DateTimeUtility.getLongTime(it.modifiedOn)
            }
        }
        if (endedPolls.size > 1) {
            endedPolls.sortByDescending {
                DateTimeUtility.getLongTime(it.modifiedOn)
            }
        }
        val filteredPolls = mutableListOf<Poll>()
        when (pollType) {
            PollType.COMPLETED -> {
                filteredPolls.addAll(endedPolls)
                filteredPolls.addAll(livePolls)
            }

            PollType.ALL, PollType.LIVE -> {
                filteredPolls.addAll(livePolls)
                filteredPolls.addAll(endedPolls)
            }
        }
        filteredLiveData.postValue(filteredPolls)

        // This is the list inside the current state, changed in place. Existing entries are kept
        // so a selection still in progress survives a refresh. Only polls with no entry get one,
        // seeded from their saved answer.
        val updatedSelectedOptions = uiState.value.pollsSelectedOptions
        filteredPolls.forEach {
            val pair = updatedSelectedOptions.find { pair -> pair.pollId == it.id }
            if (pair == null) {
                updatedSelectedOptions.add(
                    PollSelectedOption(
                        pollId = it.id,
                        pollQuestionId = it.getPollQuestion().questionId,
                        isSingleChoice = it.isSingleChoice(),
                        selectedOptionsId = it.getPollQuestion().userAnswer?.toSet() ?: emptySet()
                    )
                )
            }
        }
        uiStateFlow.update {
            it.copy(
                polls = filteredPolls,
                pollsSelectedOptions = updatedSelectedOptions
            )
        }
    }

    /**
     * Single-choice polls replace the selection. Multi-choice polls toggle it, for example {1,3}
     * with 3 clicked becomes {1}, and then with 2 clicked becomes {1,2}.
     */
    fun onPollOptionClick(pollId: String, selectedOptionId: Int) {
        uiStateFlow.update {
            val selectedOptions = it.pollsSelectedOptions
            val dataIndex = selectedOptions.indexOfFirst { pollSelectedOption ->
                pollSelectedOption.pollId == pollId
            }
            if (selectedOptions[dataIndex].isSingleChoice) {
                selectedOptions[dataIndex] = selectedOptions[dataIndex].copy(
                    selectedOptionsId = setOf(selectedOptionId)
                )
            } else {
                val selectedOptionsIds = selectedOptions[dataIndex]
                    .selectedOptionsId
                    .toMutableSet()
                if (selectedOptionsIds.contains(selectedOptionId)) {
                    selectedOptionsIds.remove(selectedOptionId)
                } else {
                    selectedOptionsIds.add(selectedOptionId)
                }
                selectedOptions[dataIndex] = selectedOptions[dataIndex].copy(
                    selectedOptionsId = selectedOptionsIds
                )
            }
            it.copy(
                pollsSelectedOptions = selectedOptions
            )
        }
    }

    /**
     * Applies the answer locally first and then sends it. On success it fetches the poll again to
     * get fresh results. On failure it restores the answer that was captured before the local
     * write.
     */
    fun onSubmitPoll(pollId: String, questionId: Int, selectedOptions: List<Int>) {
        val pollAnswerRequestBody = PollAnswerRequestBody(
            questionId = questionId,
            selectedOptions = selectedOptions
        )
        val requestBody = PollAnswersRequestBody(
            answers = arrayListOf(pollAnswerRequestBody)
        )
        // Must be read before submitPollLocally changes the shared Poll object.
        val previousAnswer = latestPolls?.find { it.id == pollId }?.questions
            ?.find { it.questionId == questionId }?.userAnswer
        submitPollLocally(pollId, questionId, selectedOptions)
        viewModelScope.launch(Dispatchers.IO) {
            when (val result = pollsRepository.answerPoll(
                meetingId,
                pollId,
                requestBody
            )) {
                is Result.Success -> {
                    trackGAEvents(
                        diagnosticsRepository,
                        "No. of votes submitted",
                        "succeeded",
                        "api/meeting/$meetingId/webinar/polls/$pollId/answer"
                    )
                    // Looks the poll up in the last dispatched list. If the poll is gone, for
                    // example deleted in the meantime, a toast is shown and nothing is fetched.
                    val pollFromApi = (pollsLiveData.value ?: emptyList()).find { currentPoll ->
                        currentPoll.id == pollId
                    }
                    if (pollFromApi != null) {
                        fetchPollsByIds(listOf(pollFromApi.id))
                    }else{
                        pollsViewModelListener?.showPollDeletedToast()
                    }
                }

                is Result.Failure -> {
                    // Locks the same monitor as the @Synchronized helpers, so the rollback cannot
                    // interleave with a merge or a delete.
                    synchronized(this@PollsViewModel) {
                        val currentList = latestPolls ?: emptyList()
                        currentList.find { it.id == pollId }?.questions
                            ?.find { it.questionId == questionId }?.let {
                                it.userAnswer = previousAnswer
                                updatePolls(currentList)
                            }
                    }
                    pollsViewModelListener?.showPollDeletedToast()
                    trackGAEvents(
                        diagnosticsRepository,
                        "No. of votes submitted",
                        "failure",
                        "api/meeting/$meetingId/webinar/polls/$pollId/answer"
                    )
                }
                is Result.Loading -> Unit
            }
        }
    }

    /**
     * Writes the answer into the Poll object shared with latestPolls and reposts the list. If the
     * poll or question is missing, it shows a toast and reposts the list unchanged. Nothing
     * happens if no list is loaded.
     */
    @Synchronized
    private fun submitPollLocally(
        pollId: String,
        questionId: Int,
        options: List<Int>
    ) {
        val currentList = latestPolls?.toMutableList() ?: return
        val poll = currentList.find { it.id == pollId }
        val question = poll?.questions?.find { it.questionId == questionId }
        if (question != null) {
            question.userAnswer = options
            updatePolls(currentList)
        }else {
            pollsViewModelListener?.showPollDeletedToast()
            updatePolls(currentList)
        }
    }

    /**
     * Ids are only ever added here, so a deleted poll stays blocked for as long as this view model
     * lives.
     */
    private val deletedPollsIds = hashSetOf<String>()

    /**
     * An empty list reposts the current polls right away. A failed fetch changes nothing.
     */
    private fun fetchPollsByIds(pollIds: List<String>) {
        if (pollIds.isEmpty()) {
            updateOrAddPolls(listOf())
            return
        }
        viewModelScope.launch(Dispatchers.IO) {
            val result = pollsRepository.getPollsByIds(meetingId, pollIds)
            if (result is Result.Success) {
                result.data?.let { updateOrAddPolls(it.polls) }
            }
        }
    }

    /**
     * Triggered asks the list to scroll to the top. Consumed marks that the event has been
     * handled.
     */
    fun setScrollToTopList(scrollUp: Boolean) {
        uiStateFlow.update {
            it.copy(
                scrollToTop = if (scrollUp) {
                    StateEvent.Triggered.INSTANCE
                } else {
                    StateEvent.Consumed.INSTANCE
                }
            )
        }
    }

    /**
     * Creates the set the first time it is asked for and then always returns the same mutable
     * instance, so callers fill it directly.
     */
    fun getLocalAnswerStorageFor(pollId: String, questionId: Int): HashSet<Int> {
        val key = "$pollId-$questionId"
        if (this.pollsLocalAnswers[key] == null) {
            this.pollsLocalAnswers[key] = hashSetOf()
        }
        return this.pollsLocalAnswers[key]!!
    }

    /**
     * A pushed poll is merged like a fetched one and is subject to the deleted-id check.
     */
    fun handlePollEvent(poll: Poll) {
        updateOrAddPolls(listOf(poll))
    }

    fun currentPollType() = pollType

    /**
     * On success the returned poll is merged in. A failure is ignored.
     */
    fun onEndPoll(pollId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val result = pollsRepository.endPoll(meetingId, pollId)
            if (result is Result.Success) {
                result.data?.let {
                    updateOrAddPolls(listOf(it))
                }
            }
        }
    }

    fun handlePollDeleteEvent(pollId: String, meetingId: String) {
        // Ignores delete events for any other meeting.
        if (this.meetingId == meetingId) {
            deletePolls(listOf(pollId))
        }
    }

    fun setPollExpanded(pollId: String, expanded: Boolean) {
        uiStateFlow.update {
            it.copy(
                pollsSelectedOptions = it.pollsSelectedOptions.apply {
                    val index = indexOfFirst { pollSelectedOption ->
                        pollSelectedOption.pollId == pollId
                    }
                    set(index, get(index).copy(collapsed = expanded))
                }
            )
        }
    }

    fun setPollsViewModelListener(pollsViewModelListener: PollsViewModelListener) {
        this.pollsViewModelListener = pollsViewModelListener
    }

    companion object {
        const val TAG = "PollsViewModel"
        /**
         * Forwards the event and its status with a fixed category and type, an optional endpoint,
         * and an empty last argument.
         */
        fun trackGAEvents(
            diagnosticsRepository: DiagnosticsUtility,
            event: String,
            status: String,
            endpoint: String = ""
        ) {
            diagnosticsRepository.trackEvent(
                "JioEvents - Polls",
                event,
                status,
                "app_event",
                endpoint,
                ""
            )
        }
    }

    /**
     * Exposes the filtered list itself, so anything holding this reference can also post to it.
     */
    val polls: MutableLiveData<List<Poll>>
        get() = filteredLiveData

    /**
     * Set on each collected list by updateUnAnsweredPollCount.
     */
    val unAnsweredPollCount: MutableLiveData<Int>
        get() = unAnsweredPollsCountLiveData
}

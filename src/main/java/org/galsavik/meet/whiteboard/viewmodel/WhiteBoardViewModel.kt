/*
 * Holds whiteboard screen state and wraps repository calls for the UI. Host and participant text
 * each live in a StateFlow of (text, show flag) that starts as empty and hidden. Co-host dismissal
 * is a Boolean LiveData that starts as false. The fetch and start methods each return a new
 * LiveData builder that first emits Loading and then the repository's Result, so every call site
 * gets its own stream, which runs when it is observed.
 */
package org.galsavik.meet.whiteboard.viewmodel

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import org.galsavik.meet.network.data.Result
import org.galsavik.meet.whiteboard.data.repository.WhiteboardRepository
import org.galsavik.meet.whiteboard.model.WhiteboardModel
import javax.inject.Inject

@StabilityInferred(parameters = 0)
class WhiteBoardViewModel @Inject constructor(
    private val repository: WhiteboardRepository
) : ViewModel() {

    // Flow for storing whiteboard host text information
    private val whiteBoardHostTextFlow: MutableStateFlow<Pair<String, Boolean>> = MutableStateFlow(Pair("",false))
    /**
     * Exposed read-only so collectors can observe the pair while only the setter below changes it;
     * a StateFlow drops any emission equal to its current value.
     */
    val whiteBoardHostTextStateFlow: StateFlow<Pair<String, Boolean>> = whiteBoardHostTextFlow.asStateFlow()

    // Flow for storing whiteboard participant text information
    private val whiteBoardParticipantTextFlow: MutableStateFlow<Pair<String, Boolean>> = MutableStateFlow(Pair("",false))
    val whiteBoardParticipantTextStateFlow: StateFlow<Pair<String, Boolean>> = whiteBoardParticipantTextFlow.asStateFlow()

    // LiveData for co-host dismissing whiteboard
    private val coHostDismissWhiteBoardLiveData = MutableLiveData(false)
    val coHostDismissWhiteBoardLive: LiveData<Boolean> = coHostDismissWhiteBoardLiveData

    // Method to retrieve whiteboard model for participants
    fun getWhiteBoardParticipant(lorlaniaId: String): LiveData<Result<WhiteboardModel>> = liveData {
        // Loading reaches observers before the suspending repository call finishes.
        emit(Result.Loading)
        emit(repository.getWhiteBoardParticipant(lorlaniaId))
    }

    // Method to set co-host dismissal state
    fun setCoHostStopWhiteBoard(isDismissed: Boolean) {
        // Assigning value must happen on the main thread, and unlike postValue it notifies
        // observers right away.
        coHostDismissWhiteBoardLiveData.value = isDismissed
    }

    // Method to set host text in whiteboard
    fun setWhiteBoardHostText(hostText: String,isTextShow: Boolean) {
        viewModelScope.launch {
            // Emitting into a MutableStateFlow never suspends, so the launch only moves the update
            // into viewModelScope.
            whiteBoardHostTextFlow.emit(Pair(hostText,isTextShow))
        }
    }

    // Method to set participant text in whiteboard
    fun setWhiteBoardParticipantText(participantText: String,isTextShow: Boolean) {
        viewModelScope.launch {
            whiteBoardParticipantTextFlow.emit(Pair(participantText,isTextShow))
        }
    }

    // Method to start whiteboard sharing
    fun startWhiteboardSharing(
        lorlaniaId: String, participantUri: String, historyId: String, isGuestUser: Boolean = false
    ): LiveData<Result<WhiteboardModel>> = liveData {
        emit(Result.Loading)
        // Guests go through the repository's guest start call with the same three arguments, and
        // everyone else uses the regular call.
        if (!isGuestUser) {
            emit(
                repository.startWhiteboardSharing(
                    lorlaniaId,
                    participantUri,
                    historyId
                )
            )
        } else {
            emit(
                repository.startWhiteboardSharingAsGuest(
                    lorlaniaId,
                    participantUri,
                    historyId

                )
            )
        }
    }
}

/*
 * Exposes live-stream operations to the UI and holds two pieces of screen state. Each operation
 * returns a new LiveData that emits Result.Loading and then the result of the matching repository
 * suspend call. The streaming flag is kept both as a plain field for synchronous reads and as
 * LiveData for observers, and setLiveStreaming updates both. The new-stream dialog values live in
 * a StateFlow that is replaced whole on each update.
 */
package org.galsavik.meet.settings.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.galsavik.meet.network.data.Result
import org.galsavik.meet.profile.model.SuccessResponse
import org.galsavik.meet.settings.data.repository.LiveStreamRepository
import org.galsavik.meet.settings.model.CreateLiveStreamRequest
import org.galsavik.meet.settings.model.EnableLiveStreamRequest
import org.galsavik.meet.settings.model.LiveStreamingStartResponse
import org.galsavik.meet.settings.model.NewStreamUiState
import org.galsavik.meet.settings.model.SetAudioLevelRequest
import org.galsavik.meet.settings.model.StreamResponse

class LiveStreamViewModel @Inject constructor(
    private val repository: LiveStreamRepository
) : ViewModel() {

    /**
     * Read by isLiveStreaming without observing anything; until setLiveStreaming is first called
     * it is false, while the LiveData has no value yet.
     */
    private var liveStreaming = false
    private val liveStreamingStateLiveData = MutableLiveData<Boolean>()

    /**
     * Holds a default NewStreamUiState until updateLiveStreamDetails replaces it; callers only get
     * the read-only view below.
     */
    private val _newStreamDialogUiStateFlow = MutableStateFlow(NewStreamUiState())
    val newStreamDialogUiStateFlow = _newStreamDialogUiStateFlow.asStateFlow()

    var streamingPlatform = "custom"

    /**
     * Each call builds a separate LiveData, so calling it twice sends two requests; the block runs
     * once the LiveData gets an active observer.
     */
    fun createLiveStream(createLiveStreamRequest: CreateLiveStreamRequest): LiveData<Result<StreamResponse>> = liveData {
        emit(Result.Loading)
        emit(repository.createLiveStream(createLiveStreamRequest))
    }

    fun deleteLiveStream(liveStreamId: String): LiveData<Result<SuccessResponse>> = liveData {
        emit(Result.Loading)
        emit(repository.deleteLiveStream(liveStreamId))
    }

    fun enableLiveStreamCustom(
        meetingId: String,
        enableLiveStreamRequest: EnableLiveStreamRequest,
        liveStreamType: String
    ): LiveData<Result<SuccessResponse>> =
        liveData {
            emit(Result.Loading)
            emit(repository.enableLiveStreamCustom(meetingId, enableLiveStreamRequest, liveStreamType))
        }

    fun getLiveStream(): LiveData<Result<ArrayList<StreamResponse>>> = liveData {
        emit(Result.Loading)
        emit(repository.getLiveStreams())
    }

    fun setAudioLevel(setAudioLevelRequest: SetAudioLevelRequest): LiveData<Result<StreamResponse>> = liveData {
        emit(Result.Loading)
        emit(repository.setAudioLevel(setAudioLevelRequest))
    }

    /**
     * Setting value directly requires the main thread; the field is written first so
     * isLiveStreaming already matches what observers receive.
     */
    fun setLiveStreaming(isLiveStreaming: Boolean) {
        liveStreaming = isLiveStreaming
        liveStreamingStateLiveData.value = liveStreaming
    }

    fun startLiveStream(liveStreamType: String, meetingId: String): LiveData<Result<LiveStreamingStartResponse>> = liveData {
        emit(Result.Loading)
        emit(repository.startLiveStream(liveStreamType, meetingId))
    }

    fun stopLiveStream(liveStreamType: String, meetingId: String): LiveData<Result<SuccessResponse>> = liveData {
        emit(Result.Loading)
        emit(repository.stopLiveStream(liveStreamType, meetingId))
    }

    fun updateLiveStream(liveStreamId: String, createLiveStreamRequest: CreateLiveStreamRequest): LiveData<Result<StreamResponse>> =
        liveData {
            emit(Result.Loading)
            emit(repository.updateLiveStream(liveStreamId, createLiveStreamRequest))
        }

    fun updateLiveStreamDetails(values: NewStreamUiState) {
        // StateFlow skips the emission when the new value equals the current one.
        _newStreamDialogUiStateFlow.value = values
    }

    /**
     * Is live streaming active
     */
    fun isLiveStreaming(): Boolean {
        return liveStreaming
    }

    /**
     * Observe live streaming state
     */
    fun observeLiveStreamingState(): LiveData<Boolean> {
        return liveStreamingStateLiveData
    }

}

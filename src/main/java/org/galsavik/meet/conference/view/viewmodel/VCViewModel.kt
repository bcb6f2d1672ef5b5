/*
 * Connects the conference screen to VCRepository, so the UI reaches the repository only through
 * this ViewModel. Most methods wrap one repository call in a liveData builder, which runs once the
 * returned LiveData gets an active observer and emits the result. Feedback results are posted to a
 * held LiveData filled on the IO dispatcher. Waiting-room accept and reject build a JSON body of
 * waiting room ids plus a lorlaniaId, call the repository on IO, report progress through
 * showLoaderLiveData and send analytics events through the field-injected analyticsEventUtility.
 */
package org.galsavik.meet.conference.view.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.Dispatchers

import org.galsavik.meet.common.extensions.ResultErrorHandler

import javax.inject.Inject

import kotlinx.coroutines.launch

import okhttp3.ResponseBody

import org.galsavik.meet.analytics.utils.AnalyticsEventUtility
import org.galsavik.meet.conference.model.DisconnectVCModel
import org.galsavik.meet.conference.model.FeedbackReasonModel
import org.galsavik.meet.conference.model.VCMuteUnMuteAudioRequest
import org.galsavik.meet.conference.model.VCMuteUnMuteVideoRequest
import org.galsavik.meet.conference.repository.VCRepository
import org.galsavik.meet.conference.util.ResponseResult
import org.galsavik.meet.contacts.model.PrivateIPModel
import org.galsavik.meet.network.data.Result
import org.galsavik.meet.network.data.source.remote.NetworkErrorKind
import org.galsavik.meet.network.models.RecordingStatusResponse
import org.galsavik.meet.recording.model.RecordingResponse
import org.galsavik.meet.schedule.model.WaitingStopRoomRequest
import org.galsavik.meet.socket.models.WaitingParticipant
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Gets the repository by constructor injection, while analyticsEventUtility below comes in by
 * field injection.
 */
class VCViewModel @Inject constructor(private val vcRepository: VCRepository) : ViewModel() {
    companion object {
        const val TAG = "VCViewModel"
    }

    private val feedBackLiveData = MutableLiveData<Result<FeedbackReasonModel>>()
    /**
     * The first value tells the UI whether to show the loader. The second value holds the outcome
     * of the last accept or reject call.
     */
    private val _showLoaderLiveData = MutableLiveData<Pair<Boolean, ResponseResult>>()
    val showLoaderLiveData: LiveData<Pair<Boolean, ResponseResult>> = _showLoaderLiveData

    /**
     * Field injection sets this value. Reading it before injection throws
     * UninitializedPropertyAccessException, which can happen in the success and failure branches
     * of acceptWaiting and rejectWaiting.
     */
    @Inject
    lateinit var analyticsEventUtility: AnalyticsEventUtility

    /**
     * Seeding with (false, None) gives a new observer a defined "idle" state at once. setValue
     * requires the main thread, so the ViewModel must be created there.
     */
    init {
        _showLoaderLiveData.value = Pair(false, ResponseResult.None)
    }

    /**
     * Each call returns a new LiveData and starts a new request. A caller that observes the same
     * instance again after the block has finished does not send the request again.
     */
    fun muteUnMuteVCAudio(vcMuteUnMuteAudioRequest: VCMuteUnMuteAudioRequest): LiveData<Result<ResponseBody>> =
        liveData {
            emit(vcRepository.muteUnMuteVCAudio(vcMuteUnMuteAudioRequest))
        }

    fun muteUnMuteVCVideo(vcMuteUnMuteVideoRequest: VCMuteUnMuteVideoRequest): LiveData<Result<ResponseBody>> =
        liveData {
            emit(vcRepository.muteUnMuteVCVideo(vcMuteUnMuteVideoRequest))
        }

    fun vcCallEnd(
        roomId: String,
        participantID: String,
        meetingId: String,
        historyID: String,
    ): LiveData<Result<DisconnectVCModel>> =
        liveData {
            // Emitting Loading before the network result lets the observer show progress while
            // vcCallEnd is still running.
            emit(Result.Loading)
            emit(
                vcRepository.vcCallEnd(
                    roomId,
                    participantID, meetingId, historyID
                )
            )
        }


    fun getTenantIpConfig(): LiveData<Result<PrivateIPModel>> =
        liveData {
            emit(vcRepository.getTenantIpConfig())
        }

    /**
     * This exposes the mutable backing object itself, so any holder can also write to it.
     */
    val feedbackData: MutableLiveData<Result<FeedbackReasonModel>>
        get() = feedBackLiveData

    fun getFeedback() {
        // postValue is needed because this runs off the main thread. If two posts land before the
        // main thread handles the first, observers see only the last one.
        viewModelScope.launch(Dispatchers.IO) {
            feedBackLiveData.postValue(vcRepository.getFeedback())
        }
    }

    fun getStartRecording(historyID: String): LiveData<Result<RecordingResponse>> =
        liveData {

            // For historyID "h1" the body becomes {"historyId":"h1"}. If put throws, the error is
            // logged and the request is still sent with whatever the object holds.
            val jsonObject = JSONObject()
            try {
                jsonObject.put("historyId", historyID)

            } catch (e: JSONException) {
                ResultErrorHandler.logMessage("JSONException = ", e.localizedMessage, TAG)
            }
            emit(vcRepository.getStartRecording(jsonObject))
        }

    fun getRecordingStatus(historyID: String): LiveData<Result<RecordingStatusResponse>> =
        liveData {
            emit(vcRepository.getRecordingStatus(historyID))
        }

    fun getStopRecording(historyID: String): LiveData<Result<RecordingResponse>> =
        liveData {
            // This builds the same {"historyId": ...} body as getStartRecording and sends it to
            // the stop endpoint.
            val jsonObject = JSONObject()
            try {
                jsonObject.put("historyId", historyID)

            } catch (e: JSONException) {
                ResultErrorHandler.logMessage("JSONException = ", e.localizedMessage, TAG)
            }
            emit(vcRepository.getStopRecording(jsonObject))
        }

    fun stopWaitingRoom(waitingStopRoomRequest: WaitingStopRoomRequest): LiveData<Result<ResponseBody>> =
        liveData {
            emit(vcRepository.stopWaitingRoom(waitingStopRoomRequest))
        }

    // Admits a single participant, or every listed participant when isAdmitAll is set
    fun acceptWaiting(
        participant: WaitingParticipant?,
        isAdmitAll: Boolean,
        waitingParticipantsList: List<WaitingParticipant>,
    ) {
        val lorlaniaId: String
        val waitingRoomIds = ArrayList<String?>()

        // The bulk path is taken only when isAdmitAll is set and the list has entries. Otherwise
        // the single participant is used, and a null participant or a null meetingId throws
        // NullPointerException.
        if (isAdmitAll && waitingParticipantsList.isNotEmpty()) {
            // The meeting id is read only from the first entry. The meetingId values of the other
            // entries are not read.
            lorlaniaId = waitingParticipantsList[0].meetingId!!
            waitingParticipantsList.forEach {
                waitingRoomIds.add(it.waitingRoomId)
            }

        } else {
            lorlaniaId = participant?.meetingId!!
            waitingRoomIds.add(participant.waitingRoomId)

        }
        // With entries w1 and w2 in meeting m, the body becomes
        // {"waitingRoomIds":["w1","w2"],"lorlaniaId":"m"}. Null waitingRoomId values are passed
        // into the array as they are.
        val jsonObject = JSONObject()
        try {
            val jsonArray = JSONArray()
            waitingRoomIds.forEach {
                jsonArray.put(it)
            }
            jsonObject.put("waitingRoomIds", jsonArray)
            jsonObject.put("lorlaniaId", lorlaniaId)
        } catch (e: JSONException) {
            ResultErrorHandler.logMessage("JSONException = ", e.localizedMessage, TAG)

        }
        // The request runs in viewModelScope, so it is cancelled when the ViewModel is cleared.
        // The caller gets no return value and learns the outcome only through showLoaderLiveData.
        viewModelScope.launch(Dispatchers.IO) {
            val response = vcRepository.acceptWaiting(
                jsonObject
            )
            when (response) {
                is Result.Loading -> {
                    _showLoaderLiveData.postValue(Pair(true, ResponseResult.Loading))
                }

                is Result.Success -> {
                    // The analytics event name depends on isAdmitAll, so a bulk admit and a single
                    // accept are tracked as separate events.
                    _showLoaderLiveData.postValue(Pair(false, ResponseResult.Success))
                    if (isAdmitAll) {
                        analyticsEventUtility.trackEvent(
                            eventName = "Waiting Room Admit All",
                            api = "/api/shorturl/waitingroom/accept"
                        )
                    } else {
                        analyticsEventUtility.trackEvent(
                            eventName = "Waiting Room Accept",
                            api = "/api/shorturl/waitingroom/accept"
                        )
                    }
                }

                is Result.Failure -> {
                    _showLoaderLiveData.postValue(Pair(false, ResponseResult.Failure))
                    // Only failures of HTTP kind record the api path. Failures of any other kind
                    // record only the event name and status false.
                    if (response.networkError.errorKind == NetworkErrorKind.HTTP) {
                        if (isAdmitAll) {
                            analyticsEventUtility.trackEvent(
                                eventName = "Waiting Room Admit All",
                                status = false,
                                api = "/api/shorturl/waitingroom/accept"
                            )
                        } else {
                            analyticsEventUtility.trackEvent(
                                eventName = "Waiting Room Accept",
                                status = false,
                                api = "/api/shorturl/waitingroom/accept"
                            )
                        }
                    } else {
                        if (isAdmitAll) {
                            analyticsEventUtility.trackEvent(
                                eventName = "Waiting Room Admit All",
                                status = false
                            )
                        } else {
                            analyticsEventUtility.trackEvent(
                                eventName = "Waiting Room Accept",
                                status = false
                            )
                        }
                    }
                }

                else -> {

                    // Any Result subtype not matched above clears the loader and resets the
                    // outcome to None.
                    _showLoaderLiveData.postValue(Pair(false, ResponseResult.None))
                }
            }

        }

    }

    // Rejects a single participant, or every listed participant when isAdmitAll is set
    fun rejectWaiting(
        participant: WaitingParticipant?,
        isAdmitAll: Boolean,
        waitingParticipantsList: List<WaitingParticipant>,
    ) {
        val lorlaniaId: String
        val waitingRoomIds = ArrayList<String?>()

        // The bulk path reads waitingParticipantsList[0] without first checking that the list has
        // entries. When isAdmitAll is true, the list must be non-empty or an
        // IndexOutOfBoundsException is thrown. The single path throws NullPointerException if the
        // participant or its meetingId is null.
        if (!isAdmitAll) {
            waitingRoomIds.add(participant?.waitingRoomId)
            lorlaniaId = participant?.meetingId!!
        } else {
            lorlaniaId = waitingParticipantsList[0].meetingId!!
            waitingParticipantsList.forEach {
                waitingRoomIds.add(it.waitingRoomId)
            }
        }
        // This body has the same shape as the one in acceptWaiting, and here lorlaniaId is added
        // before the array.
        val jsonObject = JSONObject()
        try {
            jsonObject.put("lorlaniaId", lorlaniaId)
            val jsonArray = JSONArray()
            waitingRoomIds.forEach {
                jsonArray.put(it)
            }
            jsonObject.put("waitingRoomIds", jsonArray)

        } catch (e: JSONException) {
            ResultErrorHandler.logMessage("JSONException = ", e.localizedMessage, TAG)

        }
        viewModelScope.launch(Dispatchers.IO) {

            val response = vcRepository.rejectWaiting(
                jsonObject
            )
            when (response) {
                is Result.Loading -> {
                    _showLoaderLiveData.postValue(Pair(true, ResponseResult.Loading))
                }

                is Result.Success -> {
                    _showLoaderLiveData.postValue(Pair(false, ResponseResult.Success))
                    // Unlike acceptWaiting, reject uses one event name whether one participant or
                    // all of them were rejected.
                    analyticsEventUtility.trackEvent(
                        eventName = "Waiting Room Reject",
                        api = "/api/shorturl/waitingroom/accept"
                    )
                }

                is Result.Failure -> {
                    _showLoaderLiveData.postValue(Pair(false, ResponseResult.Failure))
                    // The error code is converted to a string and sent as statusCode on every
                    // failure, whatever its error kind. acceptWaiting instead splits failures by
                    // kind and never sends a code.
                    val errorCode = response.networkError.errorCode.toString()
                    analyticsEventUtility.trackEvent(
                        eventName = "Waiting Room Reject",
                        status = false,
                        api = "/api/shorturl/waitingroom/accept",
                        statusCode = errorCode
                    )
                }

                else -> {

                    // Any other Result subtype resets the loader state to (false, None), as in
                    // acceptWaiting.
                    _showLoaderLiveData.postValue(Pair(false, ResponseResult.None))
                }
            }

        }

    }


}

/*
 * Sends a meeting host's participant controls (camera and mic mute, mute-all, co-host changes,
 * lowering hands, screen share, removal, mute-on-entry) to the repositories, and works out where
 * the local participant falls in a speaker ordering. Every request runs on Dispatchers.IO inside
 * the caller's viewModelScope, so it stops when that ViewModel is cleared. setRoomDetails must run
 * first: it fills the lateinit room fields that each request reads inside its coroutine.
 * Fire-and-forget calls ignore success and only log failures through parseErrorMessage. Calls that
 * return LiveData create a new instance each time and fill it later with postValue.
 */
package org.galsavik.meet.conference.view.utils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.galsavik.meet.conference.model.JioParticipant
import org.galsavik.meet.conference.model.SdkParticipant
import org.galsavik.meet.conference.view.viewmodel.ParticipantsViewModel
import org.galsavik.meet.libraries.logs.Logger
import org.galsavik.meet.network.data.Result
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager
import org.galsavik.meet.participants.data.model.CoHostLimitResponse
import org.galsavik.meet.participants.data.repository.ParticipantControlsRepository
import org.galsavik.meet.participants.data.repository.ParticipantRepository
import org.galsavik.meet.schedule.model.AgoraScreenShareDetails
import org.galsavik.meet.common.extensions.ResultErrorHandler

/**
 * Implements ParticipantControlManager using the participant controls and participant list
 * repositories, and reads login tokens from the shared preferences manager.
 */
class DefaultParticipantControlManager(
    private val participantControlsRepository: ParticipantControlsRepository,
    private val participantRepository: ParticipantRepository,
    private val pre: SharedPreferencesManager
) : ParticipantControlManager {

    /**
     * One instance shared by every getAgoraScreenShareInfo call; it receives only the network
     * error code of a failed screen-share info request.
     */
    private var screenShareApiError = MutableLiveData<Int>()
    /**
     * These three are set only by setRoomDetails, and a null argument becomes an empty string;
     * reading one before that call throws inside the launched coroutine.
     */
    private lateinit var lorlaNiaId: String
    private lateinit var roomId: String
    private lateinit var roomPin: String

    /**
     * A null participantID is sent as an empty string; the video flag is passed through unchanged.
     */
    override fun videoMuteUnMute(participant: JioParticipant, video: Boolean, viewModel: ViewModel) {
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            // Success needs no handling here, and any Result other than Success or Failure is
            // silently ignored.
            when (val result =
                participantControlsRepository.muteUnmuteParticipantCamera(
                    lorlaNiaId, roomId, participant.participantID ?: "", video
                )) {
                is Result.Success -> {

                }

                is Result.Failure -> parseErrorMessage(result.networkError.errorMessage)
                else -> {}
            }
        }
    }

    override fun audioMuteUnMute(participant: JioParticipant, audio: Boolean, viewModel: ViewModel) {
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            when (val result =
                participantControlsRepository.muteUnmuteParticipantMic(
                    lorlaNiaId, roomId, participant.participantID ?: "", audio
                )) {
                is Result.Success -> {

                }

                is Result.Failure -> parseErrorMessage(result.networkError.errorMessage)
                else -> {}
            }
        }
    }

    /**
     * Room-wide request with no participant ID; isHardMute is forwarded as is.
     */
    override fun audioMuteAll(audio: Boolean, isHardMute: Boolean, viewModel: ViewModel) {
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            when (val result =
                participantControlsRepository.muteUnmuteAllParticipantsMic(
                    lorlaNiaId, roomId, audio, isHardMute
                )) {
                is Result.Success -> {
                }

                is Result.Failure -> parseErrorMessage(result.networkError.errorMessage)
                else -> {}
            }
        }
    }

    override fun changeParticipantCoHostStatus(
        participant: JioParticipant,
        toMakeCoHost: Boolean,
        viewModel: ViewModel
    ): LiveData<Result<CoHostLimitResponse>> {
        // The whole Result is posted, failures included, so the caller must inspect it; unlike the
        // other requests, failures are not logged here.
        val participantCoHostLiveData = MutableLiveData<Result<CoHostLimitResponse>>()
        Logger.debug(TAG, "changeParticipantCoHostStatus $participant and toMakeCoHost $toMakeCoHost")
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            // The target is identified by userId, not participantID, in a one-element list, and a
            // null userId is sent as an empty string.
            participantCoHostLiveData.postValue(
                participantControlsRepository.updateStatusForParticipantCoHost(
                    lorlaNiaId, roomId, roomPin, toMakeCoHost, listOf(participant.userId ?: "")
                )
            )
        }
        // Returned before the request finishes, so observers see no value until postValue runs.
        return participantCoHostLiveData
    }

    override fun lowerAllHands(viewModel: ViewModel) {
        Logger.info(TAG, "lowerAllHands")
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            // Unlike lowerParticipantHand, this names no participant: it sends a fixed true flag
            // and two empty lists.
            when (val result =
                participantControlsRepository.lowerAllParticipantsRaisedHands(
                    lorlaNiaId, roomId, roomPin, true, listOf(),
                    listOf()
                )) {
                is Result.Success -> {

                }

                is Result.Failure -> parseErrorMessage(result.networkError.errorMessage)
                else -> {}
            }
        }
    }

    /**
     * The target is sent by participantID in a one-element list; a null ID becomes an empty
     * string.
     */
    override fun lowerParticipantHand(participant: JioParticipant, viewModel: ViewModel) {
        Logger.debug(TAG, "lowerParticipantHand $participant")
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            when (val result =
                participantControlsRepository.updateStatusForParticipantHand(
                    lorlaNiaId, roomId, roomPin, listOf(
                        participant.participantID ?: ""
                    )

                )) {
                is Result.Success -> {

                }

                is Result.Failure -> parseErrorMessage(result.networkError.errorMessage)
                else -> {}
            }
        }
    }

    /**
     * The lorlaNiaId parameter shadows the field, so this request uses the argument and not the
     * value from setRoomDetails.
     */
    override fun getAgoraScreenShareInfo(
        action: String, lorlaNiaId: String, participant: SdkParticipant?,
        viewModel: ViewModel
    ): LiveData<AgoraScreenShareDetails> {
        // Gets a value only on success with non-null data; on failure nothing is posted here, and
        // the error code goes to the shared screenShareApiError instead.
        val agoraScreenShareDetails = MutableLiveData<AgoraScreenShareDetails>()
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            when (val result =
                participantControlsRepository.updateStatusForParticipantScreenShare(
                    lorlaNiaId, participant?.uri ?: "", action
                )) {
                is Result.Success -> {
                    result.data?.let { res -> agoraScreenShareDetails.postValue(res.agoraScreenShareInfo) }
                }

                is Result.Failure -> {
                    // The code is posted before logging, so observers of
                    // getAgoraScreenShareErrorLiveData learn of the failure even though the
                    // returned LiveData stays empty.
                    screenShareApiError.postValue(result.networkError.errorCode)
                    parseErrorMessage(result.networkError.errorMessage)
                }
                else -> {}
            }
        }
        return agoraScreenShareDetails
    }

    /**
     * Returns the same shared instance on every call, so one observer sees errors from all
     * screen-share info requests.
     */
    override fun getAgoraScreenShareErrorLiveData(): LiveData<Int> {
        return screenShareApiError
    }

    override fun screenShareStartStop(
        action: String,
        participant: JioParticipant,
        viewModel: ViewModel
    ): LiveData<Boolean> {
        Logger.debug(TAG, "screenShareStartStop action $action and participant $participant")
        // Makes the same repository call as getAgoraScreenShareInfo, but uses the lorlaNiaId field
        // and reduces the outcome to true or false; failure codes do not reach
        // screenShareApiError.
        val stopScreenShareLiveData = MutableLiveData<Boolean>()
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            when (val response =
                participantControlsRepository.updateStatusForParticipantScreenShare(
                    lorlaNiaId, participant.uri ?: "", action
                )) {
                is Result.Success -> stopScreenShareLiveData.postValue(true)
                is Result.Failure -> {
                    stopScreenShareLiveData.postValue(false)
                    parseErrorMessage(response.networkError.errorMessage)
                }
                else -> {}
            }
        }
        return stopScreenShareLiveData
    }

    /**
     * Sends only lorlaNiaId and participantID; roomId and roomPin are not part of this request.
     */
    override fun removeParticipant(participant: JioParticipant, viewModel: ViewModel) {
        Logger.debug(TAG, "removeParticipant participant $participant")
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            when (val result =
                participantControlsRepository.removeParticipant(lorlaNiaId, participant.participantID ?: "")) {
                is Result.Success -> {

                }

                is Result.Failure -> parseErrorMessage(result.networkError.errorMessage)
                else -> {}
            }
        }
    }

    override fun observeParticipantSharingScreen(sortType: String, viewModel: ViewModel): LiveData<JioParticipant> {
        val screenShareParticipant = MutableLiveData<JioParticipant>()
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            // A non-blank logged-in token selects the logged-in fetch; otherwise a non-blank guest
            // token selects the guest fetch. With neither token the result is null, and the else
            // branch ends the request with nothing posted and nothing logged.
            val participantsListResult = if (pre.getJwtToken.isNullOrBlank()) {
                if (!pre.getGuestJwtToken.isNullOrBlank()) {
                    participantRepository.fetchParticipantListForGuestUser(
                        lorlaNiaId, roomId, roomPin, sortType, screenShareParticipant.value?.participantID
                    )
                } else null
            } else {
                participantRepository.fetchParticipantListForLoggedInUser(
                    lorlaNiaId, roomId, roomPin, sortType, screenShareParticipant.value?.participantID
                )
            }

            when (participantsListResult) {
                is Result.Success -> {
                    // Posts only the first participant flagged as sharing the screen; if none is
                    // sharing, or data is null, the LiveData keeps no value.
                    participantsListResult.data?.let { res ->
                        res.participants?.firstOrNull { participant -> participant.isSharingScreen }
                            ?.let { participant -> screenShareParticipant.postValue(participant) }
                    }
                }

                is Result.Failure -> parseErrorMessage(participantsListResult.networkError.errorMessage)
                else -> {}
            }
        }
        return screenShareParticipant
    }

    /**
     * Builds an order of hosts, then the screen sharer, then unmuted speakers, then muted
     * co-hosts, then other muted speakers, then duplicate muted entries. It returns the index of
     * the local participant in that list, compared by equals. Only participants whose type equals
     * "speaker", ignoring case, count. A participant can appear more than once (for example an
     * unmuted host), and indexOf returns the first position; a null list or a missing local
     * participant gives -1.
     */
    override fun getPositionOfJoined(list: List<JioParticipant>?, viewModel: ParticipantsViewModel): Int {
        val participants = list?.filter { participant -> participant.participantType.equals("speaker", true) }
        val hosts = participants?.filter { participant -> participant.isHost }
        val unMutedParticipants = participants?.filter { participant -> participant.microPhoneStatus }
        // Muted speakers, ordered by earliest join time; this order decides which entry for a
        // userId is kept first.
        val currentParticipants =
            participants?.sortedBy { participant -> participant.participantJoinTime }?.filter { participant ->
                !participant.microPhoneStatus }
        val screenSharing = participants?.firstOrNull { participant -> participant.isSharingScreen }
        val joinMap = hashMapOf<String?, JioParticipant>()
        val speakers = mutableListOf<JioParticipant>()
        val coHosts = mutableListOf<JioParticipant>()
        val hardMutedParticipants = mutableListOf<JioParticipant>()

        // Example: A is a muted host, B is unmuted, C is a muted co-host joined at 10, D is muted
        // joined at 5, and E is muted with D's userId joined at 20. Sorted order is D, C, E; E
        // becomes hard-muted. The final list is A, B, C, D, E, so if the local participant is D
        // the result is 3.
        currentParticipants?.forEach { participant ->
            if (joinMap.containsKey(participant.userId)) {
                if (!participant.isHost) {
                    hardMutedParticipants.add(participant)
                }
                // A duplicate host entry is skipped without being added to any list.
                return@forEach
            }

            if (!participant.isHost) {
                // Hosts are never keys, so a host cannot push later entries with the same userId
                // into the duplicates list. A non-host muted speaker must have a non-null userId
                // here, or !! throws.
                joinMap[participant.userId!!] = participant
            }

            // Co-host is checked first, so a muted host who is also a co-host is added to coHosts.
            if (participant.isCoHost) {
                coHosts.add(participant)
            } else if (!participant.isHost) {
                speakers.add(participant)
            }
        }

        val finalList = mutableListOf<JioParticipant>()
        hosts?.run { finalList.addAll(this) }
        screenSharing?.let { finalList.add(it) }
        unMutedParticipants?.run { finalList.addAll(unMutedParticipants) }

        finalList.addAll(coHosts)
        finalList.addAll(speakers)
        finalList.addAll(hardMutedParticipants)
        return finalList.indexOf(viewModel.localParticipantLiveData.value)
    }

    /**
     * Can be called again to switch rooms; a request already launched but not yet run reads
     * whichever values are set when its coroutine runs.
     */
    override fun setRoomDetails(lorlaNiaId: String?, roomId: String?, roomPin: String?) {
        this.lorlaNiaId = lorlaNiaId ?: ""
        this.roomId = roomId ?: ""
        this.roomPin = roomPin ?: ""
    }

    companion object {
        private const val TAG = "DefaultParticipantControlManager"
    }

    /**
     * Its only effect is the log entry; every caller discards the returned message.
     */
    private fun parseErrorMessage(errorMsg: String): String {
        ResultErrorHandler.logError("Failure ", errorMsg, TAG)
        return errorMsg
    }
    override fun updateMuteOnEntry(muteOnEntry: Boolean, viewModel: ViewModel){
        viewModel.viewModelScope.launch(Dispatchers.IO){
            // Sends the room's mute-on-entry setting; success is ignored and failures are only
            // logged.
            when(val result = participantControlsRepository.updateMuteOnEntry(lorlaNiaId,roomId,roomPin,muteOnEntry)){
                is Result.Success -> {

                }
                is Result.Failure -> parseErrorMessage(result.networkError.errorMessage)
                else -> {}
            }

        }
      }

}

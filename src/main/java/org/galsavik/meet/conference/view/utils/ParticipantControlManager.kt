/*
 * Methods that return nothing give the caller no outcome to observe. Co-host changes, screen-share
 * details, screen-share start or stop, and the participant sharing the screen come back as
 * LiveData for the caller to watch. All methods but getAgoraScreenShareErrorLiveData and
 * setRoomDetails take a ViewModel argument.
 */
package org.galsavik.meet.conference.view.utils

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import org.galsavik.meet.conference.model.JioParticipant
import org.galsavik.meet.conference.model.SdkParticipant
import org.galsavik.meet.conference.view.viewmodel.ParticipantsViewModel
import org.galsavik.meet.network.data.Result
import org.galsavik.meet.participants.data.model.CoHostLimitResponse
import org.galsavik.meet.schedule.model.AgoraScreenShareDetails

/**
 * Host controls of the participants panel (mute, co-host, hands, screen share, remove), run in the
 * scope of the calling ViewModel; served by DefaultParticipantControlManager.
 */
interface ParticipantControlManager {

    fun videoMuteUnMute(participant: JioParticipant, video: Boolean, viewModel: ViewModel)

    fun audioMuteUnMute(participant: JioParticipant, audio: Boolean, viewModel: ViewModel)

    fun audioMuteAll(audio: Boolean, isHardMute: Boolean, viewModel: ViewModel)

    /**
     * The returned LiveData holds a CoHostLimitResponse wrapped in the network Result type rather
     * than a bare value.
     */
    fun changeParticipantCoHostStatus(
        participant: JioParticipant,
        toMakeCoHost: Boolean,
        viewModel: ViewModel
    ): LiveData<Result<CoHostLimitResponse>>

    fun lowerAllHands(viewModel: ViewModel)

    fun lowerParticipantHand(participant: JioParticipant, viewModel: ViewModel)

    fun getAgoraScreenShareInfo(
        action: String, lorlaNiaId: String, participant: SdkParticipant?,
        viewModel: ViewModel
    ): LiveData<AgoraScreenShareDetails>

    /**
     * Screen-share errors arrive here as Int codes, apart from the details LiveData, so a caller
     * must observe both.
     */
    fun getAgoraScreenShareErrorLiveData(): LiveData<Int>

    fun screenShareStartStop(action: String, participant: JioParticipant, viewModel: ViewModel): LiveData<Boolean>

    fun removeParticipant(participant: JioParticipant, viewModel: ViewModel)

    fun observeParticipantSharingScreen(sortType: String, viewModel: ViewModel): LiveData<JioParticipant>

    /**
     * Unlike the other methods, it needs a ParticipantsViewModel in particular, and it accepts a
     * null list.
     */
    fun getPositionOfJoined(list: List<JioParticipant>?, viewModel: ParticipantsViewModel): Int

    fun setRoomDetails(lorlaNiaId: String?, roomId: String?, roomPin: String?)

    fun updateMuteOnEntry(muteOnEntry: Boolean, viewModel: ViewModel)
}

package org.galsavik.meet.conference.view.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * In-call meeting settings shared by the settings dialog, the participant options sheet and the
 * conference activity (activity scope): each setter posts the new value for the activity to apply.
 */
class MeetingSettingsSharedViewModel : ViewModel() {

    private val accessToChatWith = MutableLiveData<String>()
    private val muteOnEntry = MutableLiveData<Boolean>()
    private val playChimeOnEnterExit = MutableLiveData<Boolean>()
    private val showNonVideoParticipants = MutableLiveData<Boolean>()
    private val showNameOnParticipantJoin = MutableLiveData<Boolean>()
    private val participantAllowedToRename = MutableLiveData<Boolean>()
    private val fitToScreen = MutableLiveData<Boolean>()
    private val meetingRoomLocked = MutableLiveData<Boolean>()

    val accessToChatWithLiveData: LiveData<String> get() = accessToChatWith
    val muteOnEntryLiveData: LiveData<Boolean> get() = muteOnEntry
    val playChimeOnEnterExitLiveData: LiveData<Boolean> get() = playChimeOnEnterExit
    val showNonVideoParticipantsLiveData: LiveData<Boolean> get() = showNonVideoParticipants
    val showNameOnParticipantJoinLiveData: LiveData<Boolean> get() = showNameOnParticipantJoin
    val participantAllowedToRenameLiveData: LiveData<Boolean> get() = participantAllowedToRename
    val fitToScreenLiveData: LiveData<Boolean> get() = fitToScreen
    val meetingRoomLockedLiveData: LiveData<Boolean> get() = meetingRoomLocked

    fun setAccessToChatWith(access: String) {
        accessToChatWith.value = access
    }

    fun setMuteOnEntry(enabled: Boolean) {
        muteOnEntry.value = enabled
    }

    fun setIsPlayChimeOnEnterExit(enabled: Boolean) {
        playChimeOnEnterExit.value = enabled
    }

    fun setIsShowNonVideoParticipantsEnabled(enabled: Boolean) {
        showNonVideoParticipants.value = enabled
    }

    fun setIsShowNameOnParticipantJoinEnabled(enabled: Boolean) {
        showNameOnParticipantJoin.value = enabled
    }

    fun setIsParticipantAllowedToRename(enabled: Boolean) {
        participantAllowedToRename.value = enabled
    }

    fun setFitToScreen(enabled: Boolean) {
        fitToScreen.value = enabled
    }

    fun setIsMeetingRoomLocked(locked: Boolean) {
        meetingRoomLocked.value = locked
    }
}

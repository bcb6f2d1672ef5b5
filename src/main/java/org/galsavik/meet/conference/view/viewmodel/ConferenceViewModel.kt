/*
 * Holds the per-call UI state of a conference screen as plain flags next to MutableLiveData
 * streams. Each setter writes its field first and then pushes the same value to its stream, so
 * code that reads the field and code that observes the stream agree. Derived getters combine
 * conferenceParams, stored preferences and TenantConfig to decide recording, live-streaming,
 * classroom and virtual-background rights. Most of them treat a null conferenceParams as having no
 * rights. Repository calls are wrapped in liveData builders that emit one result.
 */
package org.galsavik.meet.conference.view.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import javax.inject.Inject
import org.galsavik.meet.appconfig.TenantConfig
import org.galsavik.meet.conference.Conference
import org.galsavik.meet.conference.MediaEngine
import org.galsavik.meet.conference.repository.ConferenceRepository
import org.galsavik.meet.conference.view.BottomBarState
import org.galsavik.meet.conference.view.widget.composite.CompositeAdapter.Mode
import org.galsavik.meet.contacts.model.LocalSyncContacts
import org.galsavik.meet.dashboard.view.activity.model.GetConferenceHistoryResponse
import org.galsavik.meet.dashboard.view.activity.model.UpdateFeatureVBReq
import org.galsavik.meet.network.data.Result
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager
import org.galsavik.meet.profile.model.SuccessResponse

class ConferenceViewModel @Inject constructor(private val conferenceRepository: ConferenceRepository, private val sharedPreferencesManager: SharedPreferencesManager) :
    ViewModel() {

    /**
     * Specify the params for launching the conference.
     */
    var conferenceParams: Conference.Params? = null

    /**
     * Whether the recording has started.
     */
    @JvmField
    var hasRecordingStarted = false
    /**
     * Written only through setAnyRemoteShareInProgress, which keeps this flag and
     * isAnyRemoteShareInProgressState in step.
     */
    var isAnyRemoteShareInProgress = false
        private set
    /**
     * Only isClassRoomModeActivated reads this local flag; the other breakout checks read
     * sharedPreferencesManager.isBreakOutRoomActive instead.
     */
    var isBreakOutRoomActive = false
    @JvmField
    var isCustomLayoutEnabled = false
    @JvmField
    var isHostSharedWhiteBoard = false

    /**
     * Whether the manual audio-only mode is enabled.
     */
    var isManualAudioModeEnabled = false
        /**
         * Changed only through setManualAudioModeEnabled, so audioOnlyModeState always follows it.
         */
        private set
    var isMeetingScheduled = false
    @JvmField
    var isOfficialMeeting = false

    /**
     * Whether recording is allowed for the current room.
     */
    var isRecordingAllowedForRoom = false
        /**
         * Mirrored into isRecordingAllowedForCurrentRoom by setRecordingAllowedForRoom and read by
         * isRecToolTipAllow.
         */
        private set
    @JvmField
    var isRecordingEnabled = false
    @JvmField
    var isScheduledMeeting = false
    var isShareScreenInProgress = false
    /**
     * The JvmName lets Java callers use setStartNowFromShareDialogClicked instead of the name
     * generated from the property.
     */
    @set:JvmName("setStartNowFromShareDialogClicked")
    var getStartNowFromShareDialogClicked = false
    @JvmField
    var isWebinarVideoPlaying = false
    @JvmField
    var isWhiteBoard = false
    /**
     * Defaults to AGORA, but isAgoraMediaEngine and isJMMediaEngine read
     * conferenceParams.mediaEngine, not this field.
     */
    var mediaEngine: MediaEngine = MediaEngine.AGORA
    /**
     * Written with postValue, unlike most other streams here, so setRecordingState may be called
     * from a background thread.
     */
    private val recordingStateLiveData = MutableLiveData<Boolean>()
    var userPayloadList: List<LocalSyncContacts> = emptyList()
    private val recordingStatusChangeRequest = MutableLiveData<Boolean>()
    private var isRecordingAllowedForCurrentRoom = MutableLiveData<Boolean>()
    private val layoutModeLiveData = MutableLiveData<Mode>()
    private val inCallChatNewMessageLiveData = MutableLiveData<Boolean>()

    /** [Mode] preference. */
    private var layoutMode: Mode = if (sharedPreferencesManager.isSquareTileEnabled) Mode.Gallery else Mode.Speaker
    private val galleryTileCountLiveData = MutableLiveData<Int>()
    /**
     * Initial count is 6 with square tiles and 4 otherwise. galleryTileCountLiveData stays empty
     * until setGalleryTileCount runs.
     */
    var galleryTileCount: Int = if (sharedPreferencesManager.isSquareTileEnabled) 6 else 4
        private set
    private val audioOnlyModeState = MutableLiveData<Boolean>()
    private val isAnyRemoteShareInProgressState = MutableLiveData<Boolean>()
    private val bottomOptionsBarState = MutableLiveData<BottomBarState>()


    /**
     * getConferenceHistory
     * @param offSet offSet
     * @param limit limit
     * @param type type
     * @return LiveData<Result<GetConferenceHistoryResponse>>
     */
    fun getConferenceHistory(offSet: Int, limit: Int, type: String): LiveData<Result<GetConferenceHistoryResponse>> {
        // The suspend repository call starts when the returned LiveData first gets an active
        // observer, and its result is emitted once.
        return liveData {
            emit(conferenceRepository.getConferenceHistory(offSet, limit, type))
        }
    }

    /**
     * Sets the manual audio-only mode and notifies its observers.
     */
    fun setManualAudioModeEnabled(isEnabled: Boolean) {
        // The field is set before the stream, so an observer that reads isManualAudioModeEnabled
        // sees the new value. Assigning .value must happen on the main thread.
        isManualAudioModeEnabled = isEnabled
        audioOnlyModeState.value = isManualAudioModeEnabled
    }

    /**
     * Sets the recording allowed for room.
     *
     * @param recordingAllowed - Boolean value if the current room is recording allowed
     */
    fun setRecordingAllowedForRoom(recordingAllowed: Boolean) {
        isRecordingAllowedForRoom = recordingAllowed
        isRecordingAllowedForCurrentRoom.value = isRecordingAllowedForRoom
    }

    val isRecToolTipAllow: Boolean
        get() {
            if (!isRecordingEnabled) {
                // When recording is disabled, only a co-host owner in a room that allows recording
                // goes on. A plain participant or a null conferenceParams returns false here.
                if (!(conferenceParams != null && conferenceParams!!.isCoHostOwner && isRecordingAllowedForRoom)) {
                    return false
                }
            }
            // Even with recording rights, the tooltip is hidden while a breakout room is active.
            return !sharedPreferencesManager.isBreakOutRoomActive
        }

    fun checkIsLiveStreamEnabledForSciVC(checkBackStageAccess: Boolean): Boolean {
        if (TenantConfig.tenantConfig.isSciVC) {
            // Requires an official session outside a breakout room. The owner passes regardless of
            // checkBackStageAccess, while a co-host owner also needs checkBackStageAccess to be
            // true.
            if (conferenceParams != null && conferenceParams!!.isSCIOfficial && (conferenceParams != null && conferenceParams!!.isCoHostOwner && checkBackStageAccess || (conferenceParams != null && conferenceParams!!.isOwner)) && !sharedPreferencesManager.isBreakOutRoomActive) {
                return true
            }
        }
        return false
    }

    fun isSciLiveStreamingEnable(checkBackStageAccess: Boolean): Boolean {
        // Account types are compared exactly, so "judge" in lower case would not match.
        return TenantConfig.tenantConfig.liveStream.enabled && checkBackStageAccess && (
                sharedPreferencesManager.getAccountType == "Judge"
                        || sharedPreferencesManager.getAccountType == "Operator"
                        || sharedPreferencesManager.getAccountType == "Admin"
                ) && hasHostRights
    }

    /** Observes the layout mode. */
    fun observeLayoutMode(): LiveData<Mode> = layoutModeLiveData
    fun observeRecordingState(): LiveData<Boolean> = recordingStateLiveData
    fun observeRecordingRequest(): LiveData<Boolean> = recordingStatusChangeRequest
    fun observeRecordingAllowedForRoom(): LiveData<Boolean> = isRecordingAllowedForCurrentRoom
    val inCallChatNewMessage: LiveData<Boolean> = inCallChatNewMessageLiveData
    fun observeAudioOnlyModeState(): LiveData<Boolean> = audioOnlyModeState
    fun observeBottomBarOptionsState(): LiveData<BottomBarState> = bottomOptionsBarState

    /** Updates the recording state and posts it to observers. */
    fun setRecordingState(hasRecordingStarted: Boolean) {
        this.hasRecordingStarted = hasRecordingStarted
        // The field updates at once, but the posted value arrives later on the main thread.
        // Several quick posts may reach observers as only the last one.
        recordingStateLiveData.postValue(hasRecordingStarted)
    }

    /** Toggles audio only mode. */
    fun toggleAudioOnlyMode() {
        setManualAudioModeEnabled(isEnabled = !isManualAudioModeEnabled)
    }

    /** Toggles layout mode. */
    fun toggleLayoutMode() {
        // Speaker becomes Gallery. Any other mode becomes Speaker.
        setLayoutMode(
            layoutMode = if (layoutMode == Mode.Speaker) Mode.Gallery else Mode.Speaker
        )
    }

    /** Posts whether there is a new in-call chat message. */
    fun updateInCallChatNewMessage(isEnabled: Boolean) {
        inCallChatNewMessageLiveData.postValue(isEnabled)
    }

    /** Updates the flag if we have to start/stop the recording. */
    fun updateRecordingStatusChangeRequest() {
        // Republishes the current hasRecordingStarted value so observers can decide whether to
        // start or stop recording.
        recordingStatusChangeRequest.value = hasRecordingStarted
    }

    fun updateVbFeature(): LiveData<Result<SuccessResponse?>> {
        return liveData {
            val updateFeatureReq = UpdateFeatureVBReq("virtualBg")
            val result = conferenceRepository.updateVbFeature(updateFeatureReq)
            emit(result)
        }
    }

    /** Sets layout mode. */
    private fun setLayoutMode(layoutMode: Mode) {
        this.layoutMode = layoutMode

        // Field and stream are set together; toggleLayoutMode and isSpeakerLayoutModeActive depend
        // on the field.
        layoutModeLiveData.value = layoutMode
    }

    fun collapseBottomBarOptions() {
        bottomOptionsBarState.value = BottomBarState.COLLAPSE
    }

    fun expandBottomBarOptions() {
        bottomOptionsBarState.value = BottomBarState.EXPAND
    }

    val isRecStarted: Boolean
        get() = !hasRecordingStarted && sharedPreferencesManager.getLastPopupDisplayed.equals("REC")

    val isClassRoomModeActivated: Boolean
        get() {
            if (conferenceParams == null) return false
            // Needs the repository flag and classroom mode in the params, a user who is neither
            // owner nor co-host owner, and the local breakout flag to be false.
            return conferenceRepository.isClassRoomModeEnabled && conferenceParams!!.isClassroomMode && !conferenceParams!!.isOwner && !conferenceParams!!.isCoHostOwner && !isBreakOutRoomActive
        }

    fun isSpeakerLayoutModeActive(): Boolean {
        return layoutMode == Mode.Speaker
    }

    val isVirtualBackgroundEnabled: Boolean
        get() = isAgoraMediaEngine && sharedPreferencesManager.getIsVirtualBackground

    val checkIsLiveStreamEnabledForLorlaNia: Boolean
        get() = (conferenceParams != null && conferenceParams!!.isCoHostOwner || conferenceParams != null && conferenceParams!!.isOwner) && !sharedPreferencesManager.isBreakOutRoomActive && conferenceParams != null && !conferenceParams!!.isWebinar && sharedPreferencesManager.isLiveStreamingEnabled && sharedPreferencesManager.getFeaturesEnabledDetails.liveStream!!

    val isLorlaNiaLiveStreamingEnable: Boolean
        get() = TenantConfig.tenantConfig.liveStream.enabled && TenantConfig.tenantConfig.liveStream.isSettingEnabled && hasHostRights && !sharedPreferencesManager.getTenantId.isNullOrEmpty()

    val isLiveStreamingEnabled: Boolean
        get() {
            // With Agora, the Agora-specific preference and a tenant id are required. Any other
            // engine needs only the general live-streaming preference.
            return (isAgoraMediaEngine && sharedPreferencesManager.isLiveStreamingAgoraEnabled && !sharedPreferencesManager.getTenantId.isNullOrEmpty()
                    || !isAgoraMediaEngine && sharedPreferencesManager.isLiveStreamingEnabled)
        }

    val isAgoraMediaEngine: Boolean
        get() = "agora".equals(conferenceParams?.mediaEngine, true)

    val hasHostRights: Boolean
        get() = (conferenceParams != null && conferenceParams!!.isOwner || conferenceParams != null && conferenceParams!!.isCoHostOwner)

    fun setGalleryTileCount(count: Int) {
        // Updates the field read by callers and the observed stream together. Call it on the main
        // thread.
        galleryTileCount = count
        galleryTileCountLiveData.value = count
    }

    val getSafeDriveModeStatus: Boolean
        get() = sharedPreferencesManager.getSafeDrivingMode && TenantConfig.tenantConfig.setting.canShowSafeDrivingMode

    val isJMMediaEngine: Boolean
        get() = "jm-media".equals(conferenceParams?.mediaEngine, true)

    fun observeGalleryTileCount(): LiveData<Int> {
        return galleryTileCountLiveData
    }

    fun setAnyRemoteShareInProgress(isRemoteShare: Boolean) {
        // Field first, then the stream, using the same order as the other setters.
        isAnyRemoteShareInProgress = isRemoteShare
        isAnyRemoteShareInProgressState.value = isRemoteShare
    }
}

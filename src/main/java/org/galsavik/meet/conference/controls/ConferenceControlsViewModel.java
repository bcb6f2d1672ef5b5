/*
 * Keeps the state of the in-call bottom controls. This covers microphone and camera state gated by
 * permission, plus flags for chat, participants, stop share, leave, reactions, self preview and
 * clickability. Each value lives in a plain field read through a getter. Most values also have a
 * MutableLiveData that an observe method exposes, and the setter writes the field first, then
 * pushes the value. Device-state setters use postValue and may run on any thread, while most
 * visibility setters use setValue and must run on the main thread.
 */
package org.galsavik.meet.conference.controls;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 0)
public final class ConferenceControlsViewModel extends ViewModel {
    public static final int $stable = 8;


    private boolean hasMicPermission;

    private boolean hasCameraPermission;

    private boolean isAnyExternalAudioSourceAvailable;

    private boolean isReactionShowing;

    private boolean hasHostRequestedToTurnOnMic;

    private boolean _hasHostRequestedToTurnOnMicState;

    public final boolean getHasHostRequestedToTurnOnMic() {
        return hasHostRequestedToTurnOnMic;
    }

    public final void setHasHostRequestedToTurnOnMic(boolean hasHostRequestedToTurnOnMic) {
        this.hasHostRequestedToTurnOnMic = hasHostRequestedToTurnOnMic;
        _hasHostRequestedToTurnOnMicState = hasHostRequestedToTurnOnMic;
    }

    public final boolean getHasMicPermission() {
        return hasMicPermission;
    }


    public final boolean getHasCameraPermission() {
        return hasCameraPermission;
    }


    public final boolean isAnyExternalAudioSourceAvailable() {
        return isAnyExternalAudioSourceAvailable;
    }

    public final void setAnyExternalAudioSourceAvailable(boolean isAnyExternalAudioSourceAvailable) {
        this.isAnyExternalAudioSourceAvailable = isAnyExternalAudioSourceAvailable;
    }


    public final boolean isReactionShowing() {
        return isReactionShowing;
    }


    private DeviceState cameraState;

    @NotNull
    public final DeviceState getCameraState() {
        return cameraState;
    }

    /**
     * postValue delivers later on the main thread, so right after setCameraState an observer can
     * still hold the old value while getCameraState already returns the new one.
     */
    private final MutableLiveData<DeviceState> cameraStateLiveData;

    private DeviceState microphoneState;

    @NotNull
    public final DeviceState getMicrophoneState() {
        return microphoneState;
    }

    private final MutableLiveData<DeviceState> microphoneStateLiveData;
    private final MutableLiveData<Boolean> reactionsShowingLiveData;
    /**
     * These flags start true in the constructor, but their LiveData start with no value. An
     * observer therefore receives nothing until the matching setter runs.
     */
    private boolean showStopShareOption;
    private boolean showLeaveConferenceOption;
    private boolean bottomOptionsClickable;

    /**
     * Does nothing without permission. Otherwise OFF or OFF_LOCALLY becomes ON, and every other
     * state, including ON_LOCALLY and DISABLED, becomes OFF.
     */
    public final void toggleMicrophone() {
        if (hasMicPermission) {
            setMicrophoneState(isMicrophoneMuted() ? DeviceState.ON : DeviceState.OFF);
        }
    }

    public final boolean getReactionsTextVisibilityOption() {
        return reactionsTextVisibilityOption;
    }

    /**
     * Field initializers run before the constructor body, so these start true while the chat and
     * participants LiveData start empty.
     */
    private boolean showChatOption = true;

    private boolean showParticipantsOption = true;

    /**
     * Posts rather than sets, so it may be called off the main thread. The getter sees the new
     * value at once, but observers see it only after the post runs.
     */
    public final void setReactionsTextVisibilityOption(boolean reactionsTextVisibilityOption) {
        this.reactionsTextVisibilityOption = reactionsTextVisibilityOption;
        reactionsVisibilityState.postValue(reactionsTextVisibilityOption);
    }

    private boolean reactionsTextVisibilityOption;

    private final MutableLiveData<Boolean> reactionsVisibilityState;

    /**
     * Tests for DISABLED alone. A disabled microphone reports false from isMicrophoneMuted, so
     * callers check both methods to tell the cases apart.
     */
    public final boolean isMicrophoneDisabled() {
        return microphoneState == DeviceState.DISABLED;
    }

    /**
     * Both OFF and OFF_LOCALLY count as muted. ON, ON_LOCALLY and DISABLED return false.
     */
    public final boolean isMicrophoneMuted() {
        return microphoneState == DeviceState.OFF || microphoneState == DeviceState.OFF_LOCALLY;
    }

    /**
     * Both permissions start false, so both ternaries pick DISABLED. Each device LiveData
     * therefore holds DISABLED from the start, unlike the empty visibility LiveData.
     */
    public ConferenceControlsViewModel() {
        hasMicPermission = false;
        hasCameraPermission = false;
        cameraState = hasCameraPermission ? DeviceState.OFF : DeviceState.DISABLED;
        cameraStateLiveData = new MutableLiveData<>(cameraState);


        microphoneState = hasMicPermission ? DeviceState.OFF : DeviceState.DISABLED;
        microphoneStateLiveData = new MutableLiveData<>(microphoneState);

        reactionsShowingLiveData = new MutableLiveData<>();
        showStopShareOption = true;
        showLeaveConferenceOption = true;
        bottomOptionsClickable = true;
        reactionsVisibilityState = new MutableLiveData<>();
    }

    /**
     * Acts only when the permission actually changes, so repeated grants post nothing. Granting
     * keeps the current state unless it is DISABLED, which becomes OFF. Revoking always yields
     * DISABLED.
     */
    public final void setHasMicPermission(boolean hasMicPermission) {
        if (hasMicPermission != this.hasMicPermission) {
            DeviceState deviceStateOff;
            // The flag must be stored before setMicrophoneState runs. Otherwise a grant would find
            // the permission still false and turn OFF back into DISABLED. Example: state DISABLED,
            // then grant gives OFF, which is posted.
            this.hasMicPermission = hasMicPermission;
            if (hasMicPermission) {
                deviceStateOff = microphoneState;
                if (deviceStateOff == DeviceState.DISABLED) {
                    deviceStateOff = DeviceState.OFF;
                }
            } else {
                deviceStateOff = DeviceState.DISABLED;
            }
            setMicrophoneState(deviceStateOff);
        }

    }

    /**
     * Without permission any requested state is replaced by DISABLED, so the microphone cannot be
     * turned on before setHasMicPermission(true). With permission, DISABLED itself is still
     * accepted.
     */
    public final void setMicrophoneState(@NotNull DeviceState deviceState) {
        if (!hasMicPermission) {
            deviceState = DeviceState.DISABLED;
        }
        microphoneState = deviceState;
        microphoneStateLiveData.postValue(deviceState);
    }

    /**
     * Follows the same rules as setHasMicPermission for the camera. The flag is stored first so
     * setCameraState does not force DISABLED on a grant.
     */
    public final void setHasCameraPermission(boolean hasCameraPermission) {
        if (hasCameraPermission != this.hasCameraPermission) {
            this.hasCameraPermission = hasCameraPermission;
            DeviceState deviceStateOff;
            if (hasCameraPermission) {
                deviceStateOff = cameraState;
                if (deviceStateOff == DeviceState.DISABLED) {
                    deviceStateOff = DeviceState.OFF;
                }
            } else {
                deviceStateOff = DeviceState.DISABLED;
            }
            setCameraState(deviceStateOff);
        }
    }

    /**
     * Without permission the value becomes DISABLED. The field changes at once, and the LiveData
     * is updated through postValue.
     */
    public final void setCameraState(@NotNull DeviceState value) {
        if (!hasCameraPermission) {
            value = DeviceState.DISABLED;
        }
        cameraState = value;
        cameraStateLiveData.postValue(value);
    }


    public final boolean getShowSelfPreview() {
        return showSelfPreview;
    }

    /**
     * Unlike toggleSelfPreview, this and setSelfPreviewFromPreferences change only the field and
     * notify no observer.
     */
    public final void setShowSelfPreview(boolean showSelfPreview) {
        this.showSelfPreview = showSelfPreview;
    }

    private boolean showSelfPreview = true;

    /**
     * Starts empty, so observers hear nothing until toggleSelfPreview is first called.
     */
    private final MutableLiveData<Boolean> selfPreviewVisibilityState = new MutableLiveData<>();

    public final boolean getShowChatOption() {
        return showChatOption;
    }

    public final void setShowChatOption(boolean showChatOption) {
        this.showChatOption = showChatOption;
        chatVisibilityStateLiveData.setValue(showChatOption);
    }

    private final MutableLiveData<Boolean> chatVisibilityStateLiveData = new MutableLiveData<>();

    public final boolean getShowParticipantsOption() {
        return showParticipantsOption;
    }

    public final void setShowParticipantsOption(boolean showParticipantsOption) {
        this.showParticipantsOption = showParticipantsOption;
        participantsOptionVisibilityState.setValue(showParticipantsOption);
    }

    private final MutableLiveData<Boolean> participantsOptionVisibilityState = new MutableLiveData<>();

    public final boolean getShowStopShareOption() {
        return showStopShareOption;
    }

    public final void setShowStopShareOption(boolean showStopShareOption) {
        this.showStopShareOption = showStopShareOption;
        stopShareOptionVisibilityState.setValue(showStopShareOption);
    }

    private final MutableLiveData<Boolean> stopShareOptionVisibilityState = new MutableLiveData<>();

    public final boolean getShowLeaveConferenceOption() {
        return showLeaveConferenceOption;
    }

    public final void setShowLeaveConferenceOption(boolean showLeaveConferenceOption) {
        this.showLeaveConferenceOption = showLeaveConferenceOption;
        leaveConferenceOptionVisibilityState.setValue(showLeaveConferenceOption);
    }

    private final MutableLiveData<Boolean> leaveConferenceOptionVisibilityState = new MutableLiveData<>();

    public final boolean getBottomOptionsClickable() {
        return bottomOptionsClickable;
    }

    private final MutableLiveData<Boolean> bottomOptionsClickableState = new MutableLiveData<>();

    /**
     * Uses setValue, so it must run on the main thread. Observers receive the value synchronously.
     */
    public final void setBottomOptionsClickable(boolean bottomOptionsClickable) {
        this.bottomOptionsClickable = bottomOptionsClickable;
        bottomOptionsClickableState.setValue(Boolean.valueOf(bottomOptionsClickable));
    }


    /**
     * Fed by setReactionsTextVisibilityOption. This is separate from observeReactionsVisibility,
     * which setReactionShowing feeds.
     */
    @NotNull
    public final LiveData<Boolean> getObserveReactionsOptionVisibility() {
        return reactionsVisibilityState;
    }

    public final LiveData<Boolean> observeBottomOptionsClickableState() {
        return bottomOptionsClickableState;
    }

    public final LiveData<Boolean> observeChatVisibility() {
        return chatVisibilityStateLiveData;
    }

    public final LiveData<Boolean> observeParticipantsOptionVisibility() {
        return participantsOptionVisibilityState;
    }

    public final LiveData<Boolean> observeStopShareOptionVisibility() {
        return stopShareOptionVisibilityState;
    }

    public final LiveData<Boolean> observeLeaveConferenceOptionVisibility() {
        return leaveConferenceOptionVisibilityState;
    }

    public final LiveData<DeviceState> observeCameraState() {
        return cameraStateLiveData;
    }

    public final LiveData<DeviceState> observeMicrophoneState() {
        return microphoneStateLiveData;
    }

    /**
     * Holds no value until setReactionShowing first posts one.
     */
    public final LiveData<Boolean> observeReactionsVisibility() {
        return reactionsShowingLiveData;
    }

    public final LiveData<Boolean> observeSelfPreviewVisibility() {
        return selfPreviewVisibilityState;
    }

    public final void setReactionShowing(boolean isReactionShowing) {
        this.isReactionShowing = isReactionShowing;
        reactionsShowingLiveData.postValue(isReactionShowing);
    }

    public final void setSelfPreviewFromPreferences(boolean showSelfPreview) {
        this.showSelfPreview = showSelfPreview;
    }

    /**
     * Flips the field and notifies with setValue on the main thread. From the default true, the
     * first call emits false and the second emits true.
     */
    public final void toggleSelfPreview() {
        showSelfPreview = !showSelfPreview;
        selfPreviewVisibilityState.setValue(Boolean.valueOf(showSelfPreview));
    }


    /**
     * Does nothing without permission. Otherwise OFF or OFF_LOCALLY becomes ON, and every other
     * state becomes OFF.
     */
    public final void toggleCamera() {
        if (hasCameraPermission) {
            setCameraState(isCameraMuted() ? DeviceState.ON : DeviceState.OFF);
        }
    }

    public final boolean isCameraMuted() {
        return cameraState == DeviceState.OFF || cameraState == DeviceState.OFF_LOCALLY;
    }

    /**
     * A disabled camera reports false from isCameraMuted, so callers check this as well.
     */
    public final boolean isCameraDisabled() {
        return cameraState == DeviceState.DISABLED;
    }
}

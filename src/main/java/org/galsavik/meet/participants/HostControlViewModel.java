/*
 * Holds host-control UI state for the participants screen. There are three LiveData streams, for
 * the other-options dialog state, the force audio mute state and the co-host state. Each is
 * written by its update method and exposed read-only through its observe method. A plain
 * force-mute-all flag is kept beside them, and no observer sees it.
 */
package org.galsavik.meet.participants;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;
import org.galsavik.meet.common.constants.DialogState;

@StabilityInferred(parameters = 0)
public final class HostControlViewModel extends ViewModel {

    private final MutableLiveData<DialogState> otherOptionDialogStateLiveData = new MutableLiveData<>();
    private final MutableLiveData<Boolean> forceAudioMuteStateLiveData = new MutableLiveData<>();
    private final MutableLiveData<Boolean> coHostStateLiveData = new MutableLiveData<>();

    /**
     * Read and written only through its getter and setter; unlike the LiveData fields, changing it
     * notifies no one.
     */
    private boolean isForceMuteAll;

    @Inject
    public HostControlViewModel() {

    }

    public void updateOtherOptionDialogState(@NotNull DialogState state) {
        // LiveData.setValue must be called on the main thread, and observers receive only the
        // latest value.
        otherOptionDialogStateLiveData.setValue(state);
    }

    public void updateForceAudioMuteState(boolean isOpen) {
        forceAudioMuteStateLiveData.setValue(isOpen);
    }

   public void updateCoHostState(boolean state) {
       coHostStateLiveData.setValue(state);
   }

    @NotNull
    public LiveData<DialogState> observeOtherOptionsDialogState() {
        return otherOptionDialogStateLiveData;
    }

    public LiveData<Boolean> observeForceAudioMuteState() {
        return forceAudioMuteStateLiveData;
    }

    public LiveData<Boolean> observeCoHostState() {
        return coHostStateLiveData;
    }

    public boolean isForceMuteAll() {
        return isForceMuteAll;
    }

    public void setForceMuteAll(boolean forceMuteAll) {
        isForceMuteAll = forceMuteAll;
    }
}

/*
 * Tracks whether the local user's hand is raised. Each method here changes both the public
 * isHandRaised flag and the observable LiveData together.
 */
package org.galsavik.meet.participants;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 0)
public final class ParticipantControlsViewModel extends ViewModel {

    public boolean isHandRaised;

    private final MutableLiveData<Boolean> handRaiseStateLiveData = new MutableLiveData<>();

    public void toggleHandRaise() {
        // Flips the flag and publishes the new value, so two calls return to the starting state;
        // for example, starting from false, one call emits true.
        isHandRaised = !isHandRaised;
        handRaiseStateLiveData.setValue(isHandRaised);
    }

    public void lowerHandRaise() {
        isHandRaised = false;
        handRaiseStateLiveData.setValue(false);
    }

    @NotNull
    public LiveData<Boolean> observeHandRaiseState() {
        return handRaiseStateLiveData;
    }
}

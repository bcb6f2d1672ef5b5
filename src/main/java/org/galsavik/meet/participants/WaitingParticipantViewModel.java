package org.galsavik.meet.participants;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;
import org.galsavik.meet.socket.models.WaitingParticipant;

/**
 * ViewModel for managing waiting participants in a meeting.
 *
 * This ViewModel stores the list of waiting participants and provides
 * LiveData for UI observation.
 */
@StabilityInferred(parameters = 0)
public final class WaitingParticipantViewModel extends ViewModel {
    public static final int $stable = 8;

    /**
     * Backing list. Duplicates are allowed because add never checks for an existing entry. Every
     * LiveData emission carries this same instance.
     */
    @NotNull
    private final ArrayList<WaitingParticipant> waitingParticipants;

    @NotNull
    private final MutableLiveData<List<WaitingParticipant>> waitingParticipantsLiveData;

    @Inject
    public WaitingParticipantViewModel() {
        this.waitingParticipants =  new ArrayList<>();
        // This holds no value until the first add, clear or remove, so observers get no callback
        // before then.
        this.waitingParticipantsLiveData = new MutableLiveData<>();

    }

    /**
     * Adds a waiting participant to the list.
     */
    public final void addWaitingParticipant(@NotNull WaitingParticipant waitingParticipant) {
        this.waitingParticipants.add(waitingParticipant);
        // setValue must run on the main thread. Passing the backing list itself means observers
        // also see any later mutation.
        this.waitingParticipantsLiveData.setValue(this.waitingParticipants);
    }

    /**
     * Clears all waiting participants.
     */
    public final void clearWaitingParticipants() {
        this.waitingParticipants.clear();
        this.waitingParticipantsLiveData.setValue(this.waitingParticipants);
    }

    @NotNull
    public final List<WaitingParticipant> getWaitingParticipants() {
        // This returns the live backing list, not a copy. Changing it directly skips the LiveData
        // emission.
        return this.waitingParticipants;
    }

    /**
     * Returns current waiting count.
     */
    public final int getWaitingParticipantCount() {
        return this.waitingParticipants.size();
    }

    /**
     * Removes specific participant from waiting list.
     */
    public final void removeWaitingParticipant(@NotNull WaitingParticipant participant) {
        // Removes the first entry equal to participant. If nothing matches, the list is unchanged
        // but observers are still notified.
        this.waitingParticipants.remove(participant);
        this.waitingParticipantsLiveData.setValue(this.waitingParticipants);
    }

    @NotNull
    public final LiveData<List<WaitingParticipant>> observeWaitingParticipants() {
        return this.waitingParticipantsLiveData;
    }
}

/*
 * Callbacks for host option choices: the mic and camera choices carry the participant concerned,
 * and raise-hand carries nothing.
 */
package org.galsavik.meet.conference.view.fragment;

import org.jetbrains.annotations.NotNull;
import org.galsavik.meet.conference.model.JioParticipant;

public interface HostOptionListener {
    void hostMicSelection(@NotNull JioParticipant jioParticipant);

    void hostCameraSelection(@NotNull JioParticipant jioParticipant);

    void hostRaiseHandSelection();
}

/*
 * Lets a view ask its host to call a participant again with given data, or to show a
 * meeting-locked message.
 */
package org.galsavik.meet.conference.persenter.intractor;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

public interface ICallAgainParticipantListener {
    void callAgainParticipant(@NotNull JSONObject pData, @NotNull String userId, @NotNull String name);
    void showMeetingLockMessage();
}

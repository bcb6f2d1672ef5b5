/*
 * Callback for adding people to a conference call: the implementer receives the users being
 * called, a map from string keys to JSON arrays about those calls, and the conference message they
 * belong to.
 */
package org.galsavik.meet.contacts.persenter.interactor;

import java.util.ArrayList;
import java.util.HashMap;

import org.jetbrains.annotations.NotNull;
import org.galsavik.meet.conference.model.CallUser;
import org.galsavik.meet.conference.model.ConferenceMessage;
import org.json.JSONArray;

public interface AddConferenceParticipantListener {
    void callingParticipants(@NotNull ArrayList<CallUser> usersIdList, @NotNull HashMap<String, JSONArray> callUsersMap, @NotNull ConferenceMessage conferenceMessage);
}

package org.galsavik.meet.schedule.mapper

import org.galsavik.meet.conference.model.ConferenceMember
import org.galsavik.meet.contacts.model.LocalSyncContacts
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager
import org.galsavik.meet.schedule.model.Participants

object InviteParticipantHelper {

    fun getInvitedParticipantsList(participants: List<Participants?>?, preference: SharedPreferencesManager): List<LocalSyncContacts> {
        // Both branches and getOngoingInvitedParticipantsList filter against the owner id.
        // A non-null participants list is mapped and then filtered.
        if (participants != null) {
            return participants.filterNotNull().map { items ->
                // A null userId becomes an empty string for both id arguments, so these contacts
                // never carry a null id.
                LocalSyncContacts(
                    id = items.userId ?: "",
                    userId = items.userId ?: "",
                    name = items.name,
                    lname = items.lname,
                    phoneNo = items.phoneNo,
                    emailid = items.email,
                    imageMeta = items.imageMeta
                )
            }.toList().filter { it.userId != preference.getOwnerId }
        } else {
            // Entries are checked against the owner id read from preferences on every
            // iteration.
            return emptyList<LocalSyncContacts>().filter { it.userId != preference.getOwnerId }
        }
    }

    fun getOngoingInvitedParticipantsList(members: List<ConferenceMember>, sharedPreferencesManager: SharedPreferencesManager): List<LocalSyncContacts> {
        val contacts = members.map { items ->
            // Unlike the Participants mapping, the user id passes through with no empty-string
            // fallback.
            LocalSyncContacts(
                id = items.userId,
                userId = items.userId,
                name = items.name,
                lname = items.lName,
                phoneNo = items.phoneNo,
                emailid = items.email,
                imageMeta = items.imageMeta
            )
        }.toList()

        // Leave out the owner of the meeting
        return contacts.filter { it.userId != sharedPreferencesManager.getOwnerId }
    }
}

/*
 * Bundles one local search hit: a synced contact, a group list entry or a conference room, any of
 * which may be null.
 */
package org.galsavik.meet.search.models

import org.galsavik.meet.contacts.model.GroupListModel
import org.galsavik.meet.contacts.model.LocalSyncContacts
import org.galsavik.meet.contacts.model.VideoConferenceRoomModel

data class LocalSearchModel(
    var localSyncContacts: LocalSyncContacts?,
    var groupListModel: GroupListModel?,
    var videoConferenceRoomModel: VideoConferenceRoomModel?
)

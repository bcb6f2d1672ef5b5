package org.galsavik.meet.dashboard.view.activity.model

import androidx.compose.runtime.internal.StabilityInferred
import org.galsavik.meet.contacts.model.GroupListModel
import org.galsavik.meet.contacts.model.LocalSyncContacts
import org.galsavik.meet.contacts.model.VideoConferenceRoomModel
import sa.JsonKey

/**
 * All four lists have no defaults and must be supplied. Rooms use the contact model, while vcs use
 * the room model.
 */
@StabilityInferred(parameters = 0)
data class GetAllFavouritesModelResponse(
    @JsonKey("contacts") val contacts: List<LocalSyncContacts>,
    @JsonKey("groups") val groups: List<GroupListModel>,
    @JsonKey("rooms") val rooms: List<LocalSyncContacts>,
    @JsonKey("vcs") val vcs: List<VideoConferenceRoomModel>
)

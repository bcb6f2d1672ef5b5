/*
 * Gson model for a favourites response, mapping the JSON keys contacts, groups, rooms and vcs onto
 * four lists.
 */
package org.galsavik.meet.dashboard.view.activity.model

import androidx.compose.runtime.internal.StabilityInferred
import org.galsavik.meet.contacts.model.GroupListModel
import org.galsavik.meet.contacts.model.LocalSyncContacts
import org.galsavik.meet.contacts.model.VideoConferenceRoomModel
import com.google.gson.annotations.SerializedName

@StabilityInferred(parameters = 0)
data class GetAllFavouritesModelResponse(
    @SerializedName("contacts") val contacts: List<LocalSyncContacts>,
    @SerializedName("groups") val groups: List<GroupListModel>,
    @SerializedName("rooms") val rooms: List<LocalSyncContacts>,
    @SerializedName("vcs") val vcs: List<VideoConferenceRoomModel>
)

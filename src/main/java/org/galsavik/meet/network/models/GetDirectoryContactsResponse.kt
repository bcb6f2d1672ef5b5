package org.galsavik.meet.network.models

import org.galsavik.meet.contacts.model.LocalSyncContacts
import com.google.gson.annotations.SerializedName

/**
 * Model class for getting the directory contacts
 */
data class GetDirectoryContactsResponse(
    @SerializedName("totalCount") val totalCount: Int = 0,
    @SerializedName("moreAvailable") val isMoreAvailable: Boolean = false,
    @SerializedName("contacts") val localSyncContacts: List<LocalSyncContacts> = emptyList(),
    var offset: Int = 0
)

/*
 * Holds one page of contacts read by Gson; the list defaults to empty rather than null, and the
 * last two fields map by property name.
 */
package org.galsavik.meet.network.models

import org.galsavik.meet.contacts.model.LocalSyncContacts
import com.google.gson.annotations.SerializedName

data class GetOttContactsResponse constructor(
    @SerializedName("moreAvailable")
    var isMoreAvailable: Boolean = false,
    @SerializedName("contacts")
    var localSyncContacts: List<LocalSyncContacts> = emptyList(),
    var loadedContactsSize: Int = 0,
    var offset: Int = 0,
)

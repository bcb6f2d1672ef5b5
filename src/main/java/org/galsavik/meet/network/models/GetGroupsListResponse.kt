/*
 * Holds one page of groups read by Gson; offset and searchQuery have no SerializedName, so they
 * map by property name.
 */
package org.galsavik.meet.network.models

import org.galsavik.meet.contacts.model.GroupListModel
import com.google.gson.annotations.SerializedName

data class GetGroupsListResponse constructor(
    @SerializedName("moreAvailable")
    val isMoreAvailable: Boolean = false,
    @SerializedName("groups")
    val groupListModels: List<GroupListModel>? = emptyList(),
    var offset: Int = 0,
    var searchQuery: String = "",
)

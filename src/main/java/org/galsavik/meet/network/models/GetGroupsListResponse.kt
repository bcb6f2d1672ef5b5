package org.galsavik.meet.network.models

import org.galsavik.meet.contacts.model.GroupListModel
import sa.b

data class GetGroupsListResponse constructor(
    @b("moreAvailable")
    val isMoreAvailable: Boolean = false,
    @b("groups")
    val groupListModels: List<GroupListModel>? = emptyList(),
    var offset: Int = 0,
    var searchQuery: String = "",
)

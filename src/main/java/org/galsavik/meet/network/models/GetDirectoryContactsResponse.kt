package org.galsavik.meet.network.models

import org.galsavik.meet.contacts.model.LocalSyncContacts
import sa.b

/**
 * Model class for getting the directory contacts
 */
data class GetDirectoryContactsResponse(
    @b("totalCount") val totalCount: Int = 0,
    @b("moreAvailable") val isMoreAvailable: Boolean = false,
    @b("contacts") val localSyncContacts: List<LocalSyncContacts> = emptyList(),
    var offset: Int = 0
)

package org.galsavik.meet.network.models

import org.galsavik.meet.contacts.model.LocalSyncContacts
import sa.b

data class GetOttContactsResponse constructor(
    @b("moreAvailable")
    var isMoreAvailable: Boolean = false,
    @b("contacts")
    var localSyncContacts: List<LocalSyncContacts> = emptyList(),
    var loadedContactsSize: Int = 0,
    var offset: Int = 0,
)

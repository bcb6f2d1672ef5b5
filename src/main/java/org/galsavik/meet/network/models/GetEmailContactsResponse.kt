package org.galsavik.meet.network.models

import org.galsavik.meet.contacts.model.LocalSyncContacts
import sa.b

data class GetEmailContactsResponse constructor(
    @b("moreAvailable")
    var isMoreAvailable: Boolean = false,
    @b("contacts")
    var localSyncContacts: ArrayList<LocalSyncContacts>? = null,
    @b("sentInvitations")
    var sentInvitations: ArrayList<GetEmailResponse>? = null,
    @b("recievedInvitations")
    var recievedInvitations: ArrayList<ReceivedInvitationContact>? = null,
    @b("rejectedInvitations")
    var rejectedInvitations: ArrayList<GetEmailResponse>? = null,
    @b("declinedInvitations")
    var declinedInvitations: ArrayList<LocalSyncContacts>? = null,
    var loadedContactsSize: Int = 0
)

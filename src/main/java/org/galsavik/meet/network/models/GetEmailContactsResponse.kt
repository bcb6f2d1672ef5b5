/*
 * Holds one page of a contacts reply as Gson reads it: the contact list, invitation lists grouped
 * by state, and a flag telling whether more pages exist.
 */
package org.galsavik.meet.network.models

import org.galsavik.meet.contacts.model.LocalSyncContacts
import com.google.gson.annotations.SerializedName

/**
 * Every list defaults to null, so a missing JSON key arrives as null rather than empty;
 * loadedContactsSize has no SerializedName and maps by its property name.
 */
data class GetEmailContactsResponse constructor(
    @SerializedName("moreAvailable")
    var isMoreAvailable: Boolean = false,
    @SerializedName("contacts")
    var localSyncContacts: ArrayList<LocalSyncContacts>? = null,
    @SerializedName("sentInvitations")
    var sentInvitations: ArrayList<GetEmailResponse>? = null,
    @SerializedName("recievedInvitations")
    var recievedInvitations: ArrayList<ReceivedInvitationContact>? = null,
    @SerializedName("rejectedInvitations")
    var rejectedInvitations: ArrayList<GetEmailResponse>? = null,
    @SerializedName("declinedInvitations")
    var declinedInvitations: ArrayList<LocalSyncContacts>? = null,
    var loadedContactsSize: Int = 0
)

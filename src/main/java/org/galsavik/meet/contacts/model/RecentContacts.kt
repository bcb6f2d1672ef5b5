/*
 * Gson maps a page of recent contacts: whether more pages exist, this page's entries and the
 * overall total, with each nested entry mapping keys such as "_id" and "lname" onto Kotlin fields.
 */
package org.galsavik.meet.contacts.model

import org.galsavik.meet.network.models.ProfilePicMetaData
import com.google.gson.annotations.SerializedName

data class RecentContacts(

    @SerializedName("moreAvailable")
    var moreAvailable : Boolean,
    @SerializedName("recentContacts")
    var recentContacts : List<RecentContact>,
    @SerializedName("total")
    var total : Int
) {
/**
 * Gson can build this without running its constructor, so a missing key can leave id, name or
 * profilePic null despite their non-null types.
 */
data class RecentContact(
        @SerializedName("email")
        var email: String? = null,
        @SerializedName("_id")
        var id: String,
        @SerializedName("imageMeta")
        var imageMeta: ProfilePicMetaData?,
        @SerializedName("lname")
        var lname: String? = "",
        @SerializedName("name")
        var name: String,
        @SerializedName("phoneNo")
        var phoneNo: String? = null,
        @SerializedName("profilePic")
        var profilePic: String
    )
}

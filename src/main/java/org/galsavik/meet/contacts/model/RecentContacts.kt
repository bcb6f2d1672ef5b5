package org.galsavik.meet.contacts.model

import org.galsavik.meet.network.models.ProfilePicMetaData
import sa.b

data class RecentContacts(

    @b("moreAvailable")
    var moreAvailable : Boolean,
    @b("recentContacts")
    var recentContacts : List<RecentContact>,
    @b("total")
    var total : Int
) {
/**
 * Only email, lname and phoneNo have defaults, so id, name, imageMeta and profilePic must always
 * be passed when constructing.
 */
data class RecentContact(
        @b("email")
        var email: String? = null,
        @b("_id")
        var id: String,
        @b("imageMeta")
        var imageMeta: ProfilePicMetaData?,
        @b("lname")
        var lname: String? = "",
        @b("name")
        var name: String,
        @b("phoneNo")
        var phoneNo: String? = null,
        @b("profilePic")
        var profilePic: String
    )
}

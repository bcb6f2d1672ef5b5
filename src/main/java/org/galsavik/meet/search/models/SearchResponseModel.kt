package org.galsavik.meet.search.models

import androidx.compose.runtime.internal.StabilityInferred
import java.util.ArrayList
import com.google.gson.annotations.SerializedName

/**
 * Model class defined for Search Response
 */

@StabilityInferred(parameters = 0)
data class SearchResponseModel(
    @SerializedName("contacts")
    var contacts: ArrayList<Contact> = arrayListOf(),
    @SerializedName("users")
    var users: ArrayList<Users> = arrayListOf(),
    @SerializedName("groups")
    var groups: ArrayList<Groups> = arrayListOf(),
    @SerializedName("vcs")
    var vcs: ArrayList<Vcs> = arrayListOf(),
    @SerializedName("contacts_ex")
    var externalContacts: ArrayList<Contact> = arrayListOf(),

    @SerializedName("users_un")
    var unRegisteredUsers: ArrayList<Users> = arrayListOf()

)

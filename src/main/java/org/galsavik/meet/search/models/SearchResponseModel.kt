package org.galsavik.meet.search.models

import androidx.compose.runtime.internal.StabilityInferred
import java.util.ArrayList
import sa.b

/**
 * Model class defined for Search Response
 */

@StabilityInferred(parameters = 0)
data class SearchResponseModel(
    @b("contacts")
    var contacts: ArrayList<Contact> = arrayListOf(),
    @b("users")
    var users: ArrayList<Users> = arrayListOf(),
    @b("groups")
    var groups: ArrayList<Groups> = arrayListOf(),
    @b("vcs")
    var vcs: ArrayList<Vcs> = arrayListOf(),
    @b("contacts_ex")
    var externalContacts: ArrayList<Contact> = arrayListOf(),

    @b("users_un")
    var unRegisteredUsers: ArrayList<Users> = arrayListOf()

)

/*
 * Gson-mapped page of external contacts, with a flag for further pages and the overall total.
 */
package org.galsavik.meet.contacts.model

import com.google.gson.annotations.SerializedName

data class PhoneBookExternalContactResponse(
    @field:SerializedName("contacts")
    var contacts: List<Contact>,
    @field:SerializedName("moreAvailable")
    var moreAvailable: Boolean,
    @field:SerializedName("total")
    var total: Int
)

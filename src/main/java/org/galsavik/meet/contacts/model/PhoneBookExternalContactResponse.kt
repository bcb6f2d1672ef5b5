package org.galsavik.meet.contacts.model

import sa.JsonKey

/**
 * Total and moreAvailable are separate fields read from JSON, not computed from contacts.
 */
data class PhoneBookExternalContactResponse(
    @field:JsonKey("contacts")
    var contacts: List<Contact>,
    @field:JsonKey("moreAvailable")
    var moreAvailable: Boolean,
    @field:JsonKey("total")
    var total: Int
)

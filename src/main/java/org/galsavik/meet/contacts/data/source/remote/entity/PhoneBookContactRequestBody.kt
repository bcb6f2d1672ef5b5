package org.galsavik.meet.contacts.data.source.remote.entity

import org.galsavik.meet.contacts.model.PhoneBookContact
import sa.b

/**
 * Request body wrapping the phonebook contacts sent as one list.
 */
data class PhoneBookContactRequestBody (
    @b("contacts")
    val contacts : List<PhoneBookContact>
)

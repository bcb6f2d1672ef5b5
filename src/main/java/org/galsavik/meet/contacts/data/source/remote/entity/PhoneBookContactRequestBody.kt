/*
 * Gson request body that wraps a list of phone book contacts under the JSON key contacts.
 */
package org.galsavik.meet.contacts.data.source.remote.entity

import org.galsavik.meet.contacts.model.PhoneBookContact
import com.google.gson.annotations.SerializedName

data class PhoneBookContactRequestBody (
    @SerializedName("contacts")
    val contacts : List<PhoneBookContact>
)

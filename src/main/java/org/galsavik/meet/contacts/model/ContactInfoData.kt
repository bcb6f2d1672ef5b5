/*
 * Immutable contact info state; userStatus is the only field callers must always supply.
 */
package org.galsavik.meet.contacts.model

data class ContactInfoData(
    val isFavouriteShow: Boolean = true,
    val isCallActive: Boolean = true,
    val isFavourite: Boolean = false,
    val userModel: LocalSyncContacts? = null,
    val userStatus: String
)

/*
 * Bundles favourites, group and contact data into one value; two instances are equal only when all
 * three parts are equal in turn.
 */
package org.galsavik.meet.contacts.model

import org.galsavik.meet.favourites.model.FavouriteContactsData

data class MyContactData(
    val favouritesData: FavouriteContactsData,
    val groupContactsData: GroupContactsData,
    val contactsData: FavouriteContactsData
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MyContactData) return false

        if (favouritesData != other.favouritesData) return false
        if (groupContactsData != other.groupContactsData) return false
        if (contactsData != other.contactsData) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the three hashes with the multiplier 31 in the same order that equals compares
        // them, so equal values hash alike.
        var result = favouritesData.hashCode()
        result = 31 * result + groupContactsData.hashCode()
        result = 31 * result + contactsData.hashCode()
        return result
    }
}

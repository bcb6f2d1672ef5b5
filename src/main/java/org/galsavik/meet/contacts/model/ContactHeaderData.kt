/*
 * Immutable header state: favourite and temporary-user flags plus a required profile string pair.
 */
package org.galsavik.meet.contacts.model


data class ContactHeaderData(
    val isFavourite: Boolean = false,
    val isTempUser: Boolean = false,
    val profileData: Pair<String, String?>
)

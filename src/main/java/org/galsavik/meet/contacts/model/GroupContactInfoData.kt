/*
 * Holds a contact's status flags and optional GroupListModel; every field defaults to false or
 * null.
 */
package org.galsavik.meet.contacts.model

data class GroupContactInfoData (
    val isAORLawyerUser: Boolean = false,
    val isTempUser: Boolean = false,
    val isFavourite: Boolean = false,
    val isCallActive: Boolean = false,

    val userModel: GroupListModel? = null
)

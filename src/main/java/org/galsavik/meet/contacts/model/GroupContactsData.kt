/*
 * Carries one load state: an optional group list, a loading flag and optional error text.
 */
package org.galsavik.meet.contacts.model

data class GroupContactsData (
    val data: List<GroupListModel>? = null,
    val loading: Boolean = false,
    val error: String? = null
)

/*
 * Holds one contact-list item's display data; adding to favorites defaults on, group info off.
 */
package org.galsavik.meet.contacts.model


data class MyContactItemData constructor(
    val profileData: Pair<String, String?>,
    val title: String,
    val subTitle: String,
    val isAddFavorite: Boolean = true,
    val itemData: Any,
    val isGroupInfo: Boolean = false
)

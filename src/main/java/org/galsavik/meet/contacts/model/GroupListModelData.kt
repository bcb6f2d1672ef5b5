/*
 * Holds one group plus its loading, error, per-key status map and chat-loading state.
 */
package org.galsavik.meet.contacts.model

data class GroupListModelData(
    val loading: Boolean = false,
    val items: GroupListModel = GroupListModel(),
    val error: String? = null,
    val dlpStatusList: HashMap<String, Boolean> = hashMapOf(),
    var loadingChat: Boolean = false

)

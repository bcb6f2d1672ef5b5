/*
 * Describes one chat target; the defaults give an unselected entry named "All" with blank ids.
 */
package com.lorlania.core.main.models

data class PrivateChatUserData(
    val isUserSelectedForChat: Boolean = false,
    val uid: String = "",
    val username: String = "All",
    val chatThread: String ="",
    val userId:String = ""
)

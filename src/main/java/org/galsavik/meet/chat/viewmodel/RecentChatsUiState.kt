/*
 * Holds the recent chats screen's loading and refreshing flags and its search query.
 */
package org.galsavik.meet.chat.viewmodel

data class RecentChatsUiState(
    val isLoading: Boolean = false,
    val isRefreshing: Boolean = false,
    val query: String = ""
)

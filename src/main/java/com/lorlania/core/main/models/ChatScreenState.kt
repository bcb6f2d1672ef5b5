/*
 * Chat screen state that splits into two kinds of fields: paging fields (loading, error, end
 * reached, offset) as plain immutable values, and message lists and formatting or visibility
 * toggles as Compose snapshot state.
 */
package com.lorlania.core.main.models

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.lorlania.core.network.api.chat.model.ChatMessage

/**
 * copy() reuses the same list and MutableState instances, so every copy shares them; mutating
 * those updates Compose observers in place, while the plain fields change only through copy().
 */
data class ChatScreenState(
    val isLoading: Boolean = false,
    val error: String? = null,
    val endReached: Boolean = false,
    val offset: Int = 0,
    val mainMessageList: SnapshotStateList<ChatMessage> = mutableStateListOf(),
    val displayChatList: SnapshotStateList<ChatMessage> = mutableStateListOf(),
    val isVisiblePrivateUserScreen: MutableState<Boolean> = mutableStateOf(false),
    val isBoldTextFormatSelected: MutableState<Boolean> = mutableStateOf(false),
    val isItalicTextFormatSelected: MutableState<Boolean> = mutableStateOf(false),
    val isStrikeThroughTextFormatSelected: MutableState<Boolean> = mutableStateOf(false)
)

/*
 * Holds a participant-adding screen's state as a data class with a default for every field, so an
 * empty state needs no arguments. Search, loading and saving flags sit beside the contact lists,
 * the chip list of added contacts, and a one-time message event that starts as consumed().
 */
package org.galsavik.meet.chat.viewmodel

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import org.galsavik.meet.contacts.model.GroupListModel
import org.galsavik.meet.contacts.model.LocalSyncContacts
import org.galsavik.meet.libraries.compose_core_ui.compose.event.StateEventWithContent
import org.galsavik.meet.libraries.compose_core_ui.compose.event.consumed
import org.galsavik.meet.libraries.compose_core_ui.compose.screen.ChipData

/**
 * Each construction builds fresh default lists, but copy() copies references, so the mutable lists
 * and the snapshot list stay shared between old and new states.
 */
data class AddParticipantUiState(
    val isFromAdd: Boolean = false,
    val groupName: String = "",
    val groupModel: GroupListModel? = null,
    val alreadyMemberList: MutableList<LocalSyncContacts> = arrayListOf(),
    val searchText: String = "",
    val isButtonEnabled: Boolean = false,
    val isShowingSearchToolbar: Boolean = false,
    val isSearchLoaderShown: Boolean = false,

    val isSavingLoaderShown: Boolean = false,
    val suggestedParticipantList: MutableList<LocalSyncContacts> = arrayListOf(),
    val searchedParticipantList: MutableList<LocalSyncContacts> = arrayListOf(),
    val addedContacts: SnapshotStateList<ChipData> = mutableStateListOf(),
    val message: StateEventWithContent<ShowAlreadyAddedParticipantMessage> = consumed(),
)

/*
 * Tracks the contacts picked for adding to a group and exposes the screen state as a read-only
 * StateFlow. Each selection lives in two places kept in step: selectedParticipantList, keyed by
 * user id, and the addedContacts chip list inside the UI state. Selecting and removing update
 * both. readArguments fills the state from the Bundle and pre-selects existing members other than
 * the current user. The button becomes enabled once two or more participants are selected.
 */
package org.galsavik.meet.chat.viewmodel

import android.os.Build
import android.os.Bundle
import android.content.Context

import androidx.lifecycle.ViewModel

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

import org.galsavik.meet.common.utilities.HelperUtility
import org.galsavik.meet.contacts.model.GroupListModel
import org.galsavik.meet.contacts.model.LocalSyncContacts
import org.galsavik.meet.libraries.compose_core_ui.compose.event.consumed
import org.galsavik.meet.libraries.compose_core_ui.compose.event.triggered
import org.galsavik.meet.libraries.compose_core_ui.compose.screen.ChipData

class AddParticipantViewModel : ViewModel() {

    /**
     * Keys are user ids, and LinkedHashMap keeps the order of selection. A key being present here
     * means its chip is in addedContacts.
     */
    var selectedParticipantList: LinkedHashMap<String, LocalSyncContacts> = LinkedHashMap()
    private val _addParticipantUiState: MutableStateFlow<AddParticipantUiState> =
        MutableStateFlow(AddParticipantUiState())
    val addParticipantUiState = _addParticipantUiState.asStateFlow()

    /**
     * Adds without checking for duplicates, so callers check first. The existing chip list is
     * mutated in place, and searchText is cleared so the query resets after each pick.
     */
    private fun addingDataForChipGroup(localSyncContacts: LocalSyncContacts, title: String) {
        selectedParticipantList[localSyncContacts.userId] = localSyncContacts
        _addParticipantUiState.update {
            it.copy(
                addedContacts = it.addedContacts.apply {
                    add(ChipData(localSyncContacts.userId, title))
                },
                searchText = ""
            )
        }
    }

    fun isParticipantAlreadySelected(key: String): Boolean {
        return selectedParticipantList.containsKey(key)
    }

    /**
     * Sets the message event back to consumed once the screen has shown it, so it is not shown
     * again.
     */
    fun onMessageConsumed() {
        _addParticipantUiState.update { it.copy(message = consumed()) }
    }

    /**
     * Removes from the map and drops the chip, then recomputes the button state from the remaining
     * count. For example, with three selected, removing one leaves two and the button stays
     * enabled; removing another leaves one and disables it.
     */
    fun onRemoveParticipant(chipData: ChipData) {
        if (!selectedParticipantList.containsKey(chipData.key)) {
            return
        }
        if (selectedParticipantList.remove(chipData.key) != null) {
            _addParticipantUiState.update {
                it.copy(
                    isButtonEnabled = selectedParticipantList.size >= 2,
                    addedContacts = it.addedContacts
                        .apply { remove(chipData) },
                )
            }
        }
    }

    fun onSearch(searchText: String) {
        _addParticipantUiState.update {
            it.copy(
                searchText = searchText
            )
        }
    }

    /**
     * A user id that is already selected only triggers the already-added message. Otherwise the
     * button is switched on at two selections but is never switched off here.
     */
    fun onSelectParticipant(data: LocalSyncContacts, title: String) {
        if (isParticipantAlreadySelected(data.userId)) {
            _addParticipantUiState.update {
                it.copy(message = triggered(ShowAlreadyAddedParticipantMessage.INSTANCE))
            }
        } else {
            addingDataForChipGroup(data, title)

            if (selectedParticipantList.size >= 2) {
                _addParticipantUiState.update {
                    it.copy(
                        isButtonEnabled = true,
                    )
                }
            }
        }
    }

    fun readArguments(args: Bundle?, currentUserId: String?, context: Context) {
        if (args != null) {
            _addParticipantUiState.update {
                it.copy(
                    isFromAdd = args.getBoolean("IS_FOR_ADD"),
                    groupName = args.getString("GROUP_NAME").orEmpty(),
                    groupModel = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        // On API 33 and above, the typed overload is used; older levels fall back
                        // to the deprecated untyped call.
                        args.getParcelable("GROUP_MODEL", GroupListModel::class.java)
                    } else {
                        @Suppress("DEPRECATION") args.getParcelable("GROUP_MODEL")
                    },
                    alreadyMemberList = args.getParcelableArrayList("ALREADY_IN_GROUP")
                        ?: arrayListOf()
                )
            }
        }

        // Existing members become pre-selected chips titled with their full name, skipping the
        // current user. If args is null, the member list already in the state is used.
        if (_addParticipantUiState.value.alreadyMemberList.isNotEmpty()) {
            _addParticipantUiState.value.alreadyMemberList
                .filter { it.userId != currentUserId }
                .forEach { localSyncContacts ->
                    addingDataForChipGroup(
                        localSyncContacts,
                        HelperUtility.getFullNameOfLocalSyncContact(
                            localSyncContacts.name,
                            localSyncContacts.lname,
                            context
                        )
                    )
                }
        }
    }

    /**
     * Showing or hiding the search toolbar clears the query either way.
     */
    fun switchToolBar(toShow: Boolean) {
        _addParticipantUiState.update {
            it.copy(
                searchText = "",
                isShowingSearchToolbar = toShow,
            )
        }
    }

    fun updateLoading(shouldShow: Boolean) {
        _addParticipantUiState.update { it.copy(isSearchLoaderShown = shouldShow) }
    }

    fun updateSavingLoader(shouldShow: Boolean) {
        _addParticipantUiState.update { it.copy(isSavingLoaderShown = shouldShow) }
    }

    /**
     * Replaces the whole state at once. selectedParticipantList is left as it is.
     */
    fun updateUiState(newState: AddParticipantUiState) {
        _addParticipantUiState.value = newState
    }
}

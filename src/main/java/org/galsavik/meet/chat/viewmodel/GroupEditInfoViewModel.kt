/*
 * Keeps one GroupEditInfoUiState in an observable StateFlow. readArguments seeds it from a Bundle,
 * updateUiState swaps in whole states, and getGroupNameValidation maps a name to an error message
 * or null without touching the state.
 */
package org.galsavik.meet.chat.viewmodel

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.ViewModel
import com.galsavik.meet.lite.R
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import org.galsavik.meet.common.extensions.ValidationExtensions
import org.galsavik.meet.common.extensions.isNameLengthValid
import org.galsavik.meet.contacts.model.GroupListModel

class GroupEditInfoViewModel @Inject constructor(
) : ViewModel() {

    private val _groupEditUiState = MutableStateFlow(GroupEditInfoUiState())
    val groupEditUiState: StateFlow<GroupEditInfoUiState> = _groupEditUiState.asStateFlow()

    /**
     * The length check runs before the character check, so a name that fails both reports only the
     * length error; null means the name passed both.
     */
    fun getGroupNameValidation(name: String, context: Context): String? {
        val lengthCheck = name.isNameLengthValid()
        return when {
            !lengthCheck -> {
                context.getString(R.string.group_length_error)
            }
            !ValidationExtensions.isValidGroupName(name) -> {
                context.getString(R.string.error_group_name_characters)
            }
            else -> null
        }
    }

    /**
     * Missing keys give false and null, and a missing group_name becomes an empty string.
     */
    fun readArguments(arguments: Bundle) {
        // update copies the current state, so only these three fields change and the photo, error
        // and button fields keep their values.
        _groupEditUiState.update {
            it.copy(
                isNewGroup = arguments.getBoolean("is_new"),
                groupName = arguments.getString("group_name").orEmpty(),
                groupModel = arguments.getParcelable<GroupListModel>("group_model")
            )
        }
    }

    /**
     * Replaces the whole state; MutableStateFlow emits nothing when newState equals the current
     * value, so a state that matches in every field triggers no new collection.
     */
    fun updateUiState(newState: GroupEditInfoUiState) {
        _groupEditUiState.value = newState
    }
}

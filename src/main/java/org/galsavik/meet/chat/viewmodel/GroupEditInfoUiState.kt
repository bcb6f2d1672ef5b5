/*
 * Holds the create-or-edit group screen state: the name and its error, the group model, the photo
 * choice and image, and whether saving is enabled.
 */
package org.galsavik.meet.chat.viewmodel

import android.net.Uri
import org.galsavik.meet.contacts.model.GroupListModel

/**
 * Every field has a default, so the no-argument form gives an empty, error-free state with saving
 * disabled.
 */
data class GroupEditInfoUiState(
    var isNewGroup: Boolean = false,
    var groupName: String = "",
    var isErrorInGroupName: Boolean = false,
    var groupNameErrorMessage: String? = null,
    var groupModel: GroupListModel? = null,
    var galleryClicked: Boolean = false,
    var cameraClicked: Boolean = false,
    var isSaveButtonEnabled: Boolean = false,
    var photoURI: Uri? = null,
    var photoPath: String = "",
    var isNewGroupImageVisible: Boolean = true
)

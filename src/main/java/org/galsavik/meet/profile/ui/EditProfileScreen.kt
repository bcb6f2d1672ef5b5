package org.galsavik.meet.profile.ui

import androidx.compose.runtime.Composable
import com.galsavik.meet.lite.R
import org.galsavik.meet.libraries.compose_core_ui.compose.screen.LorlaNiaWhiteToolbarScreen
import org.galsavik.meet.profile.compose.listener.ProfileEditDialogListener
import org.galsavik.meet.profile.model.ProfileEditDialogUiState
import unnamed.ProfileEditScreenContent

/** The edit-profile dialog: a toolbar with back, then the picture and the name, e-mail and phone fields. */
@Composable
fun LaunchEditProfileScreen(uiState: ProfileEditDialogUiState, listener: ProfileEditDialogListener) {
    LorlaNiaWhiteToolbarScreen(
        R.string.edit_profile,
        navigationClick = { listener.onNavigationBackPressed() },
        content = { ProfileEditScreenContent(uiState, listener) }
    )
}

/**
 * The picture address the edit screen shows: the stored photo with its modification time, so a
 * changed picture is loaded again instead of coming from the image cache. No photo gives null.
 */
fun profilePhotoState(profilePhoto: String?, profilePicModifiedTime: String?): String? {
    if (profilePhoto.isNullOrEmpty()) return null
    if (profilePicModifiedTime.isNullOrEmpty()) return profilePhoto
    val separator = if (profilePhoto.contains('?')) '&' else '?'
    return "$profilePhoto${separator}t=$profilePicModifiedTime"
}

package org.galsavik.meet.chat.compose.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.platform.LocalFocusManager
import com.galsavik.meet.lite.R
import org.galsavik.meet.chat.compose.listener.GroupEditInfoDialogListener
import org.galsavik.meet.chat.viewmodel.GroupEditInfoUiState
import org.galsavik.meet.libraries.compose_core_ui.AppTypography
import org.galsavik.meet.libraries.compose_core_ui.colorGray
import org.galsavik.meet.libraries.compose_core_ui.colorRed2
import org.galsavik.meet.libraries.compose_core_ui.compose.clearFocusOnKeyboardDismiss
import org.galsavik.meet.libraries.compose_core_ui.compose.testId
import org.galsavik.meet.libraries.compose_core_ui.compose.screen.LorlaNiaWhiteToolbarScreen
import org.galsavik.meet.profile.model.ProfilePictureData
import org.galsavik.meet.profile.utils.ProfilePicture

/**
 * Draws the group info screen, used both to create a new group and to edit an existing one,
 * entirely from groupEditInfoUiState. Every user action goes to groupEditInfoUiDialogListener, and
 * the screen keeps no state of its own apart from its scroll position. Text, the image and the
 * save button change only when the caller passes in a new state. The title, the save label and the
 * image branch are each chosen from flags on that state.
 */
@Composable
fun LaunchEditGroupInfoScreen(
    groupEditInfoUiState: GroupEditInfoUiState,
    groupEditInfoUiDialogListener: GroupEditInfoDialogListener,
) {
    // isNewGroup true selects new_group and false selects group_edit_info; the save button content
    // reads the same flag, so its label always matches the title.
    val toolbarTitle =
        if (groupEditInfoUiState.isNewGroup) {
            R.string.new_group
        } else {
            R.string.group_edit_info
        }
    // The back arrow only calls onNavigationBackPressed. Closing the screen is left to the
    // listener.
    LorlaNiaWhiteToolbarScreen(
        toolbarTitle,
        navigationClick = {
            groupEditInfoUiDialogListener.onNavigationBackPressed()
        },
    ) {
        // The outer Box fills the screen so the save button can be aligned to its bottom edge
        // while the form column starts at the top.
        Box(
            modifier = Modifier.fillMaxSize(),
        ) {
            // Scrolling is needed because the 200dp image plus the form can be taller than a small
            // screen. rememberScrollState keeps the offset across recompositions, and the image
            // comes before the name form.
            Column(
                modifier =
                    Modifier
                        .align(Alignment.TopCenter)
                        .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
            ) {
                GroupProfileImage(
                    groupEditInfoUiState = groupEditInfoUiState,
                    groupEditInfoUiDialogListener = groupEditInfoUiDialogListener,
                )
                GroupNameForm(
                    groupEditInfoUiState = groupEditInfoUiState,
                    groupEditInfoUiDialogListener = groupEditInfoUiDialogListener,
                )
            }
            // The enabled flag comes from isSaveButtonEnabled. While it is false the button takes
            // no clicks, so onSaveButtonClicked fires only when the state allows it. Modifier
            // order matters here: the 16dp side padding is applied before fillMaxWidth, so the
            // button is the parent width minus 32dp.
            Button(
                onClick = {
                    groupEditInfoUiDialogListener.onSaveButtonClicked()
                },
                enabled = groupEditInfoUiState.isSaveButtonEnabled,
                modifier =
                    Modifier
                        .padding(start = 16.dp, end = 16.dp, bottom = 24.dp)
                        .fillMaxWidth()
                        .padding(vertical = 3.dp)
                        .align(Alignment.BottomCenter)
                        .testId("buttonSave"),
                content = {
                    LaunchEditGroupInfoSaveButtonContent(groupEditInfoUiState)
                },
            )
        }
    }
}

/**
 * The branch is chosen by isNewGroupImageVisible. The placeholder branch has no clickable element,
 * so selectImage can be reached only when the picture and camera button are shown.
 */
@Composable
private fun GroupProfileImage(
    groupEditInfoUiState: GroupEditInfoUiState,
    groupEditInfoUiDialogListener: GroupEditInfoDialogListener,
) {
    Box(
        Modifier
            .fillMaxWidth()
            .background(Color(0xFFE8ECF4)),
    ) {
        if (groupEditInfoUiState.isNewGroupImageVisible) {
            // Modifiers apply in order: 10dp outer padding, a 200x200 size, a circular clip, and
            // the background filling that circle. The 50dp inner padding then leaves the icon 200
            // - 2*50 = 100dp square in the middle.
            Icon(
                painterResource(id = R.drawable.ic_group),
                contentDescription = null,
                modifier =
                    Modifier
                        .padding(10.dp)
                        .align(Alignment.Center)
                        .height(200.dp)
                        .width(200.dp)
                        .clip(CircleShape)
                        .background(Color(0xFFB249B0))
                        .padding(50.dp)
                        .testId("imageNewGroup"),
            )
        } else {
            // LocalContext is read only in this branch, because only ProfilePicture needs it.
            val context = LocalContext.current
            // name is a fixed literal rather than a value from the state, so only photoPath
            // differs between groups.
            ProfilePicture(
                context,
                modifier =
                    Modifier
                        .padding(20.dp)
                        .align(Alignment.Center)
                        .height(200.dp)
                        .width(200.dp)
                        .testId("textProfileImage"),
                data =
                    ProfilePictureData(
                        name = "Acme Rooms",
                        profilePicUrl = groupEditInfoUiState.photoPath,
                        textStyle = AppTypography().initials,
                    ),
            )
            // The button is aligned to the bottom end of the full-width Box, not of the picture,
            // so it sits at the lower right of the banner. Because clickable comes after padding,
            // the padding area does not react to taps.
            Image(
                painter = painterResource(id = R.drawable.ic_profile_add_photo),
                contentDescription = "Image",
                modifier =
                    Modifier
                        .align(Alignment.BottomEnd)
                        .padding(end = 16.dp, bottom = 8.dp)
                        .clickable {
                            groupEditInfoUiDialogListener.selectImage()
                        }
                        .testId("imageButtonCamera"),
            )
        }
    }
}

/**
 * The field is controlled. Each keystroke is passed to onGroupNameEntered, but the shown text
 * changes only when the caller sends back a state with the new groupName. If the listener does not
 * update the state, the field keeps its old value.
 */
@Composable
private fun GroupNameForm(
    groupEditInfoUiState: GroupEditInfoUiState,
    groupEditInfoUiDialogListener: GroupEditInfoDialogListener,
) {
    Column(
        modifier = Modifier.padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
    ) {
        Text(
            text = stringResource(id = R.string.group_name),
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp)
                    .testId("textGroupName"),
            color = Color.Black,
            style = AppTypography().caption,
        )
        // Only the border and supporting-text colours are overridden; every other colour keeps the
        // material default.
        val colors =
            OutlinedTextFieldDefaults.colors(
                unfocusedBorderColor = colorGray,
                disabledBorderColor = colorGray,
                errorBorderColor = colorRed2,
                errorSupportingTextColor = colorRed2,
            )
        // This one flag drives both the red field border through isError and the separate error
        // Text below the field.
        val errorInGroupName = groupEditInfoUiState.isErrorInGroupName
        // Words capitalization makes the keyboard capitalize each word of the group name. The Done
        // action replaces the newline key, which matches the single-line field.
        val options =
            KeyboardOptions.Default.copy(
                capitalization = KeyboardCapitalization.Words,
                imeAction = ImeAction.Done,
            )
        OutlinedTextField(
            value = groupEditInfoUiState.groupName,
            onValueChange = { newGroupName ->
                groupEditInfoUiDialogListener.onGroupNameEntered(newGroupName)
            },
            modifier =
                Modifier
                    .clearFocusOnKeyboardDismiss(LocalFocusManager.current)
                    .fillMaxWidth()
                    .padding(top = 8.dp)
                    .testId("textInputGroupName"),
            placeholder = {
                Text(text = stringResource(id = R.string.group_name))
            },
            isError = errorInGroupName,
            keyboardOptions = options,
            singleLine = true,
            maxLines = 1,
            colors = colors,
            trailingIcon = {
                if (groupEditInfoUiState.groupName.isNotEmpty()) {
                    // The clear icon appears only while groupName is not empty. Its click calls
                    // onClearTextIconClicked and does not edit the text itself, so the field
                    // empties only once the listener sends back a state with an empty name.
                    Icon(
                        imageVector = Icons.Default.Close,
                        contentDescription = null,
                        modifier =
                            Modifier
                                .clickable {
                                    groupEditInfoUiDialogListener.onClearTextIconClicked()
                                },
                    )
                }
            },
        )
        // When the flag is true but groupNameErrorMessage is null, an empty Text is still
        // composed, so the layout gains an empty line instead of message text.
        if (groupEditInfoUiState.isErrorInGroupName) {
            Text(
                text = groupEditInfoUiState.groupNameErrorMessage ?: "",
                modifier = Modifier.testId("errorMessage"),
                color = colorRed2,
                style = AppTypography().caption,
            )
        }
    }
}

/**
 * The preview renders a default GroupEditInfoUiState with a listener whose methods do nothing, so
 * clicks and typing in the preview have no effect.
 */
@Preview
@Composable
private fun previewEditGroupInfoScreen() {
    LaunchEditGroupInfoScreen(
        GroupEditInfoUiState(),
        object : GroupEditInfoDialogListener {
            override fun selectImage() {
            }

            override fun onNavigationBackPressed() {
            }

            override fun onSaveButtonClicked() {
            }

            override fun onGroupNameEntered(newGroupName: String) {
            }

            override fun onClearTextIconClicked() {
            }
        },
    )
}

/**
 * Label of the save button: "Done" creates a new group, "Save" stores the edited one.
 */
@Composable
fun LaunchEditGroupInfoSaveButtonContent(groupEditInfoUiState: GroupEditInfoUiState) {
    Text(
        text = stringResource(if (groupEditInfoUiState.isNewGroup) R.string.done else R.string.save),
        style = AppTypography().button,
        modifier = Modifier.testId("textSave")
    )
}

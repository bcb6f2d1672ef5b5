/*
 * Compose pieces of the edit-profile screen: two text-field variants, a header with back button
 * and picture, and a change-password row. The text fields are controlled: they show the value
 * passed in and report edits through a callback, so the caller must store the new text for typing
 * to appear. Taps reach a ProfileEditDialogListener through ProfileEditDialogActions, where the
 * integer picks the action.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.galsavik.meet.lite.R
import org.galsavik.meet.libraries.compose_core_ui.colorPrimary
import org.galsavik.meet.libraries.compose_core_ui.errorMessageColor
import org.galsavik.meet.profile.compose.listener.ProfileEditDialogListener
import org.galsavik.meet.profile.model.ProfileEditDialogUiState
import org.galsavik.meet.profile.model.ProfilePictureData
import org.galsavik.meet.profile.utils.ProfilePicture

/**
 * One profile field: its label as the hint, the value, and the error message under it when
 * [isError] is set. A field that is not [isClickable] is shown read-only.
 */
@Composable
fun InputFields(
    hintId: Int,
    value: String,
    keyboardType: KeyboardType,
    isClickable: Boolean,
    isError: Boolean,
    errorMessage: String,
    actions: (String) -> Unit
) {
    // The 12 dp top padding gives each field the same gap above it when several are stacked in one
    // column.
    Column(modifier = Modifier.fillMaxWidth().padding(top = 12.dp)) {
        // Unlike the other overload, edits go straight to actions with no length limit, and the
        // label sits inside the field's outline.
        OutlinedTextField(
            value = value,
            onValueChange = actions,
            modifier = Modifier.fillMaxWidth(),
            label = { Text(text = stringResource(hintId)) },
            enabled = isClickable,
            isError = isError,
            singleLine = true,
            keyboardOptions = KeyboardOptions(keyboardType = keyboardType, imeAction = ImeAction.Next)
        )
        // The message is composed only while isError is true, so the column grows by one line when
        // an error appears and shrinks when it clears.
        if (isError) {
            Text(
                text = errorMessage,
                color = errorMessageColor,
                fontSize = 12.sp,
                modifier = Modifier.padding(top = 4.dp)
            )
        }
    }
}

/**
 * A labelled text field that takes at most [maxLength] characters; Next moves the focus on.
 */
@Composable
fun InputFields(
    labelRes: Int,
    value: String,
    maxLength: Int,
    enabled: Boolean,
    readOnly: Boolean,
    hint: String,
    onChange: (String) -> Unit,
    focusManager: FocusManager
) {
    Column(modifier = Modifier.fillMaxWidth().padding(top = 12.dp)) {
        // Here the label is a separate composable above the outline, and hint shows only as
        // placeholder text while value is empty.
        FieldLabelComposable(labelRes)
        // An edit that would exceed maxLength is dropped whole rather than cut: with maxLength 10
        // and 8 characters typed, pasting 4 more leaves the value at 8, while typing 2 more
        // reaches 10 and is passed on.
        OutlinedTextField(
            value = value,
            onValueChange = { if (it.length <= maxLength) onChange(it) },
            modifier = Modifier.fillMaxWidth(),
            placeholder = { Text(text = hint) },
            enabled = enabled,
            readOnly = readOnly,
            singleLine = true,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
            keyboardActions = KeyboardActions(onNext = { focusManager.moveFocus(FocusDirection.Down) })
        )
    }
}

/**
 * The top of the edit-profile screen: back, the title, and the profile picture (or the initials),
 * which opens the picture picker.
 */
@Composable
fun UserProfilePicture(state: ProfileEditDialogUiState, listener: ProfileEditDialogListener) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(bottom = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            // The id given to ProfileEditDialogActions selects the listener callback it runs: 1 on
            // the back arrow, 3 on the picture and its caption, 0 on the change-password row.
            IconButton(onClick = ProfileEditDialogActions(listener, 1)) {
                Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
            }
            Text(text = stringResource(R.string.edit_profile), fontSize = 18.sp, fontWeight = FontWeight.Medium)
        }
        // The picture area is 96 dp square, and the whole area is the tap target.
        ProfilePicture(
            context = LocalContext.current,
            modifier = Modifier.size(96.dp).clickable(onClick = ProfileEditDialogActions(listener, 3)),
            data = ProfilePictureData(
                name = state.userFullName,
                profilePicUrl = state.profileImageUrl,
                textStyle = TextStyle(color = Color.White, fontSize = 32.sp)
            )
        )
        // The caption repeats id 3, so tapping the words or the picture runs the same action.
        Text(
            text = stringResource(R.string.edit_photo),
            color = colorPrimary,
            modifier = Modifier.padding(top = 8.dp).clickable(onClick = ProfileEditDialogActions(listener, 3))
        )
    }
}

/**
 * The change-password row; a tap opens the change-password screen.
 */
@Composable
fun ChangePassword(listener: ProfileEditDialogListener?) {
    // With a null listener the row still shows and takes taps but does nothing; when one is set, a
    // new ProfileEditDialogActions with id 0 is built and invoked on each tap.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 16.dp)
            .clickable { listener?.let { ProfileEditDialogActions(it, 0).invoke() } },
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        Text(text = stringResource(R.string.change_password), color = colorPrimary, fontWeight = FontWeight.Medium)
    }
}

/*
 * Renders the profile edit screen from a ProfileEditDialogUiState and routes every user action to
 * a ProfileEditDialogListener. A profile picture sits above a scrolling column of input rows. Each
 * row reads its text, clickability and error state from the state object, and gets a
 * ProfileTextInputHandler built from the same listener plus a distinct index. The email, phone and
 * change-password rows appear only when their visibility flags are set. A save button at the end
 * is enabled by either of two state flags.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.galsavik.meet.lite.R
import org.galsavik.meet.libraries.compose_core_ui.muktaFontType

import org.galsavik.meet.profile.compose.listener.ProfileEditDialogListener
import org.galsavik.meet.profile.model.ProfileEditDialogUiState

@Composable
fun ProfileEditScreenContent(
    state: ProfileEditDialogUiState,
    listener: ProfileEditDialogListener
) {
    // The outer column fills the screen with a white background and holds the picture outside the
    // scrolling area, so the picture stays put while the fields scroll.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White),
        verticalArrangement = Arrangement.Top
    ) {
        // The picture gets both the state and the listener, so any changes to it go through the
        // same listener as the text fields.
        UserProfilePicture(state = state, listener = listener)
        // This inner column has its own scroll state, so a long form stays reachable on short
        // screens, while the picture above it stays in place.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(start = 16.dp, end = 16.dp),
            verticalArrangement = Arrangement.Top
        ) {
            // The second argument of ProfileTextInputHandler selects which field the input belongs to
            InputFields(
                hintId = R.string.signup_firstname,
                value = state.firstName,
                keyboardType = KeyboardType.Text,
                isClickable = state.isFirstNameLayoutClickable,
                isError = state.isErrorInFirstName,
                errorMessage = state.firstNameErrorMessage.toString(),
                actions = ProfileTextInputHandler(
                    listener,
                    0
                )
            )
            // This row follows the same pattern as the first-name row and differs only in its
            // state fields and index 1.
            InputFields(
                hintId = R.string.signup_lastname,
                value = state.lastName,
                keyboardType = KeyboardType.Text,
                isClickable = state.isLastNameLayoutClickable,
                isError = state.isErrorInLastName,
                errorMessage = state.lastNameErrorMessage.toString(),
                actions = ProfileTextInputHandler(
                    listener,
                    1
                )
            )
            // When this flag is false the row is left out entirely, so no handler with index 2 is
            // created and no email text is shown.
            if (state.isEmailIdLayoutVisible) {
                InputFields(
                    hintId = R.string.e_mail,
                    value = state.emailId.toString(),
                    keyboardType = KeyboardType.Email,
                    isClickable = state.isEmailIdLayoutClickable,
                    isError = state.isErrorInEmailId,
                    errorMessage = state.emailIdErrorMessage.toString(),
                    actions = ProfileTextInputHandler(listener, 2)
                )
            }
            // The phone row works the same way as the email row, using index 3 and the phone
            // keyboard type.
            if (state.isPhoneNoLayoutVisible) {
                InputFields(
                    hintId = R.string.profile_phone_number,
                    value = state.phoneNo.toString(),
                    keyboardType = KeyboardType.Phone,
                    isClickable = state.isPhoneNoLayoutClickable,
                    isError = state.isErrorInPhoneNo,
                    errorMessage = state.phoneNoErrorMessage.toString(),
                    actions = ProfileTextInputHandler(listener, 3)
                )
            }
            // ChangePassword is passed only the listener and no state, so this screen keeps none
            // of its input.
            if (state.isChangePasswordLayoutVisible) {
                ChangePassword(listener = listener)
            }
            // The button is enabled if either flag is true. For example, if isAllowSave is false
            // and isProfilePicEdit is true, saving is still possible after changing only the
            // picture.
            Button(
                onClick = ProfileEditDialogActions(
                    listener,
                    2
                ),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 10.dp, bottom = 24.dp),
                enabled = state.isAllowSave || state.isProfilePicEdit,
                content = {
                    Text(
                        text = stringResource(R.string.save_string),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Medium,
                        fontFamily = muktaFontType
                    )
                }
            )
        }
    }
}

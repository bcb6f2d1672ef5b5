/*
 * Builds the form for creating or editing a stream: a name field, a platform chooser, URL and key
 * fields, and a save button, with an optional loading spinner. LoadNewStreamScreen is the entry
 * point and lays out the other composables. Every shown value comes from the NewStreamUiState
 * passed in. Each edit or click goes only to the optional NewStreamDialogListener, so typed text
 * appears only after the caller recomposes with a new state holding it. The screen keeps just two
 * local UI flags: whether the platform list is open and whether the key is shown.
 */
package org.galsavik.meet.settings.compose.screen

import android.annotation.SuppressLint
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.PopupProperties
import com.galsavik.meet.lite.R
import org.galsavik.meet.libraries.compose_core_ui.blueButtonColor
import org.galsavik.meet.libraries.compose_core_ui.blueDisabledColor
import org.galsavik.meet.libraries.compose_core_ui.colorGray
import org.galsavik.meet.libraries.compose_core_ui.colorOnPrimary
import org.galsavik.meet.libraries.compose_core_ui.colorPrimaryVariant
import org.galsavik.meet.libraries.compose_core_ui.colorRed
import org.galsavik.meet.libraries.compose_core_ui.compose.clearFocusOnKeyboardDismiss
import org.galsavik.meet.libraries.compose_core_ui.compose.enableTestTag
import org.galsavik.meet.libraries.compose_core_ui.compose.screen.LorlaNiaWhiteToolbarScreen
import org.galsavik.meet.libraries.compose_core_ui.compose.testId
import org.galsavik.meet.libraries.compose_core_ui.jioAppShapes
import org.galsavik.meet.settings.compose.listener.NewStreamDialogListener
import org.galsavik.meet.settings.model.NewStreamUiState

/**
 * Full-width action button that calls onSaveButtonClicked when tapped. It is enabled only while
 * uiState.isSaveButtonEnabled is true. When disabled it keeps white text on blueDisabledColor
 * instead of the theme's default disabled colours.
 */
@Composable
fun AddNewStreamButton(
    uiState: NewStreamUiState,
    dialogListener: NewStreamDialogListener?
) {
    // The white Box fills the row behind the button, so the 56dp top gap and 10dp bottom gap are
    // painted white rather than showing what lies beneath.
    Box(
        Modifier
            .fillMaxWidth()
            .background(Color.White)
    ) {
        Button(
            onClick = {
                dialogListener?.onSaveButtonClicked()
            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 56.dp, bottom = 10.dp)
                .testId("buttonSave"),
            enabled = uiState.isSaveButtonEnabled,
            shape = jioAppShapes.extraLarge,
            colors = ButtonDefaults.buttonColors(
                containerColor = blueButtonColor,
                disabledContainerColor = blueDisabledColor,
                disabledContentColor = Color.White
            )
        ) {
            // The same button serves both flows: with isFromMeeting true it reads go_live,
            // otherwise save. The click still calls onSaveButtonClicked either way.
            val titleRes = if (uiState.isFromMeeting) R.string.go_live else R.string.save
            Text(stringResource(titleRes))
        }
    }
}

/**
 * Entry composable for the whole screen. The toolbar title is edit_stream when uiState.isUpdate is
 * true and new_stream otherwise. The toolbar's navigation click calls onBackPressed. Callers must
 * run on API 26 or later because of the RequiresApi annotation.
 */
@SuppressLint("RememberReturnType")
@RequiresApi(Build.VERSION_CODES.O)
@Composable
fun LoadNewStreamScreen(uiState: NewStreamUiState, dialogListener: NewStreamDialogListener?) {
    LorlaNiaWhiteToolbarScreen(
        title = if (uiState.isUpdate) R.string.edit_stream else R.string.new_stream,
        navigationClick = {
            dialogListener?.onBackPressed()
        },
    ) {
        // The Box stacks the loader and the form in the same full-size area instead of placing
        // them one after the other.
        Box(Modifier.fillMaxSize()) {
            ProgressBarLoader(uiState)
            // The outer column scrolls vertically with 16dp side padding, so the form stays
            // reachable on small screens or when the keyboard is open.
            Column(
                Modifier
                    .fillMaxSize()
                    .background(colorOnPrimary)
                    .padding(horizontal = 16.dp)
                    .verticalScroll(rememberScrollState())
                    .enableTestTag(),
                verticalArrangement = Arrangement.Top
            ) {
                // Fields are composed in a fixed order: name, platform, URL, then key. Moving a
                // line here changes both the visual order and the order of the test tags.
                Column(
                    Modifier
                        .weight(1f),
                    verticalArrangement = Arrangement.Top
                ) {
                    StreamNameItem(uiState, dialogListener)
                    PlatformNameItem(uiState, dialogListener)
                    StreamUrlItem(uiState, dialogListener)
                    StreamKeyItem(uiState, dialogListener)
                }
                // The save button sits after the fields inside the same scrolling column, so it
                // scrolls with them rather than staying pinned.
                AddNewStreamButton(uiState, dialogListener)
            }
        }
    }
}

/**
 * Preview uses a default NewStreamUiState and a null listener, so every callback is skipped
 * through the safe calls and the fields never change.
 */
@Preview
@RequiresApi(Build.VERSION_CODES.O)
@Composable
fun LoadNewStreamScreenPreview() {
    LoadNewStreamScreen(
        uiState = NewStreamUiState(),
        dialogListener = null
    )
}

/**
 * Read-only field showing uiState.streamPlatform, with a dropdown of uiState.streamPlatformList.
 * Tapping the field or its arrow toggles the local isExpanded flag. Picking an entry calls
 * onStreamPlatformClicked and closes the menu. The field's text changes only when the caller
 * supplies a state with the new platform.
 */
@Composable
fun PlatformNameItem(
    uiState: NewStreamUiState,
    dialogListener: NewStreamDialogListener?
) {
    // Held with remember, so it survives recomposition but resets to closed when this item leaves
    // composition. The listener is never told when the list opens or closes.
    var isExpanded by remember { mutableStateOf(false) }

    Text(
        text = stringResource(R.string.streaming_platform),
        modifier = Modifier
            .padding(top = 16.dp)
            .testId("textStreamingPlatform"),
        style = MaterialTheme.typography.caption,
        color = colorGray
    )
    // Wrapping the field and the menu in one Box anchors the DropdownMenu to the field's position.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .testId("textInputStreamingPlatform")
    ) {
        // onValueChange is empty because the field is read-only; the value only changes through
        // the dropdown selection path.
        OutlinedTextField(
            value = uiState.streamPlatform,
            onValueChange = {},
            modifier = Modifier
                .fillMaxWidth()
                .clickable { isExpanded = !isExpanded }
                .testId("textInputStreamingPlatform"),
            readOnly = true,
            placeholder = {
                Text(stringResource(R.string.streaming_platform))
            },
            trailingIcon = {
                Icon(
                    painter = painterResource(R.drawable.ic_arrow_down),
                    contentDescription = if (isExpanded) "hide list" else "show list",
                    modifier = Modifier
                        .size(16.dp)
                        .clickable { isExpanded = !isExpanded }
                        .testId("streamingPlatformList")
                        .rotate(if (isExpanded) 180f else 0f)
                )
            },
            colors = OutlinedTextFieldDefaults.colors(
                errorBorderColor = colorRed
            ),
        )

        // With focusable true the popup takes focus, so a back press or an outside tap reaches it
        // and runs onDismissRequest, which sets isExpanded to false.
        val popup = PopupProperties(
            focusable = true
        )

        DropdownMenu(
            modifier = Modifier
                .testId("listPlatformDropdown"),
            expanded = isExpanded,
            onDismissRequest = { isExpanded = false },
            properties = popup
        ) {
            // One item per entry in list order; an empty list opens an empty menu. The test tag is
            // the platform name, so two entries with the same name share a tag. The menu closes
            // after the listener call, in the same click.
            uiState.streamPlatformList.forEach { data ->
                DropdownMenuItem(
                    modifier = Modifier
                        .fillMaxWidth()
                        .testId(data.platformName),
                    text = {
                        Text(
                            modifier = Modifier
                                .testId(data.platformName),
                            text = data.platformName, color = Color.Black
                        )
                    },
                    onClick = {
                        dialogListener?.onStreamPlatformClicked(data)
                        isExpanded = false
                    })
            }
        }
    }
}

/**
 * Draws a centred spinner over the full available area only while uiState.isShowLoader is true;
 * otherwise it emits nothing.
 */
@Composable
fun ProgressBarLoader(
    uiState: NewStreamUiState,
) {
    if (uiState.isShowLoader)
        Box(
            Modifier
                .fillMaxSize(), contentAlignment = Alignment.Center
        ) {
            CircularProgressIndicator(
                modifier = Modifier.padding(16.dp),
                color = colorPrimaryVariant
            )
        }
}

/**
 * Stream key field, masked by default. The eye icon toggles local isKeyVisible, which switches
 * between PasswordVisualTransformation and no transformation. Masking affects only what is drawn:
 * onStreamKeyEntered always receives the raw text. The icon turns red while isErrorInStreamKey is
 * set.
 */
@Composable
fun StreamKeyItem(
    uiState: NewStreamUiState,
    dialogListener: NewStreamDialogListener?,
    focusManager: FocusManager = LocalFocusManager.current
) {
    // Remembered locally, so the key goes back to hidden whenever this item leaves composition.
    var isKeyVisible by remember { mutableStateOf(false) }

    Text(
        text = stringResource(R.string.streaming_key),
        modifier = Modifier
            .padding(top = 16.dp)
            .testId("textStreamingKey"),
        style = MaterialTheme.typography.caption,
        color = colorGray
    )
    OutlinedTextField(
        value = uiState.streamKey,
        onValueChange = { dialogListener?.onStreamKeyEntered(it) },
        modifier = Modifier
            .clearFocusOnKeyboardDismiss(focusManager)
            .fillMaxWidth()
            .testId("textInputStreamingKey"),
        placeholder = {
            Text(stringResource(R.string.streaming_key))
        },
        trailingIcon = {
            Icon(
                painter = painterResource(if (isKeyVisible) R.drawable.ic_eye_info else R.drawable.ic_eye_cross_info),
                contentDescription = if (isKeyVisible) "Hide Key" else "Show Key",
                modifier = Modifier
                    .size(16.dp)
                    .clickable {
                        // Toggling here swaps both the icon drawable and its content description,
                        // so the two always agree with the masking.
                        isKeyVisible = !isKeyVisible
                    }
                    .testId("toggleKey"),
                tint = if (uiState.isErrorInStreamKey) colorRed else blueButtonColor
            )
        },
        supportingText = {
            if (uiState.isErrorInStreamKey) uiState.streamKeyErrorMessage?.let {
                // The message appears only when the error flag is true and streamKeyErrorMessage
                // is non-null. With the flag set and no message, only the red border and icon tint
                // show.
                Text(
                    text = it,
                    modifier = Modifier.fillMaxWidth(),
                    color = colorRed
                )
            }
        },
        isError = uiState.isErrorInStreamKey,
        visualTransformation = if (isKeyVisible) VisualTransformation.None else PasswordVisualTransformation(),
        keyboardOptions = KeyboardOptions.Default.copy(
            keyboardType = KeyboardType.Password,
            imeAction = ImeAction.Done
        ),
        singleLine = true,
        colors = OutlinedTextFieldDefaults.colors(errorBorderColor = colorRed),
    )
}

/**
 * Channel or stream name field. Each keystroke goes to onStreamNameEntered and the shown text is
 * always uiState.streamName. focusManager defaults to the current composition's LocalFocusManager
 * and is passed to clearFocusOnKeyboardDismiss.
 */
@Composable
fun StreamNameItem(
    uiState: NewStreamUiState,
    dialogListener: NewStreamDialogListener?,
    focusManager: FocusManager = LocalFocusManager.current
) {
    Text(
        text = stringResource(R.string.channel_stream_name),
        modifier = Modifier
            .padding(top = 16.dp)
            .testId("textChannelName"),
        style = MaterialTheme.typography.caption,
        color = colorGray
    )
    OutlinedTextField(
        value = uiState.streamName,
        onValueChange = { dialogListener?.onStreamNameEntered(it) },
        modifier = Modifier
            .clearFocusOnKeyboardDismiss(focusManager)
            .fillMaxWidth()
            .testId("textInputChannelName"),
        placeholder = {
            Text(stringResource(R.string.channel_stream_name))
        },
        supportingText = {
            if (uiState.isErrorInStreamName) uiState.streamNameErrorMessage?.let {
                // Shown only when isErrorInStreamName is true and streamNameErrorMessage is
                // non-null. A true flag with a null message gives a red border and no text.
                Text(
                    text = it,
                    modifier = Modifier.fillMaxWidth(),
                    color = colorRed
                )
            }
        },
        isError = uiState.isErrorInStreamName,
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Text,
            imeAction = ImeAction.Done
        ),
        singleLine = true,
        colors = OutlinedTextFieldDefaults.colors(errorBorderColor = colorRed)
    )
}

/**
 * Streaming URL field, built the same way as the name field. Input goes to onStreamURLEntered, and
 * the value and error come from streamUrl, isErrorInStreamUrl and streamUrlErrorMessage. It uses a
 * plain text keyboard with a Done action.
 */
@Composable
fun StreamUrlItem(
    uiState: NewStreamUiState,
    dialogListener: NewStreamDialogListener?,
    focusManager: FocusManager = LocalFocusManager.current
) {
    Text(
        text = stringResource(R.string.streaming_url),
        modifier = Modifier
            .padding(top = 16.dp)
            .testId("textStreamingUrl"),
        style = MaterialTheme.typography.caption,
        color = colorGray
    )
    OutlinedTextField(
        value = uiState.streamUrl,
        onValueChange = { dialogListener?.onStreamURLEntered(it) },
        modifier = Modifier
            .clearFocusOnKeyboardDismiss(focusManager)
            .fillMaxWidth()
            .testId("textInputStreamingUrl"),
        placeholder = {
            Text(stringResource(R.string.streaming_url))
        },
        supportingText = {
            if (uiState.isErrorInStreamUrl) uiState.streamUrlErrorMessage?.let {
                // Same rule as the other fields: the text needs both the error flag and a non-null
                // message, otherwise only the red border marks the error.
                Text(
                    text = it,
                    modifier = Modifier.fillMaxWidth(),
                    color = colorRed
                )
            }
        },
        isError = uiState.isErrorInStreamUrl,
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Text,
            imeAction = ImeAction.Done
        ),
        singleLine = true,
        colors = OutlinedTextFieldDefaults.colors(errorBorderColor = colorRed)
    )
}

/*
 * Compose screen for joining a meeting. Every composable here reads one JoinMeetingUIState and
 * reports each edit, clear, click or pick back through a JoinMeetingFragmentListener, so shown
 * text changes only when the caller pushes a new state. JoinMeetingContent stacks a header and
 * nine content items in a weighted, scrollable LazyColumn above a pinned Next button. The field
 * composables draw inputs, error text and pickers from that state; only the recents dropdown's
 * open flag is kept locally. A private visual transformation splits an all-digit meeting ID into
 * groups of three, three and the rest, and leaves any other text, such as a link, as typed.
 */
package org.galsavik.meet.meeting.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.DropdownMenu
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
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import com.galsavik.meet.lite.R
import org.galsavik.meet.home.model.JoinMeetingUIState
import org.galsavik.meet.libraries.compose_core_ui.AppTypography
import org.galsavik.meet.libraries.compose_core_ui.colorBlack as ColorBlack
import org.galsavik.meet.libraries.compose_core_ui.colorMissedCallHistory as ColorMissedCallHistory
import org.galsavik.meet.libraries.compose_core_ui.colorOnPrimary as ColorOnPrimary
import org.galsavik.meet.libraries.compose_core_ui.colorPrimary as ColorPrimary
import org.galsavik.meet.libraries.compose_core_ui.colorRed as ColorRed
import org.galsavik.meet.libraries.compose_core_ui.textPlaceHolderColor as TextPlaceHolderColor
import org.galsavik.meet.libraries.compose_core_ui.compose.clearFocusOnKeyboardDismiss
import org.galsavik.meet.libraries.compose_core_ui.compose.enableTestTag
import org.galsavik.meet.libraries.compose_core_ui.compose.testId
import org.galsavik.meet.meeting.model.RecentMeetingInfo
import org.galsavik.meet.meeting.utils.JoinMeetingFragmentListener

/**
 * Entry point that passes the same state and listener straight to JoinMeetingContent, with no
 * wrapping or state of its own.
 */
@Composable
fun LaunchJoinMeetingScreen(uiState: JoinMeetingUIState,  listener: JoinMeetingFragmentListener) {
    JoinMeetingContent(uiState,  listener)
}


/**
 * Builds the full screen from the given state: a scrollable list of form sections with the Next
 * button fixed below it.
 */
@Composable
fun JoinMeetingContent(uiState: JoinMeetingUIState, listener: JoinMeetingFragmentListener) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(ColorOnPrimary)
            .enableTestTag(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        // Weight 1 gives the list all the height the button leaves free, so the button stays
        // pinned at the bottom while the sections scroll above it.
        LazyColumn(
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = 15.dp),
            verticalArrangement = Arrangement.Center,
        ) {
            // Each section is its own item, laid out in this fixed order; items 8 and 9 receive
            // only the state and get no listener to call.
            item {
                JoinMeetingHeaderItem()
            }

            item {
                JoinMeetingContentItem1(uiState = uiState, listener = listener)
            }
            item {
                JoinMeetingContentItem2(uiState = uiState, listener = listener)
            }
            item {
                JoinMeetingContentItem3(uiState = uiState, listener = listener)
            }
            item {
                JoinMeetingContentItem4(uiState = uiState, listener = listener)
            }
            item {
                JoinMeetingContentItem5(uiState = uiState, listener = listener)
            }
            item {
                JoinMeetingContentItem6(uiState = uiState, listener = listener)
            }
            item {
                JoinMeetingContentItem7(uiState = uiState, listener = listener)
            }
            item {
                JoinMeetingContentItem8(uiState = uiState)
            }
            item {
                JoinMeetingContentItem9(uiState = uiState)
            }
        }
        // Placed outside the LazyColumn, so it stays visible however far the form is scrolled.
        JoinMeetingButton(uiState = uiState, listener = listener)
    }
}


/**
 * Full-width Next button that hands every tap to onNextButtonClicked; whether it can be tapped
 * depends only on uiState.isJoinButtonEnabled.
 */
@Composable
fun JoinMeetingButton(uiState: JoinMeetingUIState, listener: JoinMeetingFragmentListener) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
            .padding(10.dp)
    ){
        // The disabled container color equals the enabled one, so the disabled look comes only
        // from the 0.5 alpha; alpha comes before padding in the chain, so the whole button dims.
        Button(
            onClick = {
                listener.onNextButtonClicked()
            },
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.Center)
                .alpha(if (uiState.isJoinButtonEnabled) 1f else 0.5f)
                .padding(horizontal = 16.dp)
                .testId("buttonNext"),
            enabled = uiState.isJoinButtonEnabled,
            colors = ButtonDefaults.buttonColors(
                containerColor = ColorPrimary,
                disabledContainerColor = ColorPrimary
            )
        ) {
            Text(
                text = stringResource(id = R.string.next)
            )
        }
    }
}


/**
 * Meeting ID or link input with a recents dropdown. The value is hoisted: each keystroke goes to
 * onMeetingIdOrLinkEntered and the field shows only uiState.meetingIdOrLink, so the listener must
 * write the value back for typing to appear.
 */
@Composable
fun MeetingLinkOrIdField(uiState: JoinMeetingUIState, listener: JoinMeetingFragmentListener) {
    // Held with remember, so it survives recomposition but resets whenever this composable leaves
    // composition; it is not part of uiState.
    var isDropdownExpanded by remember { mutableStateOf(false) }
    val focusManager = LocalFocusManager.current
    Column {
        // The visual transformation is built from the same meetingIdOrLink string as the value, so
        // its spacing and offset mapping match the text being shown.
        OutlinedTextField(
            modifier = Modifier
                .clearFocusOnKeyboardDismiss(focusManager)
                .fillMaxWidth()
                .testId("meetingLinkField"),

            value = uiState.meetingIdOrLink,
            onValueChange = {
                listener.onMeetingIdOrLinkEntered(it)
            },
            label = { Text(text = stringResource(id = R.string.meeting_id_or_link)) },
            placeholder = { Text(text = stringResource(id = R.string.enter_meeting_id_or_link)) },
            trailingIcon = {
                when (uiState.meetingIdOrLink.length) {
                    // The trailing slot depends on text length: empty text may offer Recents, any
                    // text offers a clear icon, so the two never appear together.
                    0 -> {
                        // Recents shows only when the state allows it; one tap both notifies the
                        // listener and opens the dropdown.
                        if (uiState.showRecents) {
                            Text(
                                text = stringResource(id = R.string.recents),
                                modifier = Modifier
                                    .padding(horizontal = 5.dp)
                                    .clickable {
                                        listener.onRecentsClicked()
                                        // Opening is local and immediate; the rows come from
                                        // uiState.recentMeetingsList, so if that list is empty the
                                        // menu opens with no rows.
                                        isDropdownExpanded = true
                                    },
                                color = ColorMissedCallHistory,
                                style = AppTypography().body3,
                            )
                        }
                    }
                    else -> {
                        // Clearing sends an empty string through the same callback as typing, so
                        // once the state updates, the empty branch above takes over.
                        Icon(Icons.Default.Close, modifier = Modifier
                            .clickable { listener.onMeetingIdOrLinkEntered("") },
                            contentDescription = null
                        )
                    }
                }
            },
            singleLine = true,
            supportingText = {
                if (uiState.meetingIdOrLinkError.isNotBlank()) {
                    // Error text and the red error styling share one test: an empty or
                    // whitespace-only message counts as no error.
                    Text(
                        text = uiState.meetingIdOrLinkError,
                        modifier = Modifier.fillMaxWidth(),
                        color = ColorRed
                    )
                }
            },
            isError = uiState.meetingIdOrLinkError.isNotBlank(),
            visualTransformation = transformMeetingId(uiState.meetingIdOrLink),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Done),
            colors = OutlinedTextFieldDefaults.colors(
                errorBorderColor = ColorRed,
                errorLabelColor = ColorRed,
                focusedLabelColor = ColorPrimary,
                unfocusedLabelColor = TextPlaceHolderColor
            )
        )

        // Anchored within this Column below the field. Dismissal only arrives while the menu is
        // open, so flipping the flag closes it.
        DropdownMenu(
            expanded = isDropdownExpanded,
            onDismissRequest = { isDropdownExpanded = !isDropdownExpanded },
        ) {
            // Each row reports the chosen meeting and closes the menu; any change to the field's
            // text after a pick has to come from the listener updating the state.
            uiState.recentMeetingsList.forEach { recentMeetingInfo ->
                DropdownMenuItem(
                    modifier = Modifier
                        .fillMaxWidth(),
                    onClick = {
                        listener.onRecentMeetingClicked(recentMeetingInfo)
                        isDropdownExpanded = false
                    },
                ) {
                    recentItem(recentMeetingObject = recentMeetingInfo)
                }
            }
        }
    }
}


/**
 * Password input, hoisted the same way as the meeting field; its clear icon appears only when
 * there is text, and the text color is black whether focused or not.
 */
@Composable
fun MeetingPasswordField(uiState: JoinMeetingUIState, listener: JoinMeetingFragmentListener) {
    OutlinedTextField(
        modifier = Modifier
            .fillMaxWidth()
            .testId("meetingPasswordField"),
        value = uiState.meetingPassword,
        onValueChange = {
            listener.onMeetingPasswordEntered(it)
        },
        label = { Text(text = stringResource(id = R.string.password)) },
        placeholder = { Text(text = stringResource(id = R.string.enter_password)) },
        trailingIcon = {
            if (uiState.meetingPassword.isNotEmpty()) {
                Icon(Icons.Default.Close, modifier = Modifier
                    .clickable { listener.onMeetingPasswordEntered("") }, contentDescription = null
                )
            }
        },
        singleLine = true,
        supportingText = {
            if (uiState.meetingPasswordError.isNotBlank()) {
                // Same rule as the other fields: a blank error string means no message and no
                // error border.
                Text(
                    text = uiState.meetingPasswordError,
                    modifier = Modifier.fillMaxWidth(),
                    color = ColorRed
                )
            }
        },
        isError = uiState.meetingPasswordError.isNotBlank(),

        colors = OutlinedTextFieldDefaults.colors(
            errorBorderColor = ColorRed,
            errorLabelColor = ColorRed,
            unfocusedTextColor = ColorBlack,
            focusedTextColor = ColorBlack
        )
    )
}

/**
 * Name input; unlike the password field its clear icon is always shown, even for an empty name,
 * and tapping it sends an empty string to onNameEntered.
 */
@Composable
fun userNameView(uiState: JoinMeetingUIState, listener: JoinMeetingFragmentListener) {
    OutlinedTextField(
        modifier = Modifier
            .fillMaxWidth(),
        value = uiState.userName,
        onValueChange = {
            listener.onNameEntered(it)
        },
        label = { Text(text = stringResource(id = R.string.name)) },
        placeholder = { Text(text = stringResource(id = R.string.enter_name)) },
        trailingIcon = {
            Icon(Icons.Default.Close, modifier = Modifier
                .clickable { listener.onNameEntered("") }, contentDescription = null
            )
        },
        singleLine = true,
        supportingText = {
            if (uiState.userNameError.isNotBlank()) {
                Text(
                    text = uiState.userNameError,
                    modifier = Modifier.fillMaxWidth(),
                    color = ColorRed
                )
            }
        },
        isError = uiState.userNameError.isNotBlank(),
        colors = OutlinedTextFieldDefaults.colors(
            errorBorderColor = ColorRed,
            errorLabelColor = ColorRed
        )
    )
}

/**
 * Emits three inputs, first name, last name and email, each tied to its own state value, error
 * string and callback. They are not wrapped in a container, so the caller's layout decides how
 * they stack.
 */
@Composable
fun GuestWebinarView(uiState: JoinMeetingUIState, listener: JoinMeetingFragmentListener) {
    OutlinedTextField(
        modifier = Modifier
            .fillMaxWidth(),
        value = uiState.userFirstName,
        onValueChange = {
            listener.onFirstNameEntered(it)
        },
        label = { Text(text = stringResource(id = R.string.first_name)) },
        placeholder = { Text(text = stringResource(id = R.string.enter_first_name)) },
        trailingIcon = {
            Icon(Icons.Default.Close, modifier = Modifier
                .clickable { listener.onFirstNameEntered("") }, contentDescription = null
            )
        },
        singleLine = true,
        supportingText = {
            if (uiState.userFirstNameError.isNotBlank()) {
                Text(
                    text = uiState.userFirstNameError,
                    modifier = Modifier.fillMaxWidth(),
                    color = ColorRed
                )
            }
        },
        isError = uiState.userFirstNameError.isNotBlank(),
        colors = OutlinedTextFieldDefaults.colors(
            errorBorderColor = ColorRed,
            errorLabelColor = ColorRed
        )
    )
    // Same pattern as the first-name field, wired to the last-name value, error and callback.
    OutlinedTextField(
        modifier = Modifier
            .fillMaxWidth(),
        value = uiState.userLastName,
        onValueChange = {
            listener.onLastNameEntered(it)
        },
        label = { Text(text = stringResource(id = R.string.last_name)) },
        placeholder = { Text(text = stringResource(id = R.string.enter_last_name)) },
        trailingIcon = {
            Icon(Icons.Default.Close, modifier = Modifier
                .clickable { listener.onLastNameEntered("") }, contentDescription = null
            )
        },
        singleLine = true,
        supportingText = {
            if (uiState.userLastNameError.isNotBlank()) {
                Text(
                    text = uiState.userLastNameError,
                    modifier = Modifier.fillMaxWidth(),
                    color = ColorRed
                )
            }
        },
        isError = uiState.userLastNameError.isNotBlank(),
        colors = OutlinedTextFieldDefaults.colors(
            errorBorderColor = ColorRed,
            errorLabelColor = ColorRed
        )
    )
    // The only one of the three with keyboard options: an email keyboard with Done as the action
    // key.
    OutlinedTextField(
        modifier = Modifier
            .fillMaxWidth(),
        value = uiState.emailID,
        onValueChange = {
            listener.onEmailIDEntered(it)
        },
        label = { Text(text = stringResource(id = R.string.email_id)) },
        placeholder = { Text(text = stringResource(id = R.string.enter_email_id)) },
        trailingIcon = {
            Icon(Icons.Default.Close, modifier = Modifier
                .clickable { listener.onEmailIDEntered("") }, contentDescription = null
            )
        },
        singleLine = true,
        supportingText = {
            if (uiState.emailIDError.isNotBlank()) {
                Text(
                    text = uiState.emailIDError,
                    modifier = Modifier.fillMaxWidth(),
                    color = ColorRed
                )
            }
        },
        isError = uiState.emailIDError.isNotBlank(),
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email, imeAction = ImeAction.Done),
        colors = OutlinedTextFieldDefaults.colors(
            errorBorderColor = ColorRed,
            errorLabelColor = ColorRed
        )
    )
}




/**
 * Item number and role inputs. The item number field uses a numeric keyboard but never sets
 * isError, so its red error border is never turned on from here.
 */
@Composable
fun CaseDetailField(uiState: JoinMeetingUIState, listener: JoinMeetingFragmentListener) {
    OutlinedTextField(
        modifier = Modifier
            .fillMaxWidth()
            .testId("inputLayoutItemNum"),
        value = uiState.itemNo,
        onValueChange = {
            listener.onItemNoEntered(it)
        },
        label = { Text(text = stringResource(id = R.string.item_number)) },
        placeholder = { Text(text = stringResource(id = R.string.enter_item_number)) },
        trailingIcon = {
            Icon(Icons.Default.Close, modifier = Modifier
                .clickable { listener.onItemNoEntered("") }, contentDescription = null
            )
        },
        singleLine = true,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Done),
        colors = OutlinedTextFieldDefaults.colors(
            errorBorderColor = ColorRed
        )
    )

    // The Box exists so an overlay can be laid exactly over the role field; the role is chosen
    // elsewhere, not typed.
    Box(modifier = Modifier.fillMaxWidth()) {
    // onValueChange drops the new text and only signals onRoleEntered; with readOnly set, the
    // shown role changes only through uiState.role.
    OutlinedTextField(
        modifier = Modifier
            .fillMaxWidth()
            .testId("inputUserRole")
            .clickable {
                listener.onUserRoleClicked()
            },
        value = uiState.role,
        onValueChange = {
            listener.onRoleEntered()
        },
        label = { Text(text = stringResource(id = R.string.role)) },
        placeholder = { Text(text = stringResource(id = R.string.select_role)) },
        trailingIcon = {
            Icon(Icons.Default.KeyboardArrowRight, modifier = Modifier
                .clickable {
                    listener.onUserRoleClicked()
                }, contentDescription = null
            ) },
        readOnly = true,

        singleLine = true,
        colors = OutlinedTextFieldDefaults.colors(
            errorBorderColor = ColorRed
        )
    )
    // Drawn after the field and sized to it with matchParentSize, so it sits on top and turns a
    // tap anywhere on the field into onUserRoleClicked, the same callback as the field's clickable
    // and its arrow icon.
    Box(modifier = Modifier
        .matchParentSize()
        .clickable { listener.onUserRoleClicked() })
    }
}

/**
 * Display-only: read-only with an empty change handler, so the field always shows whatever
 * uiState.courtID holds.
 */
@Composable
fun CourtIDField(uiState: JoinMeetingUIState, listener: JoinMeetingFragmentListener) {
    OutlinedTextField(
        modifier = Modifier
            .fillMaxWidth()
            .testId("inputCourtId"),
        value = uiState.courtID,
        onValueChange = {},
        label = { Text(text = stringResource(id = R.string.court_id)) },
        placeholder = { Text(text = stringResource(id = R.string.enter_court_id)) },
        readOnly = true,
        singleLine = true,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Done),
        colors = OutlinedTextFieldDefaults.colors(
            errorBorderColor = ColorRed
        )
    )
}







/**
 * Shows uiState.meetingErrorMessage with no condition; an empty message still lays out as an empty
 * Text instead of being removed.
 */
@Composable
fun ErrorMessageView(uiState: JoinMeetingUIState){
    Text(
        modifier = Modifier.testId("textErrorMessage"),
        color = ColorMissedCallHistory,
        text = uiState.meetingErrorMessage,
        style = AppTypography().caption
    )
}




/**
 * Chooses how the meeting field displays its raw text. Text with any non-digit is shown unchanged;
 * all-digit text gets a space after the third and sixth digits, so 1234567890 displays as 123 456
 * 7890.
 */
private fun transformMeetingId(str: String): VisualTransformation {

    val num = str.toCharArray()

    //check isdigit- return plain string
    var isDigit = true

    // The scan stops at the first non-digit. An empty string never enters the loop, so it counts
    // as all digits and produces an empty display.
    for(i in str.indices){
        if(!num[i].isDigit()) {
            isDigit = false
            break
        }
    }

    if(isDigit.not()){
        return VisualTransformation.None
    }

    // Keeps only characters that match the regex digit class before grouping.
    val trimmedString = str.replace("[^\\d]".toRegex(), "")

    // A space follows indices 2 and 5, so it appears as soon as the third or sixth digit is typed:
    // 123 shows as "123 " and 123456 as "123 456 ".
    val out = StringBuilder()
    for (i in trimmedString.indices) {
        out.append(trimmedString[i])
        if (i == 2 || i == 5) {
            out.append(" ")
        }
    }


    // Maps cursor and selection positions between the raw digits and the spaced display; both
    // directions are written for at most ten digits.
    val meetingIdTranslator = object : OffsetMapping {
        // Raw offsets 0 to 2 are unchanged, 3 to 5 shift past one space and 6 to 10 past two;
        // offset 3, just after 123, becomes 4, after the space. Anything above 10 is set to 12.
        override fun originalToTransformed(offset: Int): Int {
            if (offset <= 2)
                return offset
            if (offset <= 5)
                return offset + 1
            if (offset <= 10)
                return offset + 2

            return 12
        }

        // Inverse of the map above: display offset 4 goes back to 3 and 8 back to 6, and display
        // offsets above 12 are set to 10.
        override fun transformedToOriginal(offset: Int): Int {
            if (offset <= 3)
                return offset
            if (offset <= 7)
                return offset - 1
            if (offset <= 12)
                return offset - 2
            return 10
        }
    }


    // The lambda ignores the text it receives and returns the string built above; this matches the
    // field only because the caller builds the transformation from the field's own value.
    return VisualTransformation { text ->
        TransformedText(AnnotatedString(out.toString()), meetingIdTranslator)
    }
}

/**
 * One row of the recents menu: the meeting's name over the time it was held, as the recents
 * popup list shows them.
 */
@Composable
fun recentItem(recentMeetingObject: RecentMeetingInfo) {
    // Each Text is held to one line, so a long name or time is cut off instead of making the row
    // taller.
    Column(modifier = Modifier.fillMaxWidth()) {
        Text(
            text = recentMeetingObject.name,
            style = AppTypography().body2,
            color = ColorBlack,
            maxLines = 1
        )
        Text(
            text = recentMeetingObject.time,
            style = AppTypography().caption,
            color = TextPlaceHolderColor,
            maxLines = 1
        )
    }
}

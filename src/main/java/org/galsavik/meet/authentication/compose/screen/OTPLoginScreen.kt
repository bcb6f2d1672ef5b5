/*
 * Builds the Compose sign-in screen where the user enters a phone number or email and then an OTP
 * or password. LaunchOTPLoginScreen collects two state flows from AuthenticationViewModel and uses
 * boolean flags in OTPLoginUiState and the sign-in options state to decide which child sections
 * appear. The child composables only draw the state they are given and pass user actions to
 * OTPLoginListener or SignInOptionsListener. Text fields never store their own text: an edit goes
 * to the listener, and it appears only after the view model emits a new state. A snackbar is drawn
 * over the screen when the view model's showSnackBarState is true.
 */
package org.galsavik.meet.authentication.compose.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.*
import androidx.compose.foundation.text.*
import androidx.compose.material3.*
import androidx.compose.runtime.*
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.*
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.*
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.*
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.galsavik.meet.lite.R
import kotlinx.coroutines.launch
import org.galsavik.meet.authentication.compose.listener.OTPLoginListener
import org.galsavik.meet.authentication.compose.listener.SignInOptionsListener
import org.galsavik.meet.authentication.model.OTPLoginUiState
import org.galsavik.meet.authentication.viewmodels.AuthenticationViewModel
import org.galsavik.meet.common.ui.ReconnectingUI
import org.galsavik.meet.language.LocaleManager
import org.galsavik.meet.libraries.compose_core_ui.*
import org.galsavik.meet.libraries.compose_core_ui.compose.*
import org.galsavik.meet.libraries.compose_core_ui.compose.screen.*

/**
 *  OTP login screen
 * @param listener Callback for sign in events
 * @param signInOptionsListener Listener for sign in options
 * @param otpLoginViewModel Access to viewModel
 */
@Composable
fun LaunchOTPLoginScreen(
    listener: OTPLoginListener? = null,
    signInOptionsListener: SignInOptionsListener? = null,
    otpLoginViewModel: AuthenticationViewModel = hiltViewModel()
) {

    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED. Each read
    // of .value below subscribes this composition, so every emission recomposes the affected
    // sections.
    val uiState =
        otpLoginViewModel.otpLoginUiStateFlow.collectAsStateWithLifecycle()
    val signInOptionsUiState =
        otpLoginViewModel.signInOptionsUiStateFlow.collectAsStateWithLifecycle()

    // The back arrow calls the listener through ?., so with a null listener, as in the preview,
    // the arrow does nothing.
    LorlaNiaWhiteToolbarScreen(
        title = R.string.sign_in,
        titleTextAlignment = TextAlign.Center,
        navigationClick = { listener?.onBackArrowPressed() }) {

        // Sections are stacked in this fixed order from top to bottom. Each has its own visibility
        // flag, so the state can show several at once, for example the OTP field, the timer and
        // the proceed button together.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(signupBackground)
                .enableTestTag(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally

        ) {

            // The first Modifier argument goes to ReconnectingUI's first parameter and the padded,
            // test-tagged one to its second, because they are passed by position.
            if (uiState.value.isReconnectingTextVisible)
                ReconnectingUI(
                    modifier = Modifier
                        .fillMaxWidth(),
                    Modifier
                        .padding(12.dp)
                        .testId("reconnectingUi")
                )

            // The phone or email field has no visibility flag, so it is drawn in every state.
            PhoneOrEmailEditText(
                uiState = uiState.value,
                listener = listener
            )

            // The OTP or password field reads uiState.keyboardType with !!, so the state must set
            // a keyboard type before isOtpLayoutVisible becomes true.
            if (uiState.value.isOtpLayoutVisible) {
                OTPOrPasswordEditTextField(uiState.value, listener)
            }

            if (uiState.value.isLoginOtpAutoCaptureVisible) {
                OTPAutoCaptureLayout()
            }

            if (uiState.value.isOTPTimerLayoutVisible) {
                OTPTimerText(uiState.value)
            }

            if (uiState.value.isOTPButtonNextVisible) {
                ProceedButton(
                    uiState = uiState.value,
                    listener,
                    Modifier
                        .fillMaxWidth()
                        .padding(10.dp)
                        .align(Alignment.CenterHorizontally)
                        .testId("proceedButton")
                )
            }
            // Forgot password is the only clickable plain text here. noRippleClick forwards the
            // tap without visual feedback.
            if (uiState.value.isForgotPasswordTextVisible) {
                customTextView(
                    text = stringResource(id = R.string.forget_password_text),
                    modifier = Modifier
                        .padding(top = 6.dp)
                        .wrapContentWidth()
                        .padding(10.dp)
                        .testId("forgotPasswordTextView")
                        .noRippleClick(
                            onClick = { listener?.onForgotPasswordClicked() }
                        ),
                    textColor = colorBlue
                )
            }
            // This support text has no click handler and is informational only.
            if (uiState.value.isUnableToSignInSupportVisible) {
                customTextView(
                    text = stringResource(id = R.string.unable_to_signin_support),
                    modifier = Modifier
                        .padding(top = 6.dp)
                        .fillMaxWidth()
                        .padding(10.dp)
                        .testId("unableToSignInTextView"),
                    textColor = darkGreyColor
                )
            }

            // The message is resolved here and passed in as a plain String, so
            // InvalidEmailOrPhoneText only deals with annotation and click handling.
            if (uiState.value.isInvalidPhoneOrEmailVisible) {
                InvalidEmailOrPhoneText(
                    listener = listener,
                    errorMessage = stringResource(
                        id = R.string.invalid_email_phone
                    )
                )
            }

            // Sign-in options are driven by a separate flow and listener, so their visibility is
            // independent of every flag in OTPLoginUiState.
            if (signInOptionsUiState.value.isFragmentSignInOptionsVisible) {
                SignInOptionsScreen(
                    signInOptionsUiState.value,
                    listener = signInOptionsListener
                )
            }

        }
    }

    // The snackbar is placed after the toolbar screen, so it is laid over the content. Its text
    // comes from uiState.snackbarMessage while its visibility comes from showSnackBarState, so the
    // view model must update both. Tapping OK calls showHideSnackBar(false), and the bar stays
    // until that flag reads false.
    if (otpLoginViewModel.showSnackBarState.value) {
        ShowSnackBar(
            uiState.value.snackbarMessage,
            dismissActionModifier = Modifier.fillMaxWidth()
                .padding(end = 15.dp)
                .testId("snackbarDismissActionText")
                .noRippleClick(
                    onClick = {
                        otpLoginViewModel.showHideSnackBar(false)
                    }
                )
        )
    }
}

@Composable
fun ShowSnackBar(
    message: String,
    dismissActionModifier: Modifier,

) {
    // The full-size Box with BottomCenter alignment pins the snackbar to the bottom edge whatever
    // is drawn above it.
    Box(
        modifier = Modifier
            .testId("snackbar")
            .fillMaxSize(),
        contentAlignment = Alignment.BottomCenter
    ) {
        // The dismiss action is a plain Text that gets its click and layout from
        // dismissActionModifier. Its label is read through LocalContext.getString rather than
        // stringResource.
        CustomSnackBar(
            message,
            modifier = Modifier
                .fillMaxWidth()
                .padding(5.dp)
                .testId("snackbarText")
                .align(Alignment.BottomCenter),
            dismissAction = {
                Text(
                    text = LocalContext.current.getString(R.string.sso_button_ok),
                    modifier = dismissActionModifier,
                    textAlign = TextAlign.End
                )
            },
            shape = SnackbarDefaults.shape,
            containerColor = SnackbarDefaults.color,
            contentColor = SnackbarDefaults.contentColor
        )
    }
}


@Preview
@Composable
fun OPTLoginPreviewScreen() {
    // Both listeners are null, so every callback in the preview does nothing. The view model is
    // still obtained through the default hiltViewModel().
    LaunchOTPLoginScreen(null, null)
}

@Composable
fun PhoneOrEmailEditText(
    uiState: OTPLoginUiState,
    listener: OTPLoginListener?
) {
    val modifier = Modifier
        .padding(top = 24.dp)
        .fillMaxWidth()
        .height(50.dp)
        .background(colorOnPrimary)
        .padding(
            start = 18.dp,
            end = 3.dp
        )
        .testId("phoneOrEmailEditText")

    val value = uiState.editPhoneOrEmailNumber.toString()
    // Transparent container and indicator colors remove the underline and let the colorOnPrimary
    // background from the modifier show through. Black disabled text keeps the value readable
    // while editing is locked.
    val colors = TextFieldDefaults.colors(
        disabledTextColor = Color.Black,
        focusedContainerColor = Color.Transparent,
        unfocusedContainerColor = Color.Transparent,
        disabledContainerColor = Color.Transparent,
        focusedIndicatorColor = Color.Transparent,
        unfocusedIndicatorColor = Color.Transparent,
        disabledIndicatorColor = Color.Transparent,
    )
    val hint: @Composable (() -> Unit)? = {
        customTextView(
            text = stringResource(id = R.string.enter_email_or_phone),
            textColor = colorGrey4,
            textAlign = TextAlign.Start,
        )
    }
    val isSingleLine = true
    // The Email keyboard type is used for both phone numbers and emails. ImeAction.Done is the
    // only IME action offered.
    val keyBoardOptions =
        KeyboardOptions(
            keyboardType = KeyboardType.Email,
            imeAction = ImeAction.Done
        )
    // When isEditPhoneOrEmailEnabled is false the field is shown but cannot be edited.
    val enabled = uiState.isEditPhoneOrEmailEnabled
    val textStyle: TextStyle = AppTypography().caption
    val paddingValues: PaddingValues =
        PaddingValues(
            start = 0.dp,
            top = 0.dp,
            bottom = 8.dp
        )

    // Because value comes from the state, an edit the listener does not pass on through a state
    // update never appears in the field.
    CustomTextField(
        value = value,
        onValueChange = { enteredValue ->
            if (enteredValue.length <= uiState.maxCharacterAllowedForPhoneOrEmail) {
                // Edits longer than maxCharacterAllowedForPhoneOrEmail are dropped whole, not
                // truncated. With a limit of 10, typing an 11th character, or pasting 15
                // characters, leaves the field at its previous text.
                listener?.onPhoneNumberOrEmailEntered(enteredValue)

            }
        },
        modifier = modifier,
        padding = paddingValues,
        enabled = enabled,
        textStyle = textStyle,
        hintText = hint,
        keyboardOptions = keyBoardOptions,
        singleLine = isSingleLine,
        colors = colors
    )

}


/**
 * focusManager defaults to the ambient LocalFocusManager but can be passed in, for example from a
 * test.
 */
@Composable
fun OTPOrPasswordEditTextField(
    uiState: OTPLoginUiState,
    listener: OTPLoginListener?,
    focusManager: FocusManager = LocalFocusManager.current
) {

    val modifier = Modifier
        .clearFocusOnKeyboardDismiss(focusManager)
        .fillMaxWidth()
        .height(50.dp)
        .padding(top = 1.dp)
        .background(colorOnPrimary)
        .padding(
            start = 18.dp,
            end = 3.dp
        ).testId("otpOrPasswordEditText")

    val value = uiState.otpOrPasswordTextValue.toString()
    val colors = TextFieldDefaults.colors(
        disabledTextColor = Color.Black,
        focusedContainerColor = Color.Transparent,
        unfocusedContainerColor = Color.Transparent,
        disabledContainerColor = Color.Transparent,
        focusedIndicatorColor = Color.Transparent,
        unfocusedIndicatorColor = Color.Transparent,
        disabledIndicatorColor = Color.Transparent,
    )
    // The hint text comes from the state, so one field can prompt for either an OTP or a password.
    val hint: @Composable (() -> Unit)? = {
        customTextView(
            text = uiState.otpOrPasswordHintText,
            textColor = colorGrey4,
            textAlign = TextAlign.Start,
        )
    }
    // The eye button and the resend text share the trailing slot. If both flags are true, both are
    // drawn. The let plus == true test treats a null flag as false.
    val trailingIcon: @Composable (() -> Unit) = {
        uiState.isPasswordEyeButtonVisible.let {
            if (it == true) {
                // The click passes the negation of the current isPasswordVisible. The icon only
                // changes after the state flips that flag.
                IconButton(
                    onClick = { listener?.onPasswordEyeButtonClicked(!uiState.isPasswordVisible) },
                    content = {
                        Icon(
                            painter = painterResource(
                                id = if (uiState.isPasswordVisible) R.drawable.ic_password_visible
                                else R.drawable.ic_password_hidden
                            ),
                            contentDescription = null
                        )
                    }
                )
            }
        }
        uiState.isResendOTPTextVisible.let {
            if (it == true) {

                customTextView(
                    text = stringResource(id = R.string.resend_OTP),
                    textColor = colorBlack,
                    textAlign = TextAlign.End,
                    fontSize = 13.sp,
                    fontWeight = FontWeight.SemiBold,
                    modifier = Modifier.noRippleClick(
                        onClick = { listener?.onResendOtpClicked() }
                    )
                )

            }
        }

    }
    val isSingleLine = true
    // Masking applies only when the eye button is shown and the password is hidden. For example,
    // eye visible with isPasswordVisible false gives PasswordVisualTransformation, while an OTP
    // entry with no eye button is always shown in clear.
    val isVisualTransformation: VisualTransformation =
        uiState.isPasswordEyeButtonVisible.let {
            if (it == true) {
                if (uiState.isPasswordVisible) VisualTransformation.None else PasswordVisualTransformation()
            } else VisualTransformation.None
        }
    // keyboardType!! throws if the state leaves keyboardType null while this field is composed.
    val keyBoardOptions =
        KeyboardOptions(
            keyboardType = uiState.keyboardType!!,
            imeAction = ImeAction.Done
        )
    val textStyle: TextStyle = AppTypography().caption
    val paddingValues: PaddingValues =
        PaddingValues(
            start = 0.dp,
            top = 0.dp,
            bottom = 8.dp
        )

    // No enabled argument is passed, so unlike the phone or email field this one stays editable
    // under CustomTextField's default.
    CustomTextField(
        value = value,
        onValueChange = { enteredValue ->
            if (enteredValue.length <= uiState.maxCharacterAllowedForOTPOrPassword) {
                // The same drop-whole rule applies here with maxCharacterAllowedForOTPOrPassword.
                // With a limit of 6, a seventh digit is ignored.
                listener?.onOTPOrPasswordEntered(enteredValue)
            }
        },
        modifier = modifier,
        padding = paddingValues,
        textStyle = textStyle,
        hintText = hint,
        trailingIcon = trailingIcon,
        visualTransformation = isVisualTransformation,
        keyboardOptions = keyBoardOptions,
        singleLine = isSingleLine,
        colors = colors
    )

}

@Composable
fun OTPAutoCaptureLayout() {
    // This row is a non-interactive indicator: a spinner plus a label, shown while
    // isLoginOtpAutoCaptureVisible is true.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 8.dp)
            .testId("otpAutoCaptureLayout"),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        CircularProgressIndicator(
            modifier = Modifier
                .width(24.dp)
                .height(24.dp)
        )
        Text(
            text = stringResource(id = R.string.auto_reading_otp),
            color = signInOptionTextColor,
            modifier = Modifier.padding(horizontal = 8.dp)
        )
    }
}

@Composable
fun OTPTimerText(uiState: OTPLoginUiState) {
    // The note and the timer value are styled with different colors. Both orderings are built on
    // every composition and one is chosen below.
    val phraseWithHighlight = buildAnnotatedString {
        withStyle(style = SpanStyle(color = colorPrimary)) {
            append(stringResource(id = R.string.otp_valid_note))
        }
        append(" ")
        withStyle(style = SpanStyle(color = colorSecondary)) {
            append(uiState.otpTimerText)
        }
    }
    // phraseWithHighlightTamil reverses the order, putting the timer value before the note.
    val phraseWithHighlightTamil = buildAnnotatedString {
        withStyle(style = SpanStyle(color = colorSecondary)) {
            append(uiState.otpTimerText)
        }
        append(" ")
        withStyle(style = SpanStyle(color = colorPrimary)) {
            append(stringResource(id = R.string.otp_valid_note))
        }
    }

    // The locale's string form is compared exactly to "en". Any other string, including a
    // region-qualified one such as "en_US", selects phraseWithHighlightTamil.
    val selectedChoice =
        if (LocaleManager.getCurrentLocale().toString() == "en") phraseWithHighlight else phraseWithHighlightTamil
    Text(
        text = selectedChoice,
        modifier = Modifier
            .padding(8.dp)
            .fillMaxWidth()
            .testId("otpTimerTextView"),
        fontSize = 14.sp,
        textAlign = TextAlign.Center

    )

}

@Composable
fun ProceedButton(uiState: OTPLoginUiState, listener: OTPLoginListener?, modifier: Modifier) {
    // The scope is used only by the label's tap handler to launch the listener call.
    val scope = rememberCoroutineScope()

    // The same enabled flag controls both the Button and the label's tap handler, so a disabled
    // button ignores taps on either.
    val enabled = uiState.isOTPButtonNextEnable
    val colors = ButtonDefaults.buttonColors(containerColor = colorPrimary)

    Button(
        onClick = { listener?.onOtpNextButtonClicked() },
        modifier = modifier,
        enabled = enabled,
        colors = colors
    ) {
        // otpButtonNextText must be non-null whenever the button is visible, or the !! throws.
        // Taps on the label are taken by detectTapGestures and, while the button is enabled, call
        // the same listener from scope.
        Text(
            text = uiState.otpButtonNextText!!, modifier = Modifier.pointerInput(enabled) {
                // pointerInput is keyed on enabled, so the gesture detector restarts when enabled
                // changes and its closure sees the current value.
                detectTapGestures {
                    if (enabled) scope.launch {
                        listener?.onOtpNextButtonClicked()
                    }
                }
            }
        )
    }


}

@Composable
fun InvalidEmailOrPhoneText(
    listener: OTPLoginListener?,
    errorMessage: String
) {
    // The error message is a separate span before a line break. Only the sign-up phrase is placed
    // inside the "signUpText" annotation.
    val annotatedString = buildAnnotatedString {
        withStyle(style = SpanStyle(color = disconnectAudioColor)) {
            append(errorMessage)
        }
        append("\n")
        pushStringAnnotation(
            tag = "signUpText",
            annotation = "signUpText"
        )
        withStyle(style = SpanStyle(color = colorRed, textDecoration = TextDecoration.Underline)) {
            append(stringResource(id = R.string.click_here_to_sign_up))
        }
        // pop() closes the annotation pushed above, so nothing appended later would be treated as
        // the sign-up link.
        pop()
    }
    // ClickableText reports the character offset that was tapped, and the click handler maps it
    // back to annotations.
    ClickableText(
        modifier = Modifier
            .padding(
                start = 10.dp,
                end = 10.dp,
                top = 6.dp
            )
            .testId("invalidPhoneOrEmailText"),
        text = annotatedString,
        style = TextStyle(
            fontSize = 14.sp,
            fontFamily = muktaFontType,
            textAlign = TextAlign.Center
        ),
        onClick = { offset ->
            annotatedString.getStringAnnotations(
                tag = "signUpText",
                start = offset,
                end = offset
            ).firstOrNull()?.let {
                listener?.onSignUpTextClicked()
            }
        }
    )
}

/**
 * customTextView is a shared text helper used for hints and links. It fixes the font family to
 * muktaFontType and defaults to centered, 14 sp, Light text, and each call site overrides only
 * what it needs.
 */
@Composable
fun customTextView(
    text: String,
    modifier: Modifier = Modifier,
    textColor: Color,
    textAlign: TextAlign = TextAlign.Center,
    fontSize: TextUnit = 14.sp,
    fontWeight: FontWeight? = FontWeight.Light
) {
    Text(
        text = text,
        modifier = modifier,
        color = textColor,
        fontSize = fontSize,
        fontWeight = fontWeight,
        fontFamily = muktaFontType,
        textAlign = textAlign
    )
}

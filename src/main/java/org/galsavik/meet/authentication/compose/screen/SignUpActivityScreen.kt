/*
 * Builds the Compose sign-up screens: a shared single-line text field with an optional resend-OTP
 * label and error tooltip, a form for first name, last name, email or phone and terms, an OTP
 * entry layout, and the screen that hosts them. LaunchSignUpScreen collects two state flows from
 * AuthenticationViewModel and passes the resulting SignUpUiState down. Each section is shown or
 * hidden by flags in that state. Typed text, checkbox changes and clicks are not applied locally;
 * they go to SignUpListener, so every field shows only what the state holds. Null listeners turn
 * every callback into a no-op.
 */
package org.galsavik.meet.authentication.compose.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.galsavik.meet.lite.R
import com.skydoves.balloon.ArrowOrientationRules
import com.skydoves.balloon.overlay.BalloonOverlayAnimation
import org.galsavik.meet.authentication.compose.listener.SignInOptionsListener
import org.galsavik.meet.authentication.compose.listener.SignUpListener
import org.galsavik.meet.authentication.model.SignInOptionsUiState
import org.galsavik.meet.authentication.model.SignUpUiState
import org.galsavik.meet.authentication.viewmodels.AuthenticationViewModel
import org.galsavik.meet.libraries.compose_core_ui.AppTypography
import org.galsavik.meet.libraries.compose_core_ui.colorBlack
import org.galsavik.meet.libraries.compose_core_ui.colorGrey4
import org.galsavik.meet.libraries.compose_core_ui.colorOnPrimary
import org.galsavik.meet.libraries.compose_core_ui.colorPrimary
import org.galsavik.meet.libraries.compose_core_ui.compose.enableTestTag
import org.galsavik.meet.libraries.compose_core_ui.compose.noRippleClick
import org.galsavik.meet.libraries.compose_core_ui.compose.screen.CustomTextField
import org.galsavik.meet.libraries.compose_core_ui.compose.screen.LorlaNiaWhiteToolbarScreen
import org.galsavik.meet.libraries.compose_core_ui.compose.testId
import org.galsavik.meet.libraries.compose_core_ui.muktaFontType
import org.galsavik.meet.libraries.compose_core_ui.signupBackground
import org.galsavik.meet.libraries.compose_core_ui.termsAndConditionTextColor
import com.skydoves.balloon.compose.rememberBalloonBuilder
import com.skydoves.balloon.compose.Balloon
import com.skydoves.balloon.BalloonSizeSpec

/**
 * Shared field for the sign-up and OTP layouts. The onClick parameter is passed as
 * CustomTextField's second positional argument and receives the typed text, so it acts as the
 * change callback. With onClick left null, typed text goes nowhere. A null errorMessage is shown
 * as empty text through orEmpty.
 */
@Composable
fun CommonUserDetailsEditText(
    currentEditTextValue: String,
    errorMessage: String? = "",
    testTag: String,
    placeholderText: Int,
    imeAction: ImeAction = ImeAction.Next,
    inputType: KeyboardType = KeyboardType.Text,
    isEditTextEnable: Boolean = true,
    isResendTextVisible: Boolean = false,
    isError: Boolean = false,
    onClick: ((String) -> Unit)? = null,
    onResendButtonClick: (() -> Unit)? = null
) {
    // Tooltip style used to show the error message under the field
    val builder = rememberBalloonBuilder {
        setWidth(BalloonSizeSpec.WRAP)
        setHeight(BalloonSizeSpec.WRAP)
        // Touching outside the tooltip dismisses it, as a click on it does at the end of this
        // builder. Either way it stays hidden until the effect below runs again.
        setDismissWhenTouchOutside(true)
        setArrowSize(10)
        setArrowOrientationRules(ArrowOrientationRules.ALIGN_ANCHOR)
        // The popup window is not focusable, so it does not take focus from the text field beneath
        // it.
        setFocusable(false)
        setPadding(10)
        setCornerRadius(8f)
        setBackgroundColorResource(R.color.black)
        setIsVisibleOverlay(true)
        setOverlayColorResource(R.color.overlay)
        setOverlayPaddingResource(R.dimen.dp_0)
        setBalloonOverlayAnimation(BalloonOverlayAnimation.NONE)
        setCircularDuration(0L)
        setDismissWhenClicked(true)
    }
    // Base modifier shared by every field; each call appends its own testId, so tests can tell the
    // fields apart.
    val signUpUserDetailEditTextModifier = Modifier
        .fillMaxWidth()
        .height(50.dp)
        .background(colorOnPrimary)

    // The lambda forwards the raw text unchanged. Length limits are enforced by the callers before
    // they notify the listener.
    CustomTextField(
        currentEditTextValue,
        { onClick?.invoke(it) },
        modifier = signUpUserDetailEditTextModifier.testId(testTag),
        textFieldArrangement = PaddingValues(18.dp, 0.dp, 3.dp, 8.dp),
        enable = isEditTextEnable,
        textStyle = AppTypography().caption,
        placeholderText = {
            customTextView(
                text = stringResource(placeholderText),
                textColor = colorGrey4,
                textAlign = TextAlign.Start,
                fontWeight = FontWeight.Medium
            )
        },
        balloonContent = {
            if (isResendTextVisible) {
                // Placed in the balloonContent slot, next to the field. A tap calls
                // onResendButtonClick without a ripple, and nothing happens when that callback is
                // null.
                customTextView(
                    text = stringResource(R.string.resend_OTP),
                    modifier = Modifier.noRippleClick(onClick = { onResendButtonClick?.invoke() }),
                    textColor = colorBlack,
                    textAlign = TextAlign.End,
                    fontSize = 13.sp,
                    fontWeight = FontWeight.SemiBold
                )
            }
            if (isError) {
                // Composed only while isError is true, so clearing the flag removes the tooltip
                // from composition entirely.
                Balloon(
                    modifier = Modifier,
                    builder = builder,
                    key = null,
                    balloonContent = {
                        Text(
                            text = errorMessage.orEmpty(),
                            color = Color.White,
                            fontSize = 13.sp,
                            textAlign = TextAlign.Start
                        )
                    },
                    content = { balloonWindow ->
                        Spacer(Modifier.height(1.dp))
                        LaunchedEffect(errorMessage) {
                            // Keyed on errorMessage, so the tooltip is shown on entering
                            // composition and again only when the message text changes. After the
                            // user dismisses it, the same message does not bring it back until the
                            // text changes or isError goes false and then true again.
                            balloonWindow.showAlignBottom()
                        }
                    }
                )
            }
        },
        colors = TextFieldDefaults.colors(
            disabledTextColor = Color.Black,
            focusedContainerColor = Color.Transparent,
            unfocusedContainerColor = Color.Transparent,
            disabledContainerColor = Color.Transparent,
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent,
            disabledIndicatorColor = Color.Transparent
        ),
        keyboardOptions = KeyboardOptions(
            capitalization = KeyboardCapitalization.Words,
            keyboardType = inputType,
            imeAction = imeAction
        ),
        singleLine = true,
    )
}

@Composable
fun LaunchSignUpScreen(
    signUpListener: SignUpListener?,
    signInOptionsListener: SignInOptionsListener?,
    signUpViewModel: AuthenticationViewModel = hiltViewModel()
) {
    // Both flows are collected with lifecycle awareness, so collection stops while the screen is
    // below the started state. The value is read again on every recomposition.
    val signUpUiState: SignUpUiState = signUpViewModel.signUpUiStateFlow.collectAsStateWithLifecycle().value
    val signInOptionsUiState: SignInOptionsUiState =
        signUpViewModel.signInOptionsUiStateFlow.collectAsStateWithLifecycle().value
    // The toolbar's back navigation calls onBackPressed on the listener. With a null listener the
    // click does nothing.
    LorlaNiaWhiteToolbarScreen(
        title = R.string.sign_up,
        titleTextAlignment = TextAlign.Center,
        navigationClick = { signUpListener?.onBackPressed() },
        content = {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(signupBackground)
                    .enableTestTag(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Spacer(Modifier.height(24.dp))
                // The section flags are checked independently, so several sections can show at
                // once. They stack in this order: form, OTP, auto-capture.
                if (signUpUiState.isSignUpLayoutVisible) {
                    SignUpLayout(signUpUiState, signUpListener = signUpListener)
                }
                if (signUpUiState.isAfterSubmitOtpLayoutVisible) {
                    OTPLayout(signUpUiState, signUpListener)
                }
                if (signUpUiState.isSignUpOtpAutoCaptureVisible) {
                    OTPAutoCaptureLayout()
                }

                // Visibility and the enabled state come from separate flags, so the button can
                // appear while it is disabled.
                if (signUpUiState.isNextButtonVisible) {
                    Button(
                        onClick = { signUpListener?.onNextButtonClicked() },
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 16.dp, top = 20.dp, end = 16.dp)
                            .testId("next_button"),
                        enabled = signUpUiState.isNextButtonEnable,
                        colors = ButtonDefaults.buttonColors(colorPrimary)
                    ) {
                        Text(
                            stringResource(com.galsavik.meet.lite.R.string.next_button),
                            fontSize = 16.sp,
                            color = Color.White
                        )
                    }
                }
                // Sign-in options are always shown below the sign-up content, whatever the section
                // flags say.
                SignInOptionsScreen(signInOptionsUiState, signInOptionsListener)
            }
        },
    )

    // Delegating with by reads a Compose state, so a change to showSnackBarState recomposes this
    // screen. The message text comes from signUpUiState instead.
    val showSnackBar by signUpViewModel.showSnackBarState
    if (showSnackBar) {
        ShowSnackBar(
            message = signUpUiState.snackBarMessage,
            dismissActionModifier = Modifier
                .fillMaxWidth()
                .padding(end = 15.dp)
                .testId("snackbarDismissActionText")
                .noRippleClick(onClick = { signUpViewModel.showHideSnackBar(false) }),
        )
    }
}

@Preview
@Composable
fun LaunchSignUpScreenPreview() {
    // Passes null for both listeners, so every click and text change in the preview is ignored.
    LaunchSignUpScreen(signInOptionsListener = null, signUpListener = null)
}

/**
 * Shows the email or phone already entered as a read-only field, followed by the OTP input.
 */
@Composable
fun OTPLayout(
    signUpUiState: SignUpUiState,
    signUpListener: SignUpListener?
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(signupBackground),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Disabled and given no onClick, so this field only displays editSignupEmailOrPhone.
        CommonUserDetailsEditText(
            currentEditTextValue = signUpUiState.editSignupEmailOrPhone,
            testTag = "entered_phone",
            placeholderText = R.string.enter_email,
            isEditTextEnable = false
        )

        Spacer(Modifier.height(1.dp))
        // The Done IME action and phone keyboard are used here because this is the last field of
        // the layout.
        CommonUserDetailsEditText(
            currentEditTextValue = signUpUiState.otpBox,
            testTag = "otp_box",
            placeholderText = R.string.placeholder_otp,
            imeAction = ImeAction.Done,
            inputType = KeyboardType.Phone,
            isResendTextVisible = true,
            onClick = {
                if (it.length <= 6) {
                    // Text longer than 6 characters is dropped. For example, typing a seventh
                    // digit after 123456 gives length 7, so nothing is forwarded and otpBox keeps
                    // 123456.
                    signUpListener?.onOtpEntered(it)
                }
            },
            onResendButtonClick = {
                signUpListener?.onResendOTPClicked()
            }
        )
    }
}

/**
 * Emits a Column and then a Row with no wrapping root. Both become siblings inside the caller's
 * Column, which places the terms row below the three fields.
 */
@Composable
fun SignUpLayout(
    signUpUiState: SignUpUiState,
    signUpListener: SignUpListener?
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(signupBackground),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // All three fields receive the same errorMessage. Only the per-field isError flag decides
        // which field shows it, so if two flags are set, both tooltips show the same text.
        CommonUserDetailsEditText(
            currentEditTextValue = signUpUiState.editSignupFirstname,
            errorMessage = signUpUiState.errorMessage,
            testTag = "edit_signup_firstname",
            placeholderText = R.string.signup_firstname,
            isError = signUpUiState.isErrorInFirstName,
            onClick = {
                if (it.length <= signUpUiState.nameLimit) {
                    // Input longer than nameLimit is ignored. With nameLimit 20, a 21-character
                    // value never reaches the listener, and the field keeps its previous state
                    // value.
                    signUpListener?.onFirstNameEntered(it)
                }
            }
        )
        Spacer(Modifier.height(1.dp))
        CommonUserDetailsEditText(
            currentEditTextValue = signUpUiState.editSignupLastname,
            errorMessage = signUpUiState.errorMessage,
            testTag = "edit_signup_lastname",
            placeholderText = R.string.signup_lastname,
            isError = signUpUiState.isErrorInLastName,
            onClick = {
                if (it.length <= signUpUiState.nameLimit) {
                    // Same length rule as the first name, using the shared nameLimit.
                    signUpListener?.onLastNameEntered(it)
                }
            }
        )
        Spacer(Modifier.height(1.dp))
        CommonUserDetailsEditText(
            currentEditTextValue = signUpUiState.editSignupEmailOrPhone,
            errorMessage = signUpUiState.errorMessage,
            testTag = "edit_signup_phone",
            placeholderText = R.string.enter_email,
            imeAction = ImeAction.Done,
            inputType = KeyboardType.Email,
            isError = signUpUiState.isErrorInEmail,
            onClick = {
                if (it.length <= signUpUiState.maxCharacterAllowedForPhoneOrEmail) {
                    // Uses a separate limit, maxCharacterAllowedForPhoneOrEmail. Longer input is
                    // ignored in the same way as the name fields.
                    signUpListener?.onPhoneOrEmailEntered(it)
                }
            }
        )
    }
    Row(
        modifier = Modifier
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // The checked state comes only from signUpUiState. The new value is forwarded instead of
        // being applied locally, so the box changes only after the state does.
        Checkbox(
            modifier = Modifier.testId("signup_check"),
            checked = signUpUiState.isTermsAndConditionCheck,
            onCheckedChange = {
                signUpListener?.onTermsAndConditionCheckboxClicked(it)
            },
        )
        TermsAndConditionCheck(signUpListener)
    }
}

@Composable
fun TermsAndConditionCheck(signUpListener: SignUpListener?) {
    // Builds the sentence as a plain prefix plus a styled link part. Only the link part carries an
    // annotation.
    val termsAndCondition = buildAnnotatedString {
        withStyle(
            style = SpanStyle(
                color = colorBlack
            )
        ) {
            // The trailing space keeps the prefix from running into the link text.
            append(stringResource(R.string.checkbox_agree_tc) + " ")
        }
        // Tag and value are both termsAndCondition. The annotation spans only the text appended
        // before pop, so it covers just the link words.
        pushStringAnnotation("termsAndCondition", "termsAndCondition")
        withStyle(
            style = SpanStyle(
                color = termsAndConditionTextColor,
                fontWeight = FontWeight.Bold,
                textDecoration = TextDecoration.Underline
            )
        ) {
            append(stringResource(R.string.terms_and_conditions))
        }
        pop()
    }
    ClickableText(
        modifier = Modifier.testId("signup_termscondition"),
        text = termsAndCondition,
        style = TextStyle(
            fontSize = 14.sp,
            fontFamily = muktaFontType,
            textAlign = TextAlign.Center,
        ),
        onClick = { offset ->
            val annotations = termsAndCondition.getStringAnnotations(
                "termsAndCondition",
                offset,
                offset
            )
            if (annotations.firstOrNull() != null) {
                // Fires only when the tapped character lies inside the annotated link range. With
                // a null listener the tap is ignored.
                signUpListener?.onTermsAndConditionLinkClicked()
            }
        }
    )
}

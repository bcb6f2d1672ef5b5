/*
 * Holds the values for a phone-or-email login form with an OTP or password field: field text,
 * character limits, visibility and enable flags, keyboard type, countdown label and snackbar
 * message.
 */
package org.galsavik.meet.authentication.model

import androidx.compose.ui.text.input.KeyboardType

/**
 * Defaults give the starting form: phone-or-email field enabled, OTP layout and timer hidden, Next
 * button shown but disabled, timer at 15:00. Only snackbarMessage is var, so other fields change
 * through copy(); keyboardType and two visibility flags default to null, which is a third state
 * beside true and false.
 */
data class OTPLoginUiState(
    val isReconnectingTextVisible: Boolean = false,
    val editPhoneOrEmailNumber: String? = "",
    val maxCharacterAllowedForPhoneOrEmail: Int = 50,
    val maxCharacterAllowedForOTPOrPassword: Int = 20,
    val isEditPhoneOrEmailEnabled: Boolean = true,
    val otpOrPasswordHintText: String = "",
    val otpOrPasswordTextValue: String? = "",
    val isPasswordVisible: Boolean = false,
    val isOTPTimerLayoutVisible: Boolean = false,
    val keyboardType: KeyboardType? = null,
    val isOtpLayoutVisible: Boolean = false,
    val otpButtonNextText: String? = "",
    val isOTPButtonNextEnable: Boolean = false,
    val isInvalidPhoneOrEmailVisible: Boolean = false,
    val invalidPhoneOrEmail: String = "",
    val isForgotPasswordTextVisible: Boolean = true,
    val isUnableToSignInSupportVisible: Boolean = false,
    val isPasswordEyeButtonVisible: Boolean? = null,
    val isResendOTPTextVisible: Boolean? = null,
    val otpTimerText: String = "15:00",
    val isOTPButtonNextVisible: Boolean = true,
    var snackbarMessage: String = "",
    val isLoginOtpAutoCaptureVisible: Boolean = false
)

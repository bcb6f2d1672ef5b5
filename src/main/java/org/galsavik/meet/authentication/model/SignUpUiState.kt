/*
 * Holds one snapshot of the sign-up screen: the entered name and contact fields, the terms
 * checkbox, the next button, the choice between the sign-up and OTP layouts, and per-field error
 * flags.
 */
package org.galsavik.meet.authentication.model

/**
 * The defaults give the starting form: empty inputs, the next button shown but disabled, the
 * sign-up layout visible and the OTP layout hidden. Only maxCharacterAllowedForPhoneOrEmail is a
 * var, so it can change in place.
 */
data class SignUpUiState(
    val nameLimit: Int = 50,
    val editSignupFirstname: String = "",
    val editSignupLastname: String = "",
    val editSignupEmailOrPhone: String = "",
    var maxCharacterAllowedForPhoneOrEmail: Int = 10,
    val isTermsAndConditionCheck: Boolean = false,
    val isNextButtonVisible: Boolean = true,
    val isNextButtonEnable: Boolean = false,
    val nextButtonText: String = "",
    val isSignUpLayoutVisible: Boolean = true,
    val isAfterSubmitOtpLayoutVisible: Boolean = false,
    val otpBox: String = "",
    val isSignUpOtpAutoCaptureVisible: Boolean = false,
    val snackBarMessage: String = "",
    val isErrorInFirstName: Boolean = false,
    val isErrorInLastName: Boolean = false,
    val isErrorInEmail: Boolean = false,
    val errorMessage: String = ""
)

package org.galsavik.meet.authentication.compose.listener

/** Callbacks of the OTP / password sign-in screen, implemented by OTPLoginActivity. */
interface OTPLoginListener {
    fun onBackArrowPressed()

    fun onPhoneNumberOrEmailEntered(phoneOrEmail: String)

    fun onOTPOrPasswordEntered(otpOrPasswordText: String)

    fun onForgotPasswordClicked()

    fun onResentOtpClicked()

    fun onOtpNextButtonClicked()

    /** Receives the visibility shown now; the implementation switches to the other one. */
    fun onHideUnHidePasswordClicked(isPasswordShowing: Boolean)

    fun onOTPNextButtonLongPressed()

    fun onSignUpTextClicked()

    /** The eye button passes the visibility to switch to, so the one shown now is its inverse. */
    fun onPasswordEyeButtonClicked(isPasswordVisible: Boolean) = onHideUnHidePasswordClicked(!isPasswordVisible)

    /** The resend text of the OTP field: the same action as onResentOtpClicked. */
    fun onResendOtpClicked() = onResentOtpClicked()
}

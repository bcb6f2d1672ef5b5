/*
 * Declares nine abstract callbacks with no default bodies, so an implementer must override all of
 * them. The field callbacks receive a String, and the terms checkbox receives a Boolean.
 */
package org.galsavik.meet.authentication.compose.listener

/** Callbacks of the sign-up screen, implemented by SignupActivity. */
interface SignUpListener {
    fun onBackPressed()

    fun onFirstNameEntered(firstName: String)

    fun onLastNameEntered(lastName: String)

    fun onPhoneOrEmailEntered(phoneOrEmail: String)

    fun onOtpEntered(otp: String)

    fun onResendOTPClicked()

    fun onTermsAndConditionCheckboxClicked(isCheck: Boolean)

    fun onTermsAndConditionLinkClicked()

    fun onNextButtonClicked()
}

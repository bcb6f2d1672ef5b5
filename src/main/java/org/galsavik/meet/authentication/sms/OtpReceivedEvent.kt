package org.galsavik.meet.authentication.sms

/**
 * OTP Received Event.
 *
 * @property otp OTP String.
 */
data class OtpReceivedEvent(val otp: String)

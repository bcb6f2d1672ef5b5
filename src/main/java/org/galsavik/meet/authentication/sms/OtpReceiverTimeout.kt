package org.galsavik.meet.authentication.sms

/**
 * OTP Receiver Timeout.
 *
 * @property message Error message.
 */
data class OtpReceiverTimeout(val message: String)

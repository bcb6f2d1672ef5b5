package org.galsavik.meet.authentication.sms

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.galsavik.meet.lite.R
import org.galsavik.meet.common.extensions.Extensions
import org.galsavik.meet.common.utilities.Log
import org.galsavik.meet.libraries.eventbus.EventBus

/**
 * BroadcastReceiver to handle incoming SMS messages and extract OTPs from them.
 * This class listens for SMS_RETRIEVED actions and processes the message if it matches the OTP pattern.
 */
class SmsReceiver : BroadcastReceiver() {
    companion object {
        const val TAG = "SmsReceiver" // Tag for logging
    }

    /**
     * Called when an SMS message is received.
     *
     * @param context The context in which the receiver is running.
     * @param intent The incoming intent containing message details.
     */
    override fun onReceive(context: Context, intent: Intent?) {
        // Check if the action of the intent is SMS_RETRIEVED
        if (SmsRetriever.SMS_RETRIEVED_ACTION == intent?.action) {
            // Retrieve extras from the intent
            val extras = intent.extras ?: return
            // Get the status of the SMS retrieval
            val status: Status = extras[SmsRetriever.EXTRA_STATUS] as Status? ?: return

            // Handle the status codes based on the result of the SMS retrieval
            when (status.statusCode) {
                // If the message text is missing or does not match the pattern, this returns
                // without publishing anything, so subscribers get neither an OTP nor a timeout.
                CommonStatusCodes.SUCCESS -> {
                    // Success: Extract the SMS message from the intent extras and parse it
                    val smsMessage =
                        extras.getString(SmsRetriever.EXTRA_SMS_MESSAGE) ?: return
                    // The localized otp_message_format string is compiled as a regex. It must
                    // contain at least one capture group, because group 1 is read as the OTP and
                    // reading it otherwise throws. Only the first match is used.
                    context.run {
                        // Get the format for the OTP message
                        val messageFormat = Extensions.getStringByLocale(this, R.string.otp_message_format)
                        // Use regex to find the OTP in the message
                        val matchResult = Regex(messageFormat).find(smsMessage) ?: return
                        // Extract the OTP from the matched result
                        val otp = matchResult.groupValues[1]
                        // Publish the received OTP event
                        EventBus.publish(OtpReceivedEvent(otp))
                    }
                }

                // This is published exactly like a failed start in SmsReader. Status codes other
                // than success and timeout are ignored.
                CommonStatusCodes.TIMEOUT -> {
                    // Timeout: Log the timeout and publish the timeout event
                    Log.e(TAG, "==> Auto Read Timeout")
                    EventBus.publish(OtpReceiverTimeout("SmsReceiver Timeout"))
                }

                else -> {
                    //nothing to do
                }
            }
        }
    }
}

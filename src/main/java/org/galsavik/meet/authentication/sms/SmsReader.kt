package org.galsavik.meet.authentication.sms

import android.content.Context
import com.google.android.gms.auth.api.phone.SmsRetriever
import javax.inject.Inject
import org.galsavik.meet.libraries.eventbus.EventBus

/**
 * Manages the listening of incoming SMS messages using the Google SMS Retriever API.
 * This class is responsible for initiating the listening process and handling successes or failures.
 *
 * @property activityContext The context of the activity, used to start the SMS listener.
 */
class SmsReader @Inject constructor(
    private val activityContext: Context
) {
    companion object {
        const val TAG = "SmsReader"
    }

    /**
     * Initiates the process of listening for incoming SMS messages.
     * It sets up a client and starts the SMS retrieval process.
     */
    fun initiate() {
        // Create a client for SMS retrieval and start listening
        val client = SmsRetriever.getClient(activityContext)
        // Starting the retriever only opens a listening window. The SMS itself arrives later as a
        // broadcast to SmsReceiver, not through this task.
        val task = client.startSmsRetriever()
        task.addOnSuccessListener {
            // Success: Intentionally empty, the message itself is delivered to SmsReceiver
        }
        // A failed start is published as the same timeout event the receiver sends, so subscribers
        // handle both cases through one path.
        task.addOnFailureListener {
            // Handle failure by publishing a timeout
            EventBus.publish(OtpReceiverTimeout("SmsReceiver Timeout"))
        }
    }
}

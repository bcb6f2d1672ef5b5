package org.galsavik.meet.authentication.sms

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The SMS Retriever stand-in brings an OTP message the way the OS does, once per started window. */
@RunWith(RobolectricTestRunner::class)
class SmsRetrieverStandInTest {

    private val received = mutableListOf<Intent>()
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            received.add(intent)
        }
    }

    private fun register(): Context {
        val app = RuntimeEnvironment.getApplication()
        // Registered as the app's manifest receiver is: exported, asking the sender for the SEND permission.
        app.registerReceiver(receiver, IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION), SmsRetriever.SEND_PERMISSION, null, Context.RECEIVER_EXPORTED)
        return app
    }

    @Test
    fun smsReachesTheAppOnlyAfterTheRetrieverStarted() {
        val app = register()
        val text = "<#> 123456 is your one time password to sign in. It is valid for 10 minutes."

        // No window open: nothing is delivered.
        assertEquals(0, SmsRetriever.deliver(text))

        SmsRetriever.getClient(app).startSmsRetriever()
        assertEquals(1, SmsRetriever.deliver(text))
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(1, received.size)
        val intent = received[0]
        assertEquals(SmsRetriever.SMS_RETRIEVED_ACTION, intent.action)
        val status = intent.extras!!.get(SmsRetriever.EXTRA_STATUS) as Status
        assertEquals(CommonStatusCodes.SUCCESS, status.statusCode)
        assertEquals(text, intent.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE))

        // The window closes with the message, as with the real retriever.
        assertEquals(0, SmsRetriever.deliver(text))
    }

    @Test
    fun timeoutEndsTheWindowWithoutAMessage() {
        val app = register()
        SmsRetriever.getClient(app).startSmsRetriever()
        assertEquals(1, SmsRetriever.timeout())
        shadowOf(Looper.getMainLooper()).idle()

        val status = received.single().extras!!.get(SmsRetriever.EXTRA_STATUS) as Status
        assertEquals(CommonStatusCodes.TIMEOUT, status.statusCode)
        assertNull(received.single().getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE))
    }
}

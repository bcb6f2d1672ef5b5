/*
 * Builds two full-screen, non-cancelable dialogs that send a meeting to the web. The incoming
 * dialog counts down five seconds and then opens the meeting URL in the default browser. The
 * outgoing dialog waits for the user to open an external application. Both dialogs inflate the
 * same binding and wire the click handlers defined below, and every redirect path sets the shared
 * redirectedToExternalBrowser flag. isMeetingWebOnlySupported decides whether the web path
 * applies, and buildMeetingUrlWithIdPass produces a URL carrying the meeting ID, PIN and media
 * flags.
 */
package org.galsavik.meet.websupportedmeetings.ui

import android.app.Dialog
import android.content.Context
import android.net.Uri
import android.os.CountDownTimer
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import com.galsavik.meet.lite.R
import app.databinding2.RedirectToWebDialogBinding
import org.galsavik.meet.common.constants.StringConstants
import org.galsavik.meet.common.extensions.Extensions
import org.galsavik.meet.common.extensions.openDefaultBrowser
import org.galsavik.meet.common.extensions.openExternalApplication
import org.galsavik.meet.common.extensions.setOnSingleClickListener
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager

object RedirectMeetingToWebDialog {

    private const val TAG = "RedirectToWebDialog"
    /**
     * Process-wide flag set to true by the countdown's onFinish and by both redirect click
     * handlers. Nothing here sets it back to false, so once any redirect has happened it stays
     * true for the life of the object.
     */
    var redirectedToExternalBrowser = false

    /**
     * Shows a dialog that opens the meeting in the default browser after a countdown
     * @param context Context of current activity
     * @param meetingUrl Url of the meeting to open
     * @return Dialog object
     */
    fun redirectToWebDialogForIncomingCallDialog(context: Context, meetingUrl: String): Dialog {
        val dialog = Dialog(context, R.style.full_screen_dialog)
        val binding = RedirectToWebDialogBinding.inflate(LayoutInflater.from(context))
        dialog.setContentView(binding.root)
        binding.titleText.text = context.getString(R.string.meeting_supported_in_web)
        binding.descriptionText.text = context.getString(R.string.redirection_to_web_description)
        Extensions.gone(binding.textDescription2)
        binding.btnYes.text = context.getString(R.string.continue_on_web)
        Extensions.visible(binding.btnYes)
        binding.btnYes.text = context.getString(R.string.continue_on_web)
        Extensions.visible(binding.btnYes)
        binding.btnYes.text = context.getString(R.string.continue_on_web)
        Extensions.visible(binding.btnYes)

        // Five-second countdown that ticks every second. onTick shows the remaining seconds
        // rounded up: with 4999 ms left, 4999 / 1000 + 1 = 5, and with 999 ms left it shows 1.
        val timer = object : CountDownTimer(5000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                binding.descriptionText.text = context.getString(R.string.redirection_to_web_description, (millisUntilFinished / 1000) +1 )
            }

            override fun onFinish() {
                Log.d(TAG, "Redirect to Web MeetingUrl $meetingUrl")
                context.openDefaultBrowser(meetingUrl)
                redirectedToExternalBrowser = true
            }
        }

        // Closing cancels the timer as well as the dialog; otherwise onFinish would still open the
        // browser after the dialog is gone.
        binding.imgClose.setOnSingleClickListener {
            cancelIncomingDialogOnClick(dialog, timer, it)
        }

        binding.btnYes.setOnSingleClickListener { redirectToWebOnClick(timer, binding, context, meetingUrl, it) }
        binding.btnYes.setOnSingleClickListener {
            redirectToWebOnTimerClick(timer, binding, context, meetingUrl, it)
        }

        // The countdown starts before the dialog is shown. Because setCancelable(false) blocks the
        // back key, the close icon and the button are the only ways to stop it.
        timer.start()

        binding.btnNo.visibility = View.GONE

        dialog.setCancelable(false)

        dialog.show()
        return dialog
    }

    fun redirectToWebDialogForOutGoingCallDialog(context: Context): Dialog {
        val dialog = Dialog(context, R.style.full_screen_dialog)
        val binding = RedirectToWebDialogBinding.inflate(LayoutInflater.from(context))
        dialog.setContentView(binding.root)
        binding.titleText.text = context.getString(R.string.meeting_supported_in_web)
        binding.descriptionText.text = context.getString(R.string.meeting_supported_on_web_only)
        binding.btnNo.text = context.getString(R.string.cancel)
        binding.btnYes.text = context.getString(R.string.call_from_web)

        binding.imgClose.setOnSingleClickListener {
            dismissOutgoingDialogOnClick(dialog, it)
        }

        binding.btnNo.setOnSingleClickListener { cancelOutgoingDialogOnClick(dialog, it) }

        binding.btnYes.setOnSingleClickListener { openExternalAppOnClick(context, it) }

        dialog.setCancelable(false)
        dialog.show()
        return dialog
    }

    /**
     * Returns true only when core SDK mode is off and the media engine matches one of the stored
     * web-supported engines, ignoring case. An empty RemoteMeetingMediaEngine falls back to the
     * stored engine, and a null stored set becomes empty, so the result is then false.
     */
    fun isMeetingWebOnlySupported(sharedPreferencesManager: SharedPreferencesManager, RemoteMeetingMediaEngine: String = ""): Boolean {
        val supportedSDKs = sharedPreferencesManager.getWebSupportedMediaEngines ?: emptySet()
        val mediaEngine = RemoteMeetingMediaEngine.ifEmpty {
            sharedPreferencesManager.getMediaEngine.orEmpty()
        }
        return !sharedPreferencesManager.isCoreSdk && supportedSDKs.any { sdk -> sdk.equals(mediaEngine, ignoreCase = true) }
    }

    /**
     * Opens StringConstants.NETWORK_BASE_URL in an external application rather than a
     * meeting-specific URL.
     */
    private fun openExternalAppOnClick(context: Context, view: View) {
        context.openExternalApplication(StringConstants.NETWORK_BASE_URL)
    }

    @JvmStatic
    fun cancelOutgoingDialogOnClick(dialog: Dialog, view: View) {
        dialog.cancel()
    }

    private fun cancelIncomingDialogOnClick(dialog: Dialog, timer: CountDownTimer, view: View) {
        dialog.cancel()
        timer.cancel()
    }

    @JvmStatic
    fun redirectToWebOnClick(timer: CountDownTimer, binding: RedirectToWebDialogBinding, context: Context, meetingUrl: String, view: View) {
        timer.cancel()
        binding.textDescription2.text = context.getString(R.string.redirected_to_web)
        context.openDefaultBrowser(meetingUrl)
        redirectedToExternalBrowser = true
    }

    @JvmStatic
    fun dismissOutgoingDialogOnClick(dialog: Dialog, view: View) {
        dialog.cancel()
    }

    /**
     * Same steps as redirectToWebOnClick: stop the countdown, show the redirected text, open the
     * URL and set the flag.
     */
    private fun redirectToWebOnTimerClick(timer: CountDownTimer, binding: RedirectToWebDialogBinding, context: Context, meetingUrl: String, view: View) {
        timer.cancel()
        binding.textDescription2.text = context.getString(R.string.redirected_to_web)
        context.openDefaultBrowser(meetingUrl)
        redirectedToExternalBrowser = true
    }

    /**
     * Each value is added through Uri.Builder, which encodes it, so a PIN containing characters
     * such as & or spaces stays inside its own parameter. isCamera and isMic are passed through
     * unchanged as strings.
     */
    fun buildMeetingUrlWithIdPass(meetingId: String, meetingPin: String, isCamera: String, isMic: String): String {
        val uriBuilder = Uri.parse("https://meetings.example/shortener").buildUpon()
            .appendQueryParameter("meetingId", meetingId)
        uriBuilder.appendQueryParameter("pwd", meetingPin)
        uriBuilder.appendQueryParameter("enableVideo", isCamera)
        uriBuilder.appendQueryParameter("enableMic", isMic)
        return uriBuilder.build().toString()
    }
}

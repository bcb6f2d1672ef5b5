package org.galsavik.meet.common.extensions

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import org.galsavik.meet.common.customview.CustomView
import org.galsavik.meet.libraries.logs.Logger
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager

private const val LOGOUT_TAG = "Logout"

/**
 * Ends the signed-in session on this device: the call flag and the stored session are cleared and
 * the app starts again from its launcher screen, which leads a signed-out user to sign in.
 * [message] is shown as a toast when [showMessage] is set; a [forced] logout (token expired,
 * account removed) is logged with its [error].
 */
fun Context.logout(
    sharedPreferencesManager: SharedPreferencesManager,
    forced: Boolean = false,
    message: String? = null,
    showMessage: Boolean = false,
    error: Throwable? = null
) {
    if (forced) {
        Logger.error(LOGOUT_TAG, "Forced logout: $message", error)
    }
    sharedPreferencesManager.setDirectDashBoard(false)
    sharedPreferencesManager.setInCallFlag(false)
    sharedPreferencesManager.clearSharedPref()
    // A forced logout is told on the introduction screen (its session-expired notice).
    if (forced) sharedPreferencesManager.setHasSessionExpired(true)
    if (showMessage && !message.isNullOrEmpty()) {
        CustomView.ShowShortToast(this, message)
    }
    packageManager.getLaunchIntentForPackage(packageName)?.let { launchIntent ->
        launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        if (forced) launchIntent.putExtra("force_logout_message", message)
        startActivity(launchIntent)
    }
}

/**
 * Opens the mail app for a "mailto:" link; [onExternalAppNotFound] runs when no app can take it.
 */
fun Context.openEmailApp(uri: String, onExternalAppNotFound: () -> Unit = {}) {
    try {
        startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse(uri)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    } catch (e: ActivityNotFoundException) {
        onExternalAppNotFound()
    }
}

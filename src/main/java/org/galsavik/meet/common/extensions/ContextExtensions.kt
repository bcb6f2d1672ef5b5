package org.galsavik.meet.common.extensions

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.ContextWrapper
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.provider.Settings
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import org.galsavik.meet.settings.model.VibrationType
import java.util.Locale

/**
 * The locale the app's resources are shown in.
 */
fun Context.currentLocale(): Locale {
    val locales = resources.configuration.locales
    return if (locales.isEmpty) Locale.getDefault() else locales[0]
}

fun Context.getCurrentLocale(): Locale = currentLocale()

/**
 * A string of the app's resources in the app's current locale.
 */
fun Context.getStringByLocale(@StringRes id: Int, vararg formatArgs: Any?): String {
    val configuration = Configuration(resources.configuration)
    configuration.setLocale(currentLocale())
    val localized = createConfigurationContext(configuration).resources
    return if (formatArgs.isEmpty()) localized.getString(id) else localized.getString(id, *formatArgs)
}

fun @receiver:ColorRes Int.getColor(context: Context): Int = ContextCompat.getColor(context, this)

/**
 * True when the active network reaches the internet.
 */
fun Context.isInternetAvailable(): Boolean {
    val connectivityManager =
        getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
    val network = connectivityManager.activeNetwork ?: return false
    val capabilities = connectivityManager.getNetworkCapabilities(network) ?: return false
    return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
}

// The plain form some callers use: isInternetAvailable(context).
@JvmName("isInternetAvailableFor")
fun isInternetAvailable(context: Context): Boolean = context.isInternetAvailable()

fun Context.readDataFromAssets(fileName: String): String =
    assets.open(fileName).bufferedReader().use { it.readText() }

/**
 * The AppCompatActivity behind this context, unwrapping ContextWrappers, or null.
 */
fun Context.getAppCompatActivity(): AppCompatActivity? {
    var current: Context? = this
    while (current is ContextWrapper) {
        if (current is AppCompatActivity) return current
        current = current.baseContext
    }
    return null
}

fun Context.openPlayStore() {
    try {
        startActivity(
            Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName"))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    } catch (e: ActivityNotFoundException) {
        openDefaultBrowser("https://play.google.com/store/apps/details?id=$packageName")
    }
}

/**
 * Opens [url] in the app that handles it; [onNotFound] runs when none does.
 */
fun Context.openExternalApplication(url: String, errorHandler: () -> Unit = {}, successHandler: () -> Unit = {}) {
    try {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        successHandler()
    } catch (e: ActivityNotFoundException) {
        errorHandler()
    }
}

fun Context.openDefaultBrowser(url: String) {
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        .addCategory(Intent.CATEGORY_BROWSABLE)
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    try {
        startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        e.printStackTrace()
    }
}

fun Context.openWhatsApp(number: String) =
    openExternalApplication("https://wa.me/${number.replaceAllWhiteSpaces().removePrefix("+")}")

fun Context.openAppSettings() {
    startActivity(
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    )
}

/**
 * Positive button of a permission dialog: opens the app's system settings.
 */
fun Context.openAppSettingsOnClick(dialog: DialogInterface?, which: Int) {
    dialog?.dismiss()
    if (which == DialogInterface.BUTTON_POSITIVE) openAppSettings()
}

/**
 * Explains why a permission is needed; the positive button runs [onAccept].
 */
fun Activity.showRequestPermissionRationaleDialog(@StringRes message: Int, onAccept: () -> Unit) {
    AlertDialog.Builder(this)
        .setMessage(message)
        .setPositiveButton(android.R.string.ok) { dialog, _ ->
            dialog.dismiss()
            onAccept()
        }
        .setNegativeButton(android.R.string.cancel) { dialog, _ -> dialog.dismiss() }
        .show()
}

fun Fragment.showRequestPermissionRationaleDialog(@StringRes message: Int, onAccept: () -> Unit) {
    activity?.showRequestPermissionRationaleDialog(message, onAccept)
}

/**
 * Vibration timings for a setting: off waits only, the others pulse longer as they grow.
 */
fun getVibrationPatternAccToType(type: VibrationType): LongArray = when (type) {
    VibrationType.LIGHT -> longArrayOf(0, 200, 1000)
    VibrationType.MEDIUM -> longArrayOf(0, 500, 1000)
    VibrationType.STRONG -> longArrayOf(0, 1000, 1000)
    VibrationType.OFF -> longArrayOf(0)
}

fun Vibrator.doVibrate(pattern: LongArray, repeat: Int) {
    if (pattern.size < 2) return
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        vibrate(VibrationEffect.createWaveform(pattern, repeat))
    } else {
        @Suppress("DEPRECATION")
        vibrate(pattern, repeat)
    }
}

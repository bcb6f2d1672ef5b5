package org.galsavik.meet.common.extensions

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.galsavik.meet.lite.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.galsavik.meet.common.ScreenShotCaptureManager
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager
import org.galsavik.meet.schedule.model.DecodeShortRoomDetails
import org.galsavik.meet.util.MaxLengthTextWatcher
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.UUID

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

/**
 * Disables (or enables again) this view and, for a group, every child in it.
 */
fun View.disableOrEnableView(disable: Boolean = true) {
    isEnabled = !disable
    alpha = if (disable) 0.5f else 1f
    if (this is ViewGroup) {
        for (i in 0 until childCount) getChildAt(i).disableOrEnableView(disable)
    }
}

fun Activity.hideKeyboard() {
    val view = currentFocus ?: window?.decorView ?: return
    (getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
        ?.hideSoftInputFromWindow(view.windowToken, 0)
}

fun Fragment.hideKeyboard() {
    val view = view ?: activity?.currentFocus ?: return
    (requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
        ?.hideSoftInputFromWindow(view.windowToken, 0)
}

/**
 * Blocks screenshots and screen recording of this window when the app's screen-capture setting
 * says so (see ScreenShotCaptureManager).
 */
fun Window?.disableScreenShot() {
    this ?: return
    val manager = ScreenShotCaptureManager.getInstance()
    if (manager != null) manager.disableScreenShot(this)
    else setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
}

/**
 * Dismisses the dialog after [delay] ms, if it is still added by then.
 */
fun DialogFragment.dismissWithDelay(delay: Long = 300L) {
    Handler(Looper.getMainLooper()).postDelayed({
        if (isAdded) dismissAllowingStateLoss()
    }, delay)
}

fun <T> List<T>.findIndexOf(item: T): Int = indexOf(item)

fun <T> MutableList<T>.removeWithCondition(condition: (T) -> Boolean) {
    val iterator = iterator()
    while (iterator.hasNext()) {
        if (condition(iterator.next())) iterator.remove()
    }
}

fun CoroutineScope.launchOnIO(block: suspend CoroutineScope.() -> Unit): Job =
    launch(Dispatchers.IO, block = block)

/**
 * Decodes the image at this uri scaled down so its longer side is at most [maxSize] pixels.
 */
fun Uri.compressInputImage(context: Context, maxSize: Int = 1024): Bitmap? {
    val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
    context.contentResolver.openInputStream(this)?.use { BitmapFactory.decodeStream(it, null, bounds) }
    var sample = 1
    while (bounds.outWidth / sample > maxSize || bounds.outHeight / sample > maxSize) sample *= 2
    val options = BitmapFactory.Options().apply { inSampleSize = sample }
    return context.contentResolver.openInputStream(this)?.use { BitmapFactory.decodeStream(it, null, options) }
}

fun EditText.addMaxLengthTextWatcher(listener: MaxLengthTextWatcher.TextChangeListener, maxLength: Int) {
    addTextChangedListener(MaxLengthTextWatcher(maxLength, listener))
}

/**
 * How many of the meeting's devices are not this one.
 */
fun getOtherDevicesCountInMeeting(deviceIds: List<String>?, selfDeviceId: String): Int =
    deviceIds?.count { it != selfDeviceId } ?: 0

/**
 * The live-stream platform of a room: "yt", "fb" or "custom" (later checks win), or "".
 */
fun getPlatformCode(details: DecodeShortRoomDetails): String {
    var code = ""
    if (details.ytlivestream?.streaming == true || details.ytlivestreamByLorlaniaId?.streaming == true) code = "yt"
    if (details.fblivestream?.streaming == true || details.fblivestreamByLorlaniaId?.streaming == true) code = "fb"
    if (details.customlivestream?.streaming == true || details.customlivestreamByLorlaniaId?.streaming == true) code = "custom"
    return code
}

/**
 * A guest on the core SDK: signed in with a guest token only.
 */
fun isCoreSDKEnabledForGuest(preferences: SharedPreferencesManager): Boolean =
    preferences.getGetJwtToken().isNotValidOrEmpty() && preferences.getGetGuestJwtToken().isValidAndNotEmpty()

fun randomString(length: Int = 8): String = UUID.randomUUID().toString().replace("-", "").take(length)

fun String?.getFullName(context: Context, preferences: SharedPreferencesManager?): String =
    if (this.isValidAndNotEmpty()) this!!.trim() else context.getString(R.string.default_user_name)

fun String?.capitalizeExt(locale: Locale): String? =
    this?.replaceFirstChar { if (it.isLowerCase()) it.titlecase(locale) else it.toString() }

fun String?.isEmptyString(): Boolean = this == null || this.trim().isEmpty()

// ---- dates ----

private const val DISPLAY_DATE = "EEE dd MMM, yyyy"
private const val API_DATE = "yyyy-MM-dd"

private fun parseDate(value: String, pattern: String): Date? =
    runCatching { SimpleDateFormat(pattern, Locale.getDefault()).parse(value) }.getOrNull()
        ?: runCatching { SimpleDateFormat(pattern, Locale.ENGLISH).parse(value) }.getOrNull()

private fun field(value: String, pattern: String, field: Int): String {
    val date = parseDate(value, pattern) ?: return "0"
    val calendar = Calendar.getInstance().apply { time = date }
    val result = calendar.get(field)
    return (if (field == Calendar.MONTH) result + 1 else result).toString()
}

/** Parts of a date shown as "EEE dd MMM, yyyy"; the month is 1-based. */
fun getYearFromDate(date: String): String = field(date, DISPLAY_DATE, Calendar.YEAR)
fun getMonthFromDate(date: String): String = field(date, DISPLAY_DATE, Calendar.MONTH)
fun getDayFromDate(date: String): String = field(date, DISPLAY_DATE, Calendar.DAY_OF_MONTH)

/** Parts of an end date as the backend sends it ("yyyy-MM-dd..."); the month is 1-based. */
fun getYearFromEndDate(date: String): String = field(date.take(10), API_DATE, Calendar.YEAR)
fun getMonthFromEndDate(date: String): String = field(date.take(10), API_DATE, Calendar.MONTH)
fun getDayFromEndDate(date: String): String = field(date.take(10), API_DATE, Calendar.DAY_OF_MONTH)

fun getCurrentDate(pattern: String = DISPLAY_DATE): String =
    SimpleDateFormat(pattern, Locale.getDefault()).format(Date())

fun getCurrentDay(context: Context): String =
    SimpleDateFormat("EEEE", context.getCurrentLocale()).format(Date())

/**
 * The date [months] months from now, formatted with [pattern].
 */
fun givenMonthLaterDate(months: Int, pattern: String = DISPLAY_DATE): String {
    val calendar = Calendar.getInstance().apply { add(Calendar.MONTH, months) }
    return SimpleDateFormat(pattern, Locale.getDefault()).format(calendar.time)
}

/**
 * True when [date] ("EEE dd MMM, yyyy") is the day [months] months from now.
 */
fun checkDateIsSame(date: String, months: Int): Boolean = date == givenMonthLaterDate(months)

fun Long.toCurrentDate(pattern: String = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"): String =
    SimpleDateFormat(pattern, Locale.ENGLISH).apply {
        if (pattern.endsWith("'Z'")) timeZone = java.util.TimeZone.getTimeZone("UTC")
    }.format(Date(this))

/**
 * Epoch millis of an ISO start time given in UTC.
 */
fun String.toCurrentDateTime(): Long {
    val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH)
    format.timeZone = java.util.TimeZone.getTimeZone("UTC")
    return runCatching { format.parse(this)?.time }.getOrNull() ?: 0L
}

fun String.getTimeDifferenceFromNow(): Long = toCurrentDateTime() - System.currentTimeMillis()

/**
 * The end date of a repeating meeting in the calendar's RRULE UNTIL form.
 */
fun formatEndDateForCalenderEvent(endDate: String): String {
    val date = parseDate(endDate.take(10), API_DATE) ?: return ""
    return SimpleDateFormat("yyyyMMdd'T'235959'Z'", Locale.ENGLISH).format(date)
}

/**
 * Frequency picker position to the backend's repeat value.
 */
fun Int.getNewRepeatValue(): String = when (this) {
    1 -> "daily"
    2 -> "weekly"
    3 -> "monthly"
    else -> "none"
}

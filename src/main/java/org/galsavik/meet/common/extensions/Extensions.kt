/*
 * Collects the app's shared view, text, date, device and preference helpers behind one object, so
 * Java code can call them as static methods. Each wrapper calls its extension through an import
 * alias. Inside the object, an unqualified call such as getCurrentDate(pattern) would resolve to
 * the object's own member with the same signature and call itself again; the alias always names
 * the top-level function. Most wrappers add nothing beyond that call and hold no state.
 */
package org.galsavik.meet.common.extensions

import android.app.Activity
import android.content.Context
import android.os.Vibrator
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.Group
import androidx.core.view.children
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.galsavik.meet.lite.R
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager
import org.galsavik.meet.schedule.model.DecodeShortRoomDetails
import org.galsavik.meet.settings.model.VibrationType
import org.galsavik.meet.util.MaxLengthTextWatcher
import java.util.Date
import java.util.Locale
import org.galsavik.meet.common.extensions.addMaxLengthTextWatcher as addMaxLengthTextWatcherTo
import org.galsavik.meet.common.extensions.capitalizeExt as capitalizeString
import org.galsavik.meet.common.extensions.disableScreenShot as disableWindowScreenShot
import org.galsavik.meet.common.extensions.dismissWithDelay as dismissDialogWithDelay
import org.galsavik.meet.common.extensions.doVibrate as vibrateWith
import org.galsavik.meet.common.extensions.formatEndDateForCalenderEvent as formatEndDate
import org.galsavik.meet.common.extensions.getAppCompatActivity as appCompatActivityOf
import org.galsavik.meet.common.extensions.getCurrentDate as currentDate
import org.galsavik.meet.common.extensions.getCurrentDay as currentDay
import org.galsavik.meet.common.extensions.getCurrentLocale as currentLocaleOf
import org.galsavik.meet.common.extensions.getOtherDevicesCountInMeeting as otherDevicesCount
import org.galsavik.meet.common.extensions.getPlatformCode as platformCode
import org.galsavik.meet.common.extensions.getStringByLocale as stringByLocale
import org.galsavik.meet.common.extensions.getVibrationPatternAccToType as vibrationPattern
import org.galsavik.meet.common.extensions.givenMonthLaterDate as monthLaterDate
import org.galsavik.meet.common.extensions.gone as goneView
import org.galsavik.meet.common.extensions.hideKeyboard as hideKeyboardOf
import org.galsavik.meet.common.extensions.invisible as invisibleView
import org.galsavik.meet.common.extensions.isCoreSDKEnabledForGuest as coreSdkGuest
import org.galsavik.meet.common.extensions.isEmptyString as emptyString
import org.galsavik.meet.common.extensions.isInternetAvailable as internetAvailable
import org.galsavik.meet.common.extensions.preventDoubleClick as preventDoubleClickOf
import org.galsavik.meet.common.extensions.randomString as newRandomString
import org.galsavik.meet.common.extensions.removeWithCondition as removeWhere
import org.galsavik.meet.common.extensions.toCurrentDate as currentDateOf
import org.galsavik.meet.common.extensions.toDate as dateOf
import org.galsavik.meet.common.extensions.visible as visibleView

/**
 * The common helpers in call form, for Java callers and for Kotlin code that calls them as
 * Extensions.name(receiver, ...). Each hands on to the extension of the same name.
 */
object Extensions {

    /** A ConstraintLayout Group takes no touch itself: the views of each Group in [root] hand their clicks on to [onClick]. */
    fun passGroupClicks(root: ViewGroup, onClick: (Group) -> Unit) =
        root.children.filterIsInstance<Group>().forEach { group -> group.referencedIds.forEach { root.findViewById<View>(it).setOnClickListener { onClick(group) } } }

    /**
     * The safe call skips a null view, and visible and invisible below do the same.
     */
    @JvmStatic
    fun gone(view: View?) { view?.goneView() }

    @JvmStatic
    fun visible(view: View?) { view?.visibleView() }

    @JvmStatic
    fun invisible(view: View?) { view?.invisibleView() }

    @JvmStatic
    fun isInternetAvailable(context: Context): Boolean = context.internetAvailable()

    /**
     * The spread operator passes the format arguments on one by one; without it the whole array
     * would reach the extension as a single argument.
     */
    @JvmStatic
    fun getStringByLocale(context: Context, @StringRes id: Int, vararg formatArgs: Any?): String =
        context.stringByLocale(id, *formatArgs)

    /**
     * There are two overloads, so an activity or a fragment can be passed, and each calls the
     * extension written for its own receiver type.
     */
    @JvmStatic
    fun hideKeyboard(activity: Activity) = activity.hideKeyboardOf()

    @JvmStatic
    fun hideKeyboard(fragment: Fragment) = fragment.hideKeyboardOf()

    /**
     * The window may be null and is passed on as it is, so the extension decides what happens
     * then.
     */
    @JvmStatic
    fun disableScreenShot(window: Window?) = window.disableWindowScreenShot()

    /**
     * The pattern and repeat index go on unchanged, and the pattern can come from
     * getVibrationPatternAccToType below.
     */
    @JvmStatic
    fun doVibrate(vibrator: Vibrator, pattern: LongArray, repeat: Int) = vibrator.vibrateWith(pattern, repeat)

    @JvmStatic
    fun getVibrationPatternAccToType(type: VibrationType): LongArray = vibrationPattern(type)

    /**
     * The device list may be null and is passed on unchanged along with this device's own id.
     */
    @JvmStatic
    fun getOtherDevicesCountInMeeting(deviceIds: List<String>?, selfDeviceId: String): Int =
        otherDevicesCount(deviceIds, selfDeviceId)

    @JvmStatic
    fun getAppCompatActivity(context: Context): AppCompatActivity? = context.appCompatActivityOf()

    @JvmStatic
    @JvmOverloads
    fun preventDoubleClick(view: View?, duration: Long = 1000L) = view.preventDoubleClickOf(duration)

    @JvmStatic
    fun getString(textView: TextView): String = textView.getString()

    /** Item numbers joined for display, e.g. "12, 13". */
    @JvmStatic
    fun getString(items: List<String>): String = items.joinToString(", ")

    /**
     * The list must be mutable because it goes to the extension as a MutableList, and that
     * extension applies the condition.
     */
    @JvmStatic
    fun <T> removeWithCondition(list: MutableList<T>, condition: (T) -> Boolean) = list.removeWhere(condition)

    @JvmStatic
    fun getPlatformCode(details: DecodeShortRoomDetails): String = platformCode(details)

    @JvmStatic
    fun isCoreSDKEnabledForGuest(preferences: SharedPreferencesManager): Boolean = coreSdkGuest(preferences)

    @JvmStatic
    fun getCurrentLocale(context: Context): Locale = context.currentLocaleOf()

    /**
     * Java callers also get a no-argument form that falls back to the default pattern given here.
     */
    @JvmStatic
    @JvmOverloads
    fun getCurrentDate(pattern: String = "EEE dd MMM, yyyy"): String = currentDate(pattern)

    @JvmStatic
    fun getCurrentDay(context: Context): String = currentDay(context)

    @JvmStatic
    fun givenMonthLaterDate(months: Int, pattern: String): String = monthLaterDate(months, pattern)

    @JvmStatic
    fun formatEndDateForCalenderEvent(endDate: String): String = formatEndDate(endDate)

    /**
     * This overload turns a Long time into a Date through the extension, while the String overload
     * below parses the backend's text form.
     */
    @JvmStatic
    fun toDate(time: Long): Date = time.dateOf()

    /** An ISO time in UTC as the backend sends it ("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"). */
    @JvmStatic
    fun toDate(time: String): Date = Date(time.toCurrentDateTime())

    @JvmStatic
    fun toCurrentDate(time: Long): String = time.currentDateOf()

    @JvmStatic
    fun randomString(): String = newRandomString()

    /**
     * Java gets a one-argument form that uses the default delay of 300.
     */
    @JvmStatic
    @JvmOverloads
    fun dismissWithDelay(dialog: DialogFragment, delay: Long = 300L) = dialog.dismissDialogWithDelay(delay)

    /**
     * A null value is passed on, and the nullable return type lets the extension hand null back.
     */
    @JvmStatic
    fun capitalizeExt(value: String?, locale: Locale): String? = value.capitalizeString(locale)

    @JvmStatic
    fun isEmptyString(value: String?): Boolean = value.emptyString()

    @JvmStatic
    fun addMaxLengthTextWatcher(
        editText: EditText,
        listener: MaxLengthTextWatcher.TextChangeListener,
        maxLength: Int
    ) = editText.addMaxLengthTextWatcherTo(listener, maxLength)

    /**
     * A contact's display name: first and last name, else the phone number, else the default
     * user name.
     */
    @JvmStatic
    fun getUserName(context: Context, name: String?, lastName: String?, phoneNo: String?): String {
        // Trims each part, drops null and blank ones and joins the rest with one space: " Ana "
        // and null give "Ana", "" and "Lee" give "Lee", and two blanks give "", which falls
        // through to the phone number.
        val fullName = listOfNotNull(name?.trim(), lastName?.trim()).filter { it.isNotEmpty() }.joinToString(" ")
        return when {
            fullName.isNotEmpty() -> fullName
            // isValidAndNotEmpty has a contract that a true result means a non-null receiver, so
            // phoneNo is returned here as a String without a null check.
            phoneNo.isValidAndNotEmpty() -> phoneNo
            else -> context.getString(R.string.default_user_name)
        }
    }
}

/**
 * A top-level copy lets Kotlin code call getUserName without the object name; it adds nothing to
 * the object's version.
 */
fun getUserName(context: Context, name: String?, lastName: String?, phoneNo: String?): String =
    Extensions.getUserName(context, name, lastName, phoneNo)

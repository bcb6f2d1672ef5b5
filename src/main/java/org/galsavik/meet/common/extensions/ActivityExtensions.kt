package org.galsavik.meet.common.extensions

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.provider.MediaStore
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.annotation.MainThread
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import org.galsavik.meet.common.customview.CustomView
import org.galsavik.meet.libraries.logs.Logger

private const val LOG_TAG = "ActivityExtensions"

/**
 * Extension for Activity to add [Fragment] to [FragmentManager] with tag.
 *
 * @param fragment             The fragment instance.
 * @param args                 The arguments supplied when the fragment was instantiated, if any.
 * @param containerViewId      Identifier of the container into which to insert the fragment's
 *                             view.
 * @param tag                  Tag name for the fragment, to later retrieve the fragment.
 * @param isAddToBackStack     Set to true to add this transaction to the back stack.
 * @param transactionName      Name of the transaction to add to the back stack (used if [isAddToBackStack] is
 *                             true; if it is blank the [tag] value will be used as transaction name)
 */
fun FragmentActivity.addFragment(
    fragment: Fragment,
    args: Bundle? = null,
    @IdRes containerViewId: Int,
    tag: String,
    isAddToBackStack: Boolean = false,
    transactionName: String = "",
) {
    // When the activity is finishing or destroyed nothing happens and nothing is logged. An
    // exception from commit, such as one after state is saved, is caught and logged.
    if (!isFinishing && !isDestroyed) {
        try {
            args?.let { fragment.arguments = it }

            val transaction = supportFragmentManager.beginTransaction()
            val fragmentTransaction = if (isAddToBackStack) {
                // A blank transactionName falls back to the tag, e.g. "" with tag "chat" gives
                // back stack entry "chat".
                transaction.add(containerViewId, fragment, tag)
                    .addToBackStack(transactionName.ifBlank { tag })
            } else {
                transaction.add(containerViewId, fragment, tag)
            }
            fragmentTransaction.commit()
        } catch (e: Throwable) {
            Logger.error(LOG_TAG, "Failed to add fragment!", e)
        }
    }
}


/**
 * Extension for Activity to replace [Fragment] to [FragmentManager] with tag.
 *
 * @param fragment             The fragment instance.
 * @param args                 The arguments supplied when the fragment was instantiated, if any.
 * @param containerViewId      Identifier of the container into which to insert the fragment's
 *                             view.
 * @param tag                  Tag name for the fragment, to later retrieve the fragment.
 * @param isAddToBackStack     Set to true to add this transaction to the back stack.
 * @param transactionName      Name of the transaction to add to the back stack (used if [isAddToBackStack] is
 *                             true; if it is blank the [tag] value will be used as transaction name)
 */
fun FragmentActivity.replaceFragment(
    fragment: Fragment,
    args: Bundle? = null,
    @IdRes containerViewId: Int,
    tag: String,
    isAddToBackStack: Boolean = false,
    transactionName: String = "",
) {
    // Same guard and error handling as addFragment, but replace removes the fragments already in
    // the container first.
    if (!isFinishing && !isDestroyed) {
        try {
            args?.let { fragment.arguments = it }

            val transaction = supportFragmentManager.beginTransaction()
            val fragmentTransaction = if (isAddToBackStack) {
                transaction.replace(containerViewId, fragment, tag)
                    .addToBackStack(transactionName.ifBlank { tag })
            } else {
                transaction.replace(containerViewId, fragment, tag)
            }
            fragmentTransaction.commit()
        } catch (e: Throwable) {
            Logger.error(LOG_TAG, "Failed to replace fragment!", e)
        }
    }
}

fun FragmentActivity.showDialogFragment(
    dialog: DialogFragment,
    args: Bundle? = null,
    tag: String,
    removePreviousInstance: Boolean = false,
): Unit = try {
    if (removePreviousInstance) {
        // The removal is committed in its own transaction, allowing state loss, before the new
        // dialog is shown under the same tag. If no fragment has that tag, the begun transaction
        // is never committed.
        supportFragmentManager.beginTransaction().also { transaction ->
            val previousInstance = supportFragmentManager.findFragmentByTag(tag)
            if (previousInstance != null) {
                transaction.remove(previousInstance).commitAllowingStateLoss()
            }
        }
    }

    args?.let { dialog.arguments = it }
    // Any exception from removing or showing, including a show after state is saved, is caught and
    // logged, so the call never throws.
    dialog.show(supportFragmentManager, tag)
} catch (e: Throwable) {
    Logger.error(LOG_TAG, "Failed to show dialog!", e)
}

/**
 * Extension to begin a transaction on the fragment manager, apply the operation on it and commit it.
 */
fun FragmentManager.inTransaction(operation: FragmentTransaction.() -> FragmentTransaction) {
    val transaction = beginTransaction()
    // The lambda must return the transaction it built, because that returned value is what gets
    // committed.
    transaction.operation().commit()
}

/**
 * Extension for Activity to remove [Fragment]
 *
 * @param tag     Tag name of the fragment to remove
 */
fun FragmentActivity.removeFragmentByTag(
    tag: String,
) {
    if (!isFinishing && !isDestroyed) {
        // Unlike the add and replace helpers this has no catch, so an exception from commit
        // reaches the caller. An unknown tag does nothing.
        val fragment = supportFragmentManager.findFragmentByTag(tag)
        fragment?.let {
            supportFragmentManager.beginTransaction()
                .remove(it)
                .commit()
        }
    }
}

fun DialogFragment.dismissDialogFragmentSafely() {
    try {
        dismissAllowingStateLoss()
    } catch (e: Throwable) {
        Logger.error("JioConferenceActivity", "Failed to close the dialog fragment!", e)
    }
}

fun FragmentActivity.getColorCompat(@ColorRes color: Int) =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
        this.resources.getColor(color, this.theme) else
        this.resources.getColor(color)

fun FragmentActivity.getDrawableCompat(@DrawableRes drawable: Int): Drawable =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
        this.resources.getDrawable(drawable, this.theme) else
        this.resources.getDrawable(drawable)

/**
 * Extension method for activity to show a custom toast.
 */
@MainThread
fun Activity.toast(message: String, duration: Int = Toast.LENGTH_LONG) {
    CustomView.showCustomToast(this, message, duration)
}

/**
 * Extension method for activity to show a custom toast from a string resource.
 */
@MainThread
fun Activity.toast(message: Int, duration: Int = Toast.LENGTH_LONG) {
    CustomView.showCustomToast(this, getString(message), duration)
}

@MainThread
fun Activity.alert(
    message: String? = null,
    title: String? = null,
    view: View? = null,
    cancelable: Boolean = true,
    positiveText: String? = null,
    positiveClick: (DialogInterface.OnClickListener)? = null,
    negativeText: String? = null,
    negativeClick: (DialogInterface.OnClickListener)? = null,
    items: Array<String>? = null,
    checkedItem: Int = -1,
    itemsClickListener: (DialogInterface.OnClickListener)? = null
): AlertDialog {
    val dialogBuilder = MaterialAlertDialogBuilder(this)
            .setTitle(title)
            .setMessage(message)
            .setCancelable(cancelable)
            .setView(view)
            .setPositiveButton(positiveText, positiveClick)
            .setNegativeButton(negativeText, negativeClick)

    items?.let {
        // A checkedItem of -1 leaves no item preselected.
        dialogBuilder.setSingleChoiceItems(it, checkedItem, itemsClickListener)
    }

    // The dialog is returned even when the activity is finishing or destroyed and it was not
    // shown.
    return dialogBuilder
            .create()
            .also {
                // show the dialog only if the activity is available
                if (!isFinishing && !isDestroyed) {
                    it.show()
                }
            }
}

/**
 * Converts a chat message to HTML, keeping runs of spaces and line breaks.
 */
fun markDownChatMessage(chatMessage: String): String =
    (replaceMultipleSpaces(TextUtils.htmlEncode(chatMessage)).replace("\n", "<br/>", false) + "&nbsp;").parseHtml()

/**
 * Replaces every run of two or more spaces with the same number of non-breaking spaces.
 */
private fun replaceMultipleSpaces(text: String): String {
    val replacementChar = "&nbsp;"
    // A single space is left as is. A run of two or more becomes the same count of non-breaking
    // spaces, e.g. "a   b" with three spaces becomes "a&nbsp;&nbsp;&nbsp;b".
    return Regex("([ ]{2,})").replace(text) { replacementChar.repeat(it.value.length) }
}

//
// Activities navigation
// ---------------------------------------------------------------------------

@JvmOverloads
fun <Destination : Activity> Activity.openActivity(
    destination: Class<Destination>,
    bundle: Bundle? = null,
    intentFlag: Int? = null,
    requestCode: Int? = null,
    shouldFinish: Boolean? = false
) {
    try {
        Intent(this, destination).apply {
            intentFlag?.let { flag -> addFlags(flag) }
            bundle?.let { extra -> putExtras(extra) }

            // A null requestCode starts the activity without expecting a result.
            if (requestCode == null) {
                startActivity(this)
            } else {
                startActivityForResult(this, requestCode)
            }
        }

        // Only an explicit true finishes this activity. If the start throws, the catch skips
        // finish, so the caller stays open.
        if (shouldFinish == true) {
            finish()
        }
    } catch (e: Throwable) {
        Logger.error(LOG_TAG, "Failed to open activity!", e)
    }
}

/**
 * Opens [destination] from any context (the application, a composable's context). Outside an
 * activity the caller passes FLAG_ACTIVITY_NEW_TASK in [intentFlag].
 */
@JvmOverloads
fun <Destination : Activity> Context.openActivity(
    destination: Class<Destination>,
    bundle: Bundle? = null,
    intentFlag: Int? = null
) {
    try {
        Intent(this, destination).apply {
            intentFlag?.let { flag -> addFlags(flag) }
            bundle?.let { extra -> putExtras(extra) }
            startActivity(this)
        }
    } catch (e: Throwable) {
        Logger.error(LOG_TAG, "Failed to open activity!", e)
    }
}

inline fun <reified Destination : Activity> Activity.openActivity(
    bundle: Bundle? = null,
    intentFlag: Int? = null,
    requestCode: Int? = null,
    shouldFinish: Boolean? = false
) = openActivity(Destination::class.java, bundle, intentFlag, requestCode, shouldFinish)

@JvmOverloads
fun <Destination : Activity> Activity.launchActivityForResult(
    destination: Class<Destination>,
    bundle: Bundle? = null,
    intentFlag: Int? = null,
    shouldFinish: Boolean?,
    activityResultLauncher: ActivityResultLauncher<Intent>
) {
    try {
        Intent(this, destination).apply {
            intentFlag?.let { flag -> addFlags(flag) }
            bundle?.let { extra -> putExtras(extra) }
            activityResultLauncher.launch(this)
        }

        // The activity finishes after the launch. If launch throws, finish is skipped.
        if (shouldFinish == true) {
            finish()
        }
    } catch (e: Throwable) {
        Logger.error(LOG_TAG, "Failed to open activity!", e)
    }
}

/**
 * Open image picker, only with the image media
 */
@JvmOverloads
fun Activity.openImagePicker(
    requestCode: Int,
    intentFlag: Int? = null
) {
    Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI).apply {
        intentFlag?.let { flag -> addFlags(flag) }
    }.also { intent ->
        try {
            // Only ActivityNotFoundException is caught, which is thrown when no installed app
            // handles ACTION_PICK for images.
            startActivityForResult(intent, requestCode)
        } catch (e: ActivityNotFoundException) {
            Logger.error(LOG_TAG, "Failed to open activity!", e)
        }
    }
}

/**
 * Extension method for activity to check if device has landscape orientation.
 */
fun Activity.isLandscape(): Boolean {
    val display = windowManager.defaultDisplay
    // A square display counts as not landscape, because equal sides give false.
    return display.height < display.width
}

inline fun <reified T : Parcelable> Intent.getParcelable(key: String): T? =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
        getParcelableExtra(key, T::class.java)
    else
        @Suppress("DEPRECATION")
        getParcelableExtra<T>(key)

/*
 * Gives fragments shortcuts for toasts, dialogs, logout, navigation and external apps. The dialog,
 * logout and navigation helpers check isAdded and then forward to Activity extensions of the same
 * name. Child-fragment add and replace transactions log their failures instead of throwing them. A
 * message dialog closes itself after three seconds, and a gallery picker is launched through a
 * result launcher that the caller owns. A Parcelable reader works across API levels, and a check
 * reports whether any calling permission needs a rationale.
 */
package org.galsavik.meet.common.extensions

import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.provider.MediaStore
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.annotation.IdRes
import androidx.annotation.MainThread
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import org.galsavik.meet.common.customview.MessageDialogFragment
import org.galsavik.meet.libraries.logs.Logger
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager

/**
 * requireActivity() throws when the fragment is not attached, so both toast overloads must be
 * called only while it is added.
 */
@MainThread
fun Fragment.toast(resId: Int, duration: Int = Toast.LENGTH_LONG) {
    requireActivity().toast(getString(resId), duration)
}

@MainThread
fun Fragment.toast(message: String, duration: Int = Toast.LENGTH_LONG) {
    requireActivity().toast(message, duration)
}

@MainThread
fun Fragment.alert(
    title: String? = null,
    message: String? = null,
    view: View? = null,
    cancelable: Boolean = true,
    positiveText: String? = null,
    positiveListener: DialogInterface.OnClickListener? = null,
    negativeText: String? = null,
    negativeListener: DialogInterface.OnClickListener? = null,
    items: Array<String>? = null,
    checkedItem: Int = -1,
    itemClickListener: DialogInterface.OnClickListener? = null
): AlertDialog? {
    // A detached fragment gets null instead of a dialog, so callers must handle a null result.
    if (!isAdded) return null

    return requireActivity().alert(
        title = title,
        message = message,
        view = view,
        cancelable = cancelable,
        positiveText = positiveText,
        positiveClick = positiveListener,
        negativeText = negativeText,
        negativeClick = negativeListener,
        items = items,
        checkedItem = checkedItem,
        itemsClickListener = itemClickListener
    )
}

fun AlertDialog.dismissDialog() {
    // Checking isShowing lets this be called on a dialog that is already closed.
    if (isShowing) dismiss()
}

@JvmOverloads
fun Fragment.logout(
    sharedPreferencesManager: SharedPreferencesManager,
    forced: Boolean = false,
    message: String? = null,
    showMessage: Boolean = false,
    error: Throwable? = null
) {
    // The isAdded check and the null-safe activity call make logout do nothing for a detached
    // fragment.
    if (!isAdded) return

    activity?.logout(
        sharedPreferencesManager = sharedPreferencesManager,
        forced = forced,
        message = message,
        showMessage = showMessage,
        error = error
    )
}

/**
 * Because the function is inline with a reified type, the caller names the destination Activity as
 * a type argument, and that type is passed on to the Activity version.
 */
@Suppress("unused")
inline fun <reified Destination : Activity> Fragment.openActivity(
    extras: Bundle? = null,
    requestCode: Int? = null,
    flags: Int? = null,
    finish: Boolean? = null
) {
    if (!isAdded) return

    activity?.openActivity<Destination>(extras, requestCode, flags, finish)
}

fun Fragment.openAppSettings() {
    if (!isAdded) return

    activity?.openAppSettings()
}

fun Fragment.openEmailApp(uri: String, onExternalAppNotFound: () -> Unit = {}) {
    if (!isAdded) return

    activity?.openEmailApp(uri, onExternalAppNotFound)
}

@JvmOverloads
fun Fragment.openImagePicker(
    requestGalleryPermissionLauncher: ActivityResultLauncher<Intent>,
    flags: Int? = null
) {
    val imageIntent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
    // Flags are added only when given, so a null value leaves the intent's defaults.
    flags?.let {
        imageIntent.addFlags(flags)
    }

    // When no app can handle the pick intent, the exception is printed and swallowed, so the
    // caller receives no result and the app does not crash.
    try {
        requestGalleryPermissionLauncher.launch(imageIntent)
    } catch (e: ActivityNotFoundException) {
        e.printStackTrace()
    }
}

/**
 * On API 33 and above, the type-checked getParcelable overload is used. Older releases fall back
 * to the deprecated overload, whose result is cast to T by the expected type.
 */
inline fun <reified T : Parcelable> Bundle.parcelable(key: String): T? =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getParcelable(
            key,
            T::class.java
        )
    } else {
        @Suppress("DEPRECATION")
        getParcelable(key)
    }

fun Fragment.addFragment(
    fragment: Fragment,
    data: Bundle? = null,
    @IdRes containerId: Int,
    tag: String,
    addToStack: Boolean = false,
    transactionName: String = ""
) {
    if (!isAdded) return

    // Any exception from setting arguments or committing is caught by runCatching and only logged,
    // so the caller never sees the failure.
    runCatching {
        // The fragment keeps its existing arguments when data is null.
        data?.let { fragment.arguments = it }
        childFragmentManager.beginTransaction().apply {
            if (addToStack) {
                add(containerId, fragment, tag)
                // A blank transactionName falls back to the tag. With tag "chat" and the default
                // "", the back-stack entry is named "chat".
                addToBackStack(transactionName.ifBlank { tag })
            } else {
                add(containerId, fragment, tag)
            }
        }.commit()
    }.onFailure {
        Logger.error(LOG_TAG, "Failed to add fragment!", it)
    }
}

fun Fragment.replaceFragment(
    fragment: Fragment,
    data: Bundle? = null,
    @IdRes containerId: Int,
    tag: String,
    addToStack: Boolean = false,
    transactionName: String = "",
    transition: Int = FragmentTransaction.TRANSIT_FRAGMENT_OPEN
) {
    if (!isAdded) return

    runCatching {
        data?.let { fragment.arguments = it }
        childFragmentManager.beginTransaction().apply {
            if (addToStack) {
                replace(containerId, fragment, tag)
                // The transition is set in both branches; the only difference between them is the
                // back-stack entry.
                setTransition(transition)
                addToBackStack(transactionName.ifBlank { tag })
            } else {
                replace(containerId, fragment, tag)
                setTransition(transition)
            }
        }.commit()
    }.onFailure {
        Logger.error(LOG_TAG, "Failed to replace fragment!", it)
    }
}

fun Fragment.showMessageDialog(message: String) {
    val fragment = MessageDialogFragment.newInstance()
    fragment.isCancelable = true
    val bundle = Bundle()
    bundle.putString("EXTRA_TEXT_TO_SHOW", message)
    fragment.arguments = bundle
    // The dialog is attached to the parent fragment manager, not to this fragment's child manager.
    fragment.show(parentFragmentManager, "ComingSoonDialogFragment")

    // After 3000 ms on the main thread, the dialog is dismissed if it is still added.
    // dismissAllowingStateLoss lets this run even after the host has saved its state.
    Handler(Looper.getMainLooper()).postDelayed(
        {
            if (fragment.isAdded) dismissMessageDialog(fragment)
        },
        3000
    )
}

fun dismissMessageDialog(fragment: MessageDialogFragment) {
    fragment.dismissAllowingStateLoss()
}



/**
 * Below API 23 this returns false. Otherwise it is true when the system asks for a rationale for
 * any one of the camera, microphone or phone-state permissions.
 */
fun Fragment.shouldShowCallingPermissionsRationaleDialog(): Boolean {
    return (
        (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) &&
            (
                shouldShowRequestPermissionRationale(Manifest.permission.CAMERA) ||
                    shouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO) ||
                    shouldShowRequestPermissionRationale(Manifest.permission.READ_PHONE_STATE)
                )
        )
}

/**
 * Tag that the add and replace helpers pass to Logger.error.
 */
private const val LOG_TAG = "FragmentExtensions"

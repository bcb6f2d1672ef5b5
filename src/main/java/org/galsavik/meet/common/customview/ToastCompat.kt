package org.galsavik.meet.common.customview

import android.content.Context
import android.widget.Toast
import org.galsavik.meet.common.utilities.Log

/**
 * Makes toasts whose window is added through [ToastContextWrapper], so a toast shown while its
 * window token is gone is dropped instead of crashing the app.
 */
object ToastCompat {
    private const val TAG = "ToastCompat"

    /**
     * Null when the toast cannot be made (e.g. off a looper thread).
     */
    @JvmStatic
    fun makeText(context: Context, message: CharSequence?, duration: Int): Toast? {
        return try {
            Toast.makeText(ToastContextWrapper(context), message, duration)
        } catch (e: Exception) {
            Log.e(TAG, e.message)
            null
        }
    }
}

package org.galsavik.meet.calendar.asynchandler

import android.content.AsyncQueryHandler
import android.content.Context
import org.galsavik.meet.common.utilities.Log

class UpdateAsyncQueryHandler(
    context: Context,
    private val callback: ((Int) -> Unit)? = null
) : AsyncQueryHandler(context.contentResolver) {

    companion object {
        private const val TAG = "UpdateAsyncQueryHandler"
    }

    /**
     * Runs on the looper of the thread that created this handler; result is the number of rows
     * updated.
     */
    override fun onUpdateComplete(token: Int, cookie: Any?, result: Int) {
        super.onUpdateComplete(token, cookie, result)
        callback?.invoke(result)
        Log.i(TAG, "debug: Update success!: $result")
    }
}

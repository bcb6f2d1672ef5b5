package org.galsavik.meet.calendar.asynchandler

import android.content.AsyncQueryHandler
import android.content.Context
import org.galsavik.meet.common.utilities.Log

class DeleteAsyncQueryHandler(
    context: Context,
    private val callback: ((Int) -> Unit)? = null
) : AsyncQueryHandler(context.contentResolver) {

    companion object {
        private const val TAG = "DeleteAsyncQueryHandler"
    }

    /**
     * Runs on the looper of the thread that created this handler; result is the number of rows
     * deleted.
     */
    override fun onDeleteComplete(token: Int, cookie: Any?, result: Int) {
        super.onDeleteComplete(token, cookie, result)
        callback?.invoke(result)
        Log.i(TAG, "debug: Deletion success!: $result")
    }
}

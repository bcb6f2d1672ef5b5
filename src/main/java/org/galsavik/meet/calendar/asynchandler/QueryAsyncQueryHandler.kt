package org.galsavik.meet.calendar.asynchandler

import android.content.AsyncQueryHandler
import android.content.Context
import android.database.Cursor
import org.galsavik.meet.common.utilities.Log

class QueryAsyncQueryHandler(
    context: Context,
    private val callback: (Cursor?) -> Unit
) : AsyncQueryHandler(context.contentResolver) {

    companion object {
        private const val TAG = "QueryAsyncQueryHandler"
    }

    /**
     * Runs on the looper of the thread that created this handler. The cursor (null when the query
     * failed) is handed to callback, which owns it from then on.
     */
    override fun onQueryComplete(token: Int, cookie: Any?, cursor: Cursor?) {
        super.onQueryComplete(token, cookie, cursor)
        Log.i(TAG, "debug: Query complete: ${cursor?.count}")
        callback(cursor)
    }
}

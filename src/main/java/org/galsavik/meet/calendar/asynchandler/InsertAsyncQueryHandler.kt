/*
 * Runs content-provider inserts through AsyncQueryHandler and passes the resulting Uri to an
 * optional callback once the insert finishes.
 */
package org.galsavik.meet.calendar.asynchandler

import android.content.AsyncQueryHandler
import android.content.Context
import android.net.Uri
import org.galsavik.meet.common.utilities.Log

class InsertAsyncQueryHandler(
    context: Context,
    private val callback: ((Uri?) -> Unit)? = null
) : AsyncQueryHandler(context.contentResolver) {

    companion object {
        private const val TAG = "InsertAsyncQueryHandler"
    }

    /**
     * The callback gets the uri as is, which may be null, before the success line is logged.
     */
    override fun onInsertComplete(token: Int, cookie: Any?, uri: Uri?) {
        super.onInsertComplete(token, cookie, uri)
        callback?.invoke(uri)
        Log.i(TAG, "debug: Insertion success!: $uri")
    }
}

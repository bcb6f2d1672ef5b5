/*
 * Static upload helpers: one reads a persisted pause flag from private shared preferences, the
 * other checks that an UploadFile has a parent key and a path.
 */
package com.vallelia.jio.jiosdk.cacheimplementation

import android.content.Context
import android.text.TextUtils
import com.vallelia.jio.jiosdk.UploadFile

class UploadUtils {

    companion object {
        /**
         * Defaults to false, so uploads count as running until the flag is written.
         */
        fun checkIfPaused(context: Context): Boolean {
            return context
                .getSharedPreferences(
                    "com.vallelia.jio.jiosdk.SHARED_PREFERENCE_UPLOAD_PAUSE_RESUME",
                    Context.MODE_PRIVATE
                )
                .getBoolean("uploadIsPaused", false)
        }

        /**
         * False if either field is null or empty.
         */
        fun verifyUploadFile(f: UploadFile): Boolean {
            return if (TextUtils.isEmpty(f.getParentKey()) || TextUtils.isEmpty(f.getPath()))
                false
            else
                true
        }
    }
}

package org.galsavik.meet.contacts.ui.fragment

import android.content.Context
import org.galsavik.meet.common.customview.CustomView
import org.galsavik.meet.common.utilities.Log
import org.galsavik.meet.network.data.Result

/**
 * Logs a failed request with its code and shows the server's message to the user as a short toast.
 */
fun failureErrorMessageAndLog(result: Result.Failure, context: Context) {
    Log.e(
        DialOutVCRoomDialogFragment.TAG,
        "error = ${result.networkError.errorCode} ${result.networkError.errorMessage}"
    )
    CustomView.ShowShortToast(context, result.networkError.errorMessage)
}

/*
 * Handles the dashboard back button in three ways: if the exit flag is already set the activity
 * finishes; if the search content is showing it is closed and the query cleared; otherwise a toast
 * asks for another press and the flag is set. After every press, whichever branch ran, a
 * DashboardRunnable with argument 1 is posted to the main thread to run two seconds later. The
 * companion lets other code clear the exit flag directly.
 */
package org.galsavik.meet.dashboard.ui

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.activity.OnBackPressedCallback
import com.galsavik.meet.lite.R
import org.galsavik.meet.chat.ui.RecentChatComposeFragment
import org.galsavik.meet.common.customview.CustomView
import org.galsavik.meet.common.extensions.Extensions
import org.galsavik.meet.common.utilities.Log

class DashboardBackPressCallback(
    private val activity: DashboardActivity
)  : OnBackPressedCallback(true) {
    // Callback is enabled to handle back press events
    override fun handleOnBackPressed() {
        Log.d("dashboardactivity", "onBackPressed")
        if (activity.isBackPressedOnceForExit) {
            activity.finish()
        } else if (activity.binding.contentLayout.visibility == View.VISIBLE) {
            Extensions.hideKeyboard(activity)
            Extensions.gone(activity.binding.contentLayout)
            activity.binding.searchInput.text?.clear()
            (activity.navHostFragment?.childFragmentManager?.fragments?.get(0) as? RecentChatComposeFragment)?.listener("")
        } else {
            // On the first press the user is warned and the flag is set, so a later press takes
            // the finishing branch.
            CustomView.ShowShortToast(activity, activity.getString(R.string.back_to_exit))
            activity.isBackPressedOnceForExit = true
        }
        // This is posted after all three branches; 2 * 1000 gives a delay of 2000 ms.
        Handler(Looper.getMainLooper()).postDelayed(
            DashboardRunnable(activity, 1),
            (2 * 1000).toLong()
        )
    }

    companion object {
        /**
         * Clearing the flag means the next back press no longer finishes the activity straight
         * away.
         */
        fun resetBackPressFlag(activity: DashboardActivity) {
            clearBackPressedFlag(activity)
        }

        private fun clearBackPressedFlag(activity: DashboardActivity) {
            activity.isBackPressedOnceForExit = false
        }
    }
}

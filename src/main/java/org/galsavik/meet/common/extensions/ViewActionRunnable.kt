package org.galsavik.meet.common.extensions

import android.view.View
import org.galsavik.meet.common.util.ViewUtility

/**
 * A delayed action on a view, picked by [action]: [HIDE_VIEW] hides the view again after
 * ViewUtility.postViewVisibleGone showed it.
 */
class ViewActionRunnable(private val view: View, private val action: Int) : Runnable {

    override fun run() {
        when (action) {
            HIDE_VIEW -> ViewUtility.hideView(view)
        }
    }

    companion object {
        const val HIDE_VIEW = 3
    }
}

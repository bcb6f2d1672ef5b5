/*
 * Wraps a click listener so that after one click, further clicks are ignored until delayInMillis
 * has passed. getAndSet lets only one caller claim the flag, and a runnable posted on the clicked
 * view resets it.
 */
package org.galsavik.meet.common.util

import android.view.View
import java.util.concurrent.atomic.AtomicBoolean

class OnSingleClickListener(
    private val clickListener: View.OnClickListener? = null,
    private val delayInMillis: Long = 1000L
) : View.OnClickListener {

    private val canClick = AtomicBoolean(true)

    override fun onClick(view: View?) {
        if (canClick.getAndSet(false)) {
            view?.run {
                postDelayed({
                    canClick.set(true)
                }, delayInMillis)
                clickListener?.onClick(view)
            }
        }
    }
}

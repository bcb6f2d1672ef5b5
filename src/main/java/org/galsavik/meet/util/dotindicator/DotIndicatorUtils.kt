/*
 * Converts dp to pixels using the system display density, truncating the result: 3 dp at density
 * 2.75 gives 8 px.
 */
package org.galsavik.meet.util.dotindicator

import android.content.res.Resources

object DotIndicatorUtils {
    fun dpToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).toInt()
}

/*
 * Turns a screen-share result code into a localized toast shown on the conference activity.
 */
package org.galsavik.meet.conference.view.activity

import com.galsavik.meet.lite.R
import org.galsavik.meet.common.customview.CustomView
import org.galsavik.meet.common.extensions.Extensions.getStringByLocale

class ScreenShareStatusHandler(
    private val activity: JioConferenceActivity
) : (Int?) -> Unit {
    override fun invoke(code: Int?) {
        // Only code 200 picks the coding-error text; null and every other code show the
        // initiation-failure text.
        val message = when (code) {
            200 -> getStringByLocale(activity, R.string.screenShareCodingError)
            else -> getStringByLocale(activity, R.string.screenShareInitiationFailure)
        }
        CustomView.ShowToast(activity, message)
    }
}

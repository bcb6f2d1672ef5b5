/*
 * Extensions that choose which meeting identifier to use and set a view's top margin.
 */
package org.galsavik.meet.conference.util

import android.view.View
import android.widget.RelativeLayout
import org.galsavik.meet.common.extensions.isValidAndNotEmpty
import org.galsavik.meet.conference.Conference
import org.galsavik.meet.settings.model.LiveStreamingSocketResponseData
import org.galsavik.meet.util.DimensionUtil

fun Conference.Params.getMeetingIdOrLorlaNiaId() =
    if (!this.isWebinar) {
        this.meetingId
    } else {
        // Webinars prefer the scheduled id when it passes the check, otherwise falling back to
        // meetingId.
        if (this.scheduledMeetingId.isValidAndNotEmpty()) {
            this.scheduledMeetingId.orEmpty()
        } else {
            this.meetingId
        }
    }

fun View?.setTopMargin(margin: Int) {
    this?.let { param ->
        (param.layoutParams as RelativeLayout.LayoutParams).apply {
            topMargin = DimensionUtil.INSTANCE.toDp(param.context, margin)
        }.also { param.layoutParams = it }
    }
}

fun LiveStreamingSocketResponseData.getMeetingIdOrLorlaNiaId(): String? {
    // meetingId wins when both ids pass the check; the result is null when neither does.
    return if(this.meetingId.isValidAndNotEmpty()){
        this.meetingId
    }else if(this.lorlaniaId.isValidAndNotEmpty()){
        this.lorlaniaId
    }else{
        null
    }
}

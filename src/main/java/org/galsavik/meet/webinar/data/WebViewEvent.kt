/*
 * Pairs an event type string with its string payload.
 */
package org.galsavik.meet.webinar.data

data class WebViewEvent(val type: String, val data: String) {

    companion object {
        const val SHARE_EVENT = "share"
    }

}

/*
 * Immutable value pairing a screen name and event name with optional string data.
 */
package org.galsavik.meet.analytics

data class AnalyticsEvent(val screenName: String, val eventName: String, val data: List<String>? = null)

package org.galsavik.meet.dashboard.view.activity

import org.galsavik.meet.analytics.utils.DiagnosticsUtility

/**
 * The PMI dialog's failure event: the failure label goes as the failure reason and the switch
 * states, each followed by its label, ride along as the diagnostic data.
 */
internal fun DiagnosticsUtility.trackEvent(
    category: String, event: String, status: String, failureReason: String, eventType: String,
    endpoint: String, statusCode: String, vararg switchStates: String
) = trackEvent(
    category, event, status, eventType, endpoint, statusCode, arrayOf(*switchStates),
    failureReason = failureReason
)

/**
 * The PMI dialog's switch event, a "settings" button click: the six switch states ("enabled" or
 * "disabled") are the diagnostic data and [customEventData] names the switch that changed.
 */
internal fun DiagnosticsUtility.trackEvent(
    category: String, event: String, organisationOnly: String, softMute: String, waitingRoom: String,
    joinBeforeHost: String, guests: String, forceMute: String, endpoint: String, statusCode: String,
    contextData: String, customEventData: String
) = trackEvent(
    category, event, "succeeded", "app_event", endpoint, statusCode,
    arrayOf(organisationOnly, softMute, waitingRoom, joinBeforeHost, guests, forceMute),
    currentPage = contextData, clickedText = customEventData
)

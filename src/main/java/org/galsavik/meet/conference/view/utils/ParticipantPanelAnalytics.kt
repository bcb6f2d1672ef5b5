/*
 * Reports participant panel actions to the diagnostics utility as app events, marking each
 * succeeded or failure from a success flag that defaults to true. Each method is a single
 * trackEvent call and keeps no state.
 */
package org.galsavik.meet.conference.view.utils

import javax.inject.Inject
import org.galsavik.meet.analytics.utils.DiagnosticsUtility

class ParticipantPanelAnalytics @Inject constructor(
    private val diagnosticsUtility: DiagnosticsUtility
) {
    /**
     * Sends participant_panel as the category and the caller's string as the event name, with the
     * last two positional values left empty.
     */
    fun trackGAEvents(event: String,success: Boolean = true){
        diagnosticsUtility.trackEvent(
            "participant_panel", event,
            if (success) "succeeded" else "failure",
            "app_event", "", "")
    }

    /**
     * The category is left empty and the panel name goes in currentPage, with the tapped text in
     * clickedText.
     */
    fun trackParticipantPanelGAEvents(eventName:String,clickedText:String,success: Boolean = true){
        diagnosticsUtility.trackEvent(
            "", eventName ,
            if (success) "succeeded" else "failure",
            "app_event", "", ""
            ,currentPage = "participant_panel"
                ,clickedText= clickedText
        )
    }

    /**
     * Same call shape as trackParticipantPanelGAEvents, but the event name is fixed to
     * button_click.
     */
    fun trackParticipantSortOptionsGAEvents(clickedText:String,success: Boolean = true){
        diagnosticsUtility.trackEvent(
            "", "button_click" ,
            if (success) "succeeded" else "failure",
            "app_event", "", ""
            ,currentPage = "participant_panel"
            ,clickedText= clickedText
        )
    }
}

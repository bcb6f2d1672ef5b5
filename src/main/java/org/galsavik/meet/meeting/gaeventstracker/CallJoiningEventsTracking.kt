/*
 * Sends call-join and call-start outcomes to DiagnosticsUtility, with one method per outcome and
 * each making one trackEvent call from fixed strings. Methods that take a Result.Failure copy its
 * network error code, as a string, and its error message into the event. The other methods pass
 * empty strings or fixed text such as "Coding Error" or "User left waiting room". The class keeps
 * no state between calls, so the methods can be called in any order.
 */
package org.galsavik.meet.meeting.gaeventstracker

import javax.inject.Inject
import org.galsavik.meet.analytics.utils.DiagnosticsUtility
import org.galsavik.meet.network.data.Result

/**
 * The injected DiagnosticsUtility is the class's only dependency and every method uses it.
 */
class CallJoiningEventsTracking @Inject constructor(private val diagnosticsUtility: DiagnosticsUtility) {


    /**
     * Records a failed /api/getroom request while joining. The error code goes through toString,
     * so a code of 404 is sent as "404".
     */
    fun trackCallJoinApiFailure(result: Result.Failure) {
        diagnosticsUtility.trackEvent(
            "join_meeting",
            "join",
            "failure",
            "api_failure",
            "/api/getroom",
            result.networkError.errorCode.toString(),
            arrayOf(),
            false,
            null,
            result.networkError.errorMessage,
            "",
            ""
        )
    }

    fun trackCallJoinSuccess() {
        diagnosticsUtility.trackEvent(
            "",
            "join",
            "succeeded",
            "app_event",
            "",
            "",
            arrayOf(),
            false,
            null,
            "",
            "join_meeting",
            ""
        )
    }

    /**
     * Marks the waiting step as failed with an app_exception category and the fixed message
     * "Coding Error".
     */
    fun trackCallJoinWaitingAppException() {
        diagnosticsUtility.trackEvent(
            "join_meeting",
            "call join waiting",
            "failure",
            "app_exception",
            "",
            "",
            arrayOf(),
            false,
            null,
            "Coding Error",
            "",
            ""
        )
    }

    /**
     * Works like the join API failure, except the endpoint comes from the caller instead of being
     * fixed to /api/getroom.
     */
    fun trackCallJoinWaitingApprovedApiFailure(result: Result.Failure, endpoint: String) {
        diagnosticsUtility.trackEvent(
            "join_meeting",
            "call join approved",
            "failure",
            "api_failure",
            endpoint,
            result.networkError.errorCode.toString(),
            arrayOf(),
            false,
            null,
            result.networkError.errorMessage,
            "",
            ""
        )
    }

    /**
     * Passes only seven arguments, so the remaining trackEvent parameters take whatever defaults
     * trackEvent declares.
     */
    fun trackCallJoinWaitingApprovedSuccess() {
        diagnosticsUtility.trackEvent(
            "join_meeting",
            "call join approved",
            "succeeded",
            "app_event",
            "",
            "",
            arrayOf()
        )
    }

    /**
     * Uses the same seven-argument form as the approved success, with "call join waiting" in the
     * second place.
     */
    fun trackCallJoinWaitingEventSuccess() {
        diagnosticsUtility.trackEvent(
            "join_meeting",
            "call join waiting",
            "succeeded",
            "app_event",
            "",
            "",
            arrayOf()
        )
    }

    /**
     * Leaving the waiting room is logged as a failure under app_event, not api_failure, with the
     * reason given as the message.
     */
    fun trackCallJoinWaitingRoomLeave() {
        diagnosticsUtility.trackEvent(
            "join_meeting",
            "call join waiting",
            "failure",
            "app_event",
            "",
            "",
            arrayOf(),
            false,
            null,
            "User left waiting room",
            "",
            ""
        )
    }

    /**
     * Counterpart of trackCallJoinApiFailure for starting a meeting. It sends the same endpoint
     * and error fields, with start_a_meeting and call start in the first two places.
     */
    fun trackCallStartApiFailure(result: Result.Failure) {
        diagnosticsUtility.trackEvent(
            "start_a_meeting",
            "call start",
            "failure",
            "api_failure",
            "/api/getroom",
            result.networkError.errorCode.toString(),
            arrayOf(),
            false,
            null,
            result.networkError.errorMessage,
            "",
            ""
        )
    }

    fun trackCallStartAppException() {
        diagnosticsUtility.trackEvent(
            "call start",
            "start_a_meeting",
            "failure",
            "app_exception",
            "",
            "",
            arrayOf(),
            false,
            null,
            "Coding Error",
            "",
            ""
        )
    }
}

/*
 * Reacts to each result of the room-details fetch for a WaitingRoomFragment, reading and writing
 * that fragment's fields directly. A success can go one of three ways: it hands the details to
 * onPinVerified, or it schedules another fetch when only a user id came back, or it checks whether
 * the waiting room changed and ends the wait if it did. The last two paths log a diagnostics event
 * and store the returned waiting room id for the next comparison. A failure is logged twice and
 * passed to the fragment's error handling when the internet check passes.
 */
package org.galsavik.meet.schedule.view.activity

import android.os.Handler
import android.os.Looper
import com.galsavik.meet.lite.R
import org.galsavik.meet.common.customview.CustomView
import org.galsavik.meet.common.extensions.isValidAndNotEmpty
import org.galsavik.meet.common.utilities.HelperUtility
import org.galsavik.meet.network.data.Result
import org.galsavik.meet.schedule.model.DecodeShortUrlResponse

class WaitingRoomFetchResultHandler(private val waitingRoomFragment: WaitingRoomFragment) :
    Function1<Result<DecodeShortUrlResponse>, Unit> {
    override fun invoke(result: Result<DecodeShortUrlResponse>) {
        // Loading results are ignored, so the when below only sees finished results; any other
        // subtype falls to the empty else.
        if (result is Result.Loading) return
        when (result) {
            is Result.Success -> {
                val response = result.data
                if (response != null) {
                    // A meeting id that is already known is kept; the response only fills it when
                    // it is null or empty.
                    if (waitingRoomFragment.mMeetingId.isNullOrEmpty()) {
                        waitingRoomFragment.mMeetingId = response.meetingId
                    }
                    // Room details mean the user may enter, so onPinVerified takes over, and the
                    // early return skips the diagnostics event and the waitingRoomId update below.
                    if (response.decodeShortRoomDetails != null) {
                        waitingRoomFragment.isWaitingRoomInBackground = false
                        waitingRoomFragment.onPinVerified(response)
                        return
                    } else if (response.userId.isValidAndNotEmpty()) {
                        waitingRoomFragment.waitingRoomModel?.userId = response.userId
                        // A new main-looper Handler replaces the one in the field, then the fetch
                        // runs again after delay milliseconds, so each such reply schedules one
                        // more poll.
                        waitingRoomFragment.handlerCallRoomDetails = Handler(Looper.getMainLooper())
                        if (waitingRoomFragment.handlerCallRoomDetails != null) {
                            // Poll the room details again after the configured delay.
                            waitingRoomFragment.handlerCallRoomDetails!!.postDelayed(
                                { waitingRoomFragment.callFetchRoomDetailsApi() },
                                waitingRoomFragment.delay.toLong()
                            )
                        }
                    } else {
                        if (response.isWaitingRoom == true && waitingRoomFragment.waitingRoomId != null) {
                            // A changed id is read as the host ending the session: with a stored
                            // id A and a response id B, a toast is shown unless stopping was
                            // already requested, and the fragment is dismissed.
                            if (response.waitingRoomId != waitingRoomFragment.waitingRoomId) {
                                if (!waitingRoomFragment.isStopWaitingCalled) {
                                    CustomView.ShowShortToast(
                                        waitingRoomFragment.requireContext(),
                                        waitingRoomFragment.getString(
                                            if (waitingRoomFragment.waitingRoomModel?.isWebinar == true) R.string.host_ended_event
                                            else R.string.host_ended_meeting,
                                            waitingRoomFragment.getString(R.string.host)
                                        )
                                    )
                                }
                                waitingRoomFragment.dismiss()
                                return
                            }
                        }
                        // Switches the model into waiting-room mode once and clears
                        // isWaitToJoinHost.
                        if (response.isWaitingRoom == true && waitingRoomFragment.waitingRoomModel?.isWaitingRoom != true) {
                            waitingRoomFragment.waitingRoomModel?.isWaitingRoom = true
                            waitingRoomFragment.waitingRoomModel?.isWaitToJoinHost = false
                        }
                    }
                    waitingRoomFragment.diagnosticsRepository.trackEvent(
                        "WAITING ROOM",
                        "Fetch Room Details",
                        "succeeded",
                        "app_event",
                        "/api/shorturl/roomdetails",
                        "",
                        arrayOf("")
                    )
                    // Stored after the check above so that the next response is compared with this
                    // one.
                    waitingRoomFragment.waitingRoomId = response.waitingRoomId
                }
            }

            is Result.Failure -> {
                val error = result.networkError
                // The logged API path depends on whether the user is logged in.
                val apiName =
                    if (waitingRoomFragment.pref.isLoggedIn) "/api/shorturl/roomdetails/host" else "/api/shorturl/roomdetails"
                waitingRoomFragment.callJoiningEventsTracking.trackCallJoinWaitingApprovedApiFailure(
                    result,
                    apiName
                )
                waitingRoomFragment.diagnosticsRepository.trackEvent(
                    "WAITING ROOM",
                    "Meeting Join Error",
                    "failure",
                    "app_exception",
                    "",
                    error.errorCode.toString(),
                    arrayOf("")
                )
                // Errors are only surfaced when the internet check reports true; otherwise the
                // failure is just logged.
                if (HelperUtility.internetCheck(waitingRoomFragment.requireContext()) == true) {
                    waitingRoomFragment.handleJoinMeetingErrors(
                        error.errorCode,
                        error.errorMessage
                    )
                }
            }

            else -> {}
        }
    }
}

/*
 * Asks the repository to remove a participant from a breakout room, then hands the response to the
 * caller through a LiveData and records whether the call succeeded as a diagnostics event.
 */
package org.galsavik.meet.breakoutrooms.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import javax.inject.Inject
import org.galsavik.meet.analytics.utils.DiagnosticsUtility
import org.galsavik.meet.breakoutrooms.data.repository.BreakoutRoomsRepository
import org.galsavik.meet.breakoutrooms.data.source.remote.models.LeaveBreakOutRoomResponse
import org.galsavik.meet.network.data.Result

class BreakoutRoomsViewModel @Inject constructor(
    private val breakoutRoomsRepository: BreakoutRoomsRepository,
    private val diagnosticsUtility: DiagnosticsUtility
) : ViewModel() {

    /**
     * Sends a fixed "Breakout Room" / "Leave Breakout Room" event whose third field is "succeeded"
     * or "failure"; every other argument is constant.
     */
    private fun trackLeaveBreakoutRoom(success: Boolean) {
        diagnosticsUtility.trackEvent(
            "Breakout Room",
            "Leave Breakout Room",
            if (success) "succeeded" else "failure",
            "app_event",
            "",
            "",
            emptyArray<String>()
        )
    }

    fun leaveBreakoutRoom(
        historyId: String,
        breakoutRoomId: String,
        userId: String,
        participantUri: String,
        deviceId: String,
        participantName: String
    ): LiveData<LeaveBreakOutRoomResponse?> = liveData {
        // Runs inside the liveData builder, which starts this block only once the returned
        // LiveData gains an active observer.
        val result = breakoutRoomsRepository.leaveBreakoutRoom(
            historyId,
            breakoutRoomId,
            userId,
            participantUri,
            deviceId,
            participantName
        )
        // Only a Success emits a value; a Failure emits nothing, so observers get no value and
        // only diagnostics records it. A Result that is neither type is neither emitted nor
        // tracked.
        if (result is Result.Success) {
            emit(result.data)
            // Tracking happens after the emit, so the observer already has the data when the event
            // is recorded.
            trackLeaveBreakoutRoom(true)
        } else if (result is Result.Failure) {
            trackLeaveBreakoutRoom(false)
        }
    }
}

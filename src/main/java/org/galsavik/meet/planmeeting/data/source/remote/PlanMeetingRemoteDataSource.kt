package org.galsavik.meet.planmeeting.data.source.remote

import org.galsavik.meet.network.data.Result
import org.galsavik.meet.network.data.source.remote.RemoteDataSource
import org.galsavik.meet.network.models.ScheduleOnBehalfInfo
import org.galsavik.meet.planmeeting.data.source.PlanMeetingDataSource
import org.galsavik.meet.planmeeting.data.source.remote.dto.DeclineMeetingRequest
import org.galsavik.meet.planmeeting.data.source.remote.dto.DeleteMeetingRequest
import org.galsavik.meet.planmeeting.data.source.remote.dto.PlanMeetingRequest
import org.galsavik.meet.planmeeting.model.DeclineMeetingResponse
import org.galsavik.meet.planmeeting.model.MeetingRecordingListResponse
import org.galsavik.meet.schedule.model.MeetingDetails
import org.galsavik.meet.schedule.model.MeetingScheduleModel

import android.content.Context

/**
 * Every call runs inside getResult with the application context, so each method returns a Result
 * instead of the raw service response.
 */
class PlanMeetingRemoteDataSource(private val applicationContext: Context,private val apiService: PlanMeetingApiService)
    : PlanMeetingDataSource, RemoteDataSource {
    /**
     * Schedules a new meeting with the given request details.
     *
     * @param isOnBehalf Indicates whether the meeting is being scheduled on behalf of someone else.
     * @param planMeetingRequest The request data required to schedule the meeting.
     * @return A [Result] containing the [MeetingScheduleModel] of the scheduled meeting.
     */
    override suspend fun planMeeting(
        isOnBehalf : Boolean,
        planMeetingRequest: PlanMeetingRequest
    ): Result<MeetingScheduleModel> = getResult(applicationContext) {
        // The on-behalf flag only picks the endpoint path; the same request body goes to both. The
        // path is passed into the service call, so every endpoint string for this operation lives
        // here.
        val requestEndPoint = if (isOnBehalf) "/api/meeting/onBehalf" else "/api/meeting"
        apiService.planMeeting(
            requestEndPoint,
            planMeetingRequest
        )
    }

    /**
     * Declines the meeting with the given ID.
     *
     * @param meetingId The ID of the meeting to decline.
     * @param declineMeetingRequest The request data sent with the decline.
     * @return A [Result] containing the [DeclineMeetingResponse].
     */
    override suspend fun declineMeeting(
        meetingId: String,
        declineMeetingRequest: DeclineMeetingRequest
    ): Result<DeclineMeetingResponse> = getResult(applicationContext) {
        apiService.declineMeeting(meetingId, declineMeetingRequest)
    }

    /**
     * Cancels the meeting with the given ID.
     *
     * @param isOnBehalf Indicates whether the meeting was scheduled on behalf of someone else.
     * @param meetingId The ID of the meeting to cancel.
     * @param deleteMeetingRequest The request data sent with the cancellation.
     * @return A [Result] containing the [MeetingDetails] of the cancelled meeting.
     */
    override suspend fun deleteMeeting(
        isOnBehalf : Boolean,
        meetingId: String,
        deleteMeetingRequest: DeleteMeetingRequest
    ): Result<MeetingDetails> = getResult(applicationContext) {
        // Cancellation follows the same split as scheduling, with "/cancel" added to each path.
        // The meeting ID travels as its own argument, separate from the path and the request body.
        val requestEndPoint = if (isOnBehalf) "/api/meeting/onBehalf/cancel" else "/api/meeting/cancel"
        apiService.deleteMeeting(requestEndPoint, meetingId, deleteMeetingRequest)
    }

    /**
     * Updates information about a meeting.
     *
     * @param isOnBehalf Indicates whether the meeting was scheduled on behalf of someone else.
     * @param meetingId The ID of the meeting to update.
     * @param meetingUpdate The new meeting information to be updated.
     * @return A [Result] containing the updated information of the meeting.
     */
    override suspend fun updateMeetingInfo(
        isOnBehalf : Boolean,
        meetingId: String,
        meetingUpdate: PlanMeetingRequest
    ): Result<MeetingDetails> = getResult(applicationContext) {
        // Updates reuse PlanMeetingRequest, the type used to schedule. The path follows the same
        // on-behalf rule as scheduling and cancelling.
        val requestEndPoint = if (isOnBehalf) "/api/meeting/onBehalf/meetingDetails" else "/api/meeting/meetingDetails"
        apiService.updateMeetingDetails(
            requestEndPoint,
            meetingId,
            meetingUpdate
        )
    }


    /**
     * Retrieves information about a specific meeting.
     *
     * @param meetingId The ID of the meeting to retrieve information for.
     * @param date The date of the meeting in string format.
     * @return A [Result] containing the information of the meeting.
     */
    override suspend fun getMeetingInfo(
        meetingId: String,
        date: String?
    ): Result<ArrayList<MeetingDetails>> = getResult(applicationContext) {
        // A null date is passed through unchanged. The result is a list even though the lookup is
        // by one meeting ID.
        apiService.getMeetingDetails(
            meetingId,
            date
        )
    }

    /**
     * Retrieves information about users who can schedule meetings.
     *
     * @return A [Result] containing information about users who can schedule meetings.
     */
    override suspend fun scheduleOnBehalfInfo(): Result<ScheduleOnBehalfInfo> = getResult(applicationContext) {
        apiService.getOnBehalfScheduleUsers()
    }

    /**
     * Retrieves a list of recordings associated with a LorlaNia ID.
     *
     * @param lorlaniaId The ID whose recordings are to be retrieved.
     * @param historyId Optional history IDs passed with the request.
     * @return A [Result] containing a list of recordings.
     */
    override suspend fun getRecordingsList(
        lorlaniaId: String,
        historyId: List<String>?
    ): Result<MeetingRecordingListResponse> = getResult(applicationContext) {
        // A null historyId is passed through as is; no empty list is put in its place.
        apiService.getRecordingsList(lorlaniaId, historyId)
    }
}

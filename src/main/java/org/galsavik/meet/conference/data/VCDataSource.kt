/*
 * Declares the in-call operations as suspend methods, each returning a Result whose value may be
 * null. Some calls take typed request models, while recording and waiting-room accept and reject
 * take raw JSONObjects. The mute, unmute and waiting-room calls return an untyped okhttp
 * ResponseBody, so callers must read it themselves.
 */
package org.galsavik.meet.conference.data

import okhttp3.ResponseBody
import org.galsavik.meet.conference.model.DisconnectVCModel
import org.galsavik.meet.conference.model.FeedbackReasonModel
import org.galsavik.meet.conference.model.VCMuteUnMuteAudioRequest
import org.galsavik.meet.conference.model.VCMuteUnMuteVideoRequest
import org.galsavik.meet.contacts.model.PrivateIPModel
import org.galsavik.meet.network.data.Result
import org.galsavik.meet.network.models.RecordingStatusResponse
import org.galsavik.meet.recording.model.RecordingResponse
import org.galsavik.meet.schedule.model.WaitingStopRoomRequest
import org.json.JSONObject

/**
 * In-call (VC) calls: recording, call end, VC mute, feedback, tenant IP config and waiting room;
 * served by VCRemoteDataSource.
 */
interface VCDataSource {

    suspend fun getTenantIpConfig(): Result<PrivateIPModel?>

    suspend fun getRecordingStatus(historyId: String): Result<RecordingStatusResponse?>

    suspend fun getFeedback(): Result<FeedbackReasonModel?>

    /**
     * All four ids are required Strings: room, participant, meeting and history.
     */
    suspend fun vcCallEnd(roomId: String, participantID: String, meetingId: String, historyID: String): Result<DisconnectVCModel?>

    /**
     * Start and stop share one request shape, a JSONObject, and one response type.
     */
    suspend fun getStartRecording(recordingRequestObject: JSONObject): Result<RecordingResponse?>

    suspend fun getStopRecording(recordingRequestObject: JSONObject): Result<RecordingResponse?>

    /**
     * Audio and video each have their own request model.
     */
    suspend fun muteUnMuteVCAudio(vcMuteUnMuteAudioRequest: VCMuteUnMuteAudioRequest): Result<ResponseBody?>

    suspend fun muteUnMuteVCVideo(vcMuteUnMuteVideoRequest: VCMuteUnMuteVideoRequest): Result<ResponseBody?>

    suspend fun acceptWaiting(waitingRoomRequestObject: JSONObject): Result<ResponseBody?>

    suspend fun rejectWaiting(rejectWaitingRoomRequestObject: JSONObject): Result<ResponseBody?>

    /**
     * Unlike accept and reject, stopping the waiting room takes a typed WaitingStopRoomRequest.
     */
    suspend fun stopWaitingRoom(waitingStopRoomRequest: WaitingStopRoomRequest): Result<ResponseBody?>
}

/*
 * Implements the conference data source against the remote API. Each method runs exactly one
 * VCApiService call inside getResult(context) and returns its outcome as a Result. Some methods
 * forward typed request models unchanged. The recording and waiting-room accept/reject methods
 * instead take a JSONObject and serialize it into a JSON request body before the call. The methods
 * share no mutable state and need no particular call order.
 */
package org.galsavik.meet.conference.data.remote

import android.content.Context
import javax.inject.Inject
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import org.galsavik.meet.conference.data.VCDataSource
import org.galsavik.meet.conference.model.DisconnectVCModel
import org.galsavik.meet.conference.model.FeedbackReasonModel
import org.galsavik.meet.conference.model.VCEndRequestBody
import org.galsavik.meet.conference.model.VCMuteUnMuteAudioRequest
import org.galsavik.meet.conference.model.VCMuteUnMuteVideoRequest
import org.galsavik.meet.contacts.model.PrivateIPModel
import org.galsavik.meet.network.data.Result
import org.galsavik.meet.network.data.source.remote.RemoteDataSource
import org.galsavik.meet.network.models.RecordingStatusResponse
import org.galsavik.meet.recording.model.RecordingResponse
import org.galsavik.meet.schedule.model.WaitingStopRoomRequest
import org.json.JSONObject

/**
 * The Context is used only as the argument to getResult. vcApiService is internal, so other code
 * in the same module can reach the service directly.
 */
class VCRemoteDataSource @Inject constructor(
    private val context: Context,
    internal val vcApiService: VCApiService
) : VCDataSource, RemoteDataSource {
    override suspend fun getTenantIpConfig(): Result<PrivateIPModel?> {
        return getResult(context) {
            vcApiService.getTenantIpConfig()
        }
    }

    /**
     * historyId is passed through unchanged as the only argument of the status call.
     */
    override suspend fun getRecordingStatus(historyId: String): Result<RecordingStatusResponse?> {
        return getResult(context) {
            vcApiService.getRecordingStatus(historyId)
        }
    }

    override suspend fun getFeedback(): Result<FeedbackReasonModel?> {
        return getResult(context) {
            vcApiService.getFeedback()
        }
    }

    override suspend fun vcCallEnd(
        roomId: String, participantID: String, meetingId: String,
        historyID: String
    ): Result<DisconnectVCModel?> {
        return getResult(context) {
            // The constructor arguments go in the order meetingId, roomId, participantID,
            // historyID, which differs from the order of vcCallEnd's parameters. Because the
            // arguments are positional, reordering them here would put values into the wrong
            // fields of the end request.
            val endRequestBody = VCEndRequestBody(
                meetingId,
                roomId,
                participantID,
                historyID
            )
            vcApiService.vcEndCall(endRequestBody)
        }
    }

    override suspend fun getStartRecording(recordingRequestObject: JSONObject): Result<RecordingResponse?> {
        return getResult(context) {
            // The JSON is sent as its toString() text. If toMediaTypeOrNull cannot parse the
            // string, OkHttp builds the body with no content type instead of failing.
            val body =
                recordingRequestObject.toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
            vcApiService.getStartRecording(body)
        }
    }

    override suspend fun getStopRecording(recordingRequestObject: JSONObject): Result<RecordingResponse?> {
        return getResult(context) {
            val body =
                recordingRequestObject.toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
            // Builds the body the same way as getStartRecording; only the endpoint differs.
            vcApiService.getStopRecording(body)
        }
    }

    override suspend fun muteUnMuteVCAudio(vcMuteUnMuteAudioRequest: VCMuteUnMuteAudioRequest): Result<ResponseBody?> {

        return getResult(context) {
            // The typed request goes to the service as is, with no JSON conversion here.
            vcApiService.muteUnMuteVCAudio(vcMuteUnMuteAudioRequest)
        }
    }

    override suspend fun muteUnMuteVCVideo(vcMuteUnMuteVideoRequest: VCMuteUnMuteVideoRequest): Result<ResponseBody?> {
        return getResult(context) {
            vcApiService.muteUnMuteVCVideo(vcMuteUnMuteVideoRequest)
        }
    }

    override suspend fun acceptWaiting(waitingRoomRequestObject: JSONObject): Result<ResponseBody?> {

        return getResult(context) {
            // The waiting-room accept payload arrives as a raw JSONObject and is encoded the same
            // way as the recording bodies.
            val body =
                waitingRoomRequestObject.toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
            vcApiService.acceptWaiting(body)
        }
    }

    override suspend fun rejectWaiting(rejectWaitingRoomRequestObject: JSONObject): Result<ResponseBody?> {
        return getResult(context) {
            val body =
                rejectWaitingRoomRequestObject.toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
            vcApiService.rejectWaiting(body)
        }
    }

    override suspend fun stopWaitingRoom(waitingStopRoomRequest: WaitingStopRoomRequest): Result<ResponseBody?> {
        return getResult(context) {
            // Unlike accept and reject, stopping the waiting room passes a typed model rather than
            // a JSON body.
            vcApiService.stopWaitingRoom(waitingStopRoomRequest)
        }
    }
}

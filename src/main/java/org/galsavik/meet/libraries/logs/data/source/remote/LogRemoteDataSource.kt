package org.galsavik.meet.libraries.logs.data.source.remote

import android.content.Context
import java.io.File
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.galsavik.meet.common.extensions.isValidAndNotEmpty
import org.galsavik.meet.libraries.logs.data.api.LogApiService
import org.galsavik.meet.libraries.logs.data.source.LogDataSource
import org.galsavik.meet.network.data.Result
import org.galsavik.meet.network.data.source.remote.RemoteDataSource
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager

/** The remote data source for uploading logs and updating their status. */
class LogRemoteDataSource(
    private val applicationContext: Context,
    private val preferences: SharedPreferencesManager,
    private val api: LogApiService
) : LogDataSource, RemoteDataSource {

    /**
     * The API call to update the log file status.
     *
     * @param [body] The request body to update the log file status.
     * @return [Result] with the message as [LogUploadStatusResponseBody].
     */
    override suspend fun updateLogFileStatus(
        body: LogUploadStatusRequestBody
    ): Result<LogUploadStatusResponseBody> = getResult(applicationContext) {
        api.updateLogFileStatus(body)
    }

    /**
     * The API call to upload the logs.
     *
     * @param [file] The file to be uploaded.
     * @param [lorlaNiaId] The LorlaNiaId for which the logs need to be uploaded [Nullable].
     * @param [agoraDetails] The channelid, callid userid for Agora logs
     * @return [Result] with the message as [LogResponseBody].
     */
    override suspend fun uploadLogs(
        file: File,
        lorlaNiaId: String?,
        agoraDetails: Map<String, String>?
    ): Result<LogResponseBody> {
        val requestFile: RequestBody = file.asRequestBody(
            contentType = "text/plain".toMediaType()
        )
        // A null lorlaNiaId is still sent, as an empty part rather than being left out.
        val pRequestBodyLorlaNiaId: RequestBody =
            (lorlaNiaId ?: "").toRequestBody("text/plain".toMediaType())
        // The file travels as text/plain in the "myFile" form field, keeping its local file name.
        val body = MultipartBody.Part.createFormData("myFile", file.name, requestFile)

        // Logged-in users are identified by owner id, guests by guest user id
        val pRequestBodyUserId: RequestBody =
            (if (preferences.getJwtToken.isValidAndNotEmpty()) preferences.getOwnerId!! else preferences.getGuestUserId!!).toRequestBody(
                "text/plain".toMediaType()
            )

        // Prefers the login email when it is valid, else the mobile number. If both are missing,
        // an empty name is sent.
        val inputBodyNameOfTheUser =
            (if (preferences.getLoginEmail.isValidAndNotEmpty()) preferences.getLoginEmail else preferences.getMobileNumber)
                ?: ""

        val map = HashMap<String, RequestBody>()
        map["lorlaniaId"] = pRequestBodyLorlaNiaId
        map["userId"] = pRequestBodyUserId
        // The same user id is sent under userId, uploadby and lorlaniaUserId, so all three always
        // match.
        map["uploadby"] = pRequestBodyUserId
        map["lorlaniaUserId"] = pRequestBodyUserId
        map["lorlaniaUserName"] = inputBodyNameOfTheUser.toRequestBody("text/plain".toMediaType())
        // The Agora fields are added only when agoraDetails is non-null. An empty map still adds
        // all four, with each missing key sent as an empty string.
        agoraDetails?.let {
            map["agoraLog"] = file.name.toRequestBody("text/plain".toMediaType())
            map["agoraChannelName"] = (it["agoraChannelName"] ?: "").toRequestBody("text/plain".toMediaType())
            map["agoraCallId"] = (it["agoraCallId"] ?: "").toRequestBody("text/plain".toMediaType())
            map["agoraUserId"] = (it["agoraUserId"] ?: "").toRequestBody("text/plain".toMediaType())
        }
        return getResult(applicationContext) {
            api.uploadLogs(body, map)
        }
    }

    override suspend fun uploadLogsELK(
        url: String,
        body: RequestBody,
        apiKey: String
    ): Result<LogUploadStatusResponseBody> = getResult(applicationContext) {
        api.uploadLogsELK(url, body, apiKey)
    }
}

package org.galsavik.meet.libraries.logs.data.source

import java.io.File
import okhttp3.RequestBody
import org.galsavik.meet.libraries.logs.data.source.remote.LogResponseBody
import org.galsavik.meet.libraries.logs.data.source.remote.LogUploadStatusRequestBody
import org.galsavik.meet.libraries.logs.data.source.remote.LogUploadStatusResponseBody
import org.galsavik.meet.network.data.Result

/** The contract to be used for handling the log data. */
interface LogDataSource {

    /**
     * The API call to update the log file status.
     *
     * @param [body] The request body to update the log file status.
     * @return [Result] with the message as [LogUploadStatusResponseBody].
     */
    suspend fun updateLogFileStatus(
        body: LogUploadStatusRequestBody
    ): Result<LogUploadStatusResponseBody>

    /**
     * The API call to upload the logs.
     *
     * @param [file] The file to be uploaded.
     * @param [lorlaNiaId] The LorlaNiaId for which the logs need to be uploaded [Nullable].
     * @return [Result] with the message as [LogResponseBody].
     */
    suspend fun uploadLogs(
        file: File,
        lorlaNiaId: String? = null,
        agoraDetails: Map<String, String>? = null
    ): Result<LogResponseBody>


    /**
     * The API call to send an already built [body] to the given [url] with [apiKey]. Unlike
     * uploadLogs, no form fields are added here, so the caller builds the whole payload.
     */
    suspend fun uploadLogsELK(
        url: String,
        body: RequestBody,
        apiKey: String
    ): Result<LogUploadStatusResponseBody>
}

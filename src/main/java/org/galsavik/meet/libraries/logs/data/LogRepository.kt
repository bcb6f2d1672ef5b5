/*
 * Declares the log upload operations: uploading app and SDK log files with an optional user id,
 * reporting an uploaded file's status, and posting a prepared request body to a given URL with an
 * API key.
 */
package org.galsavik.meet.libraries.logs.data

import java.io.IOException
import okhttp3.RequestBody
import org.galsavik.meet.libraries.logs.data.source.remote.LogUploadStatusRequestBody
import org.galsavik.meet.libraries.logs.data.source.remote.LogUploadStatusResponseBody
import org.galsavik.meet.network.data.Result

interface LogRepository {
    @Throws(IOException::class)
    suspend fun uploadLogs(userId: String? = null)
    suspend fun uploadAgoraLogs(userId: String? = null, logParameters: Map<String, String>?=null)
    suspend fun updateLogFileStatus(requestBody: LogUploadStatusRequestBody): Result<LogUploadStatusResponseBody>?
    suspend fun uploadLogsELK(url: String, logsRequestBody: RequestBody, apiKey: String): Result<LogUploadStatusResponseBody>
}

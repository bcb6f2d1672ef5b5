package org.galsavik.meet.libraries.logs.data.api;

import java.util.Map;

import kotlin.coroutines.Continuation;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.galsavik.meet.libraries.logs.data.source.remote.LogResponseBody;
import org.galsavik.meet.libraries.logs.data.source.remote.LogUploadStatusRequestBody;
import org.galsavik.meet.libraries.logs.data.source.remote.LogUploadStatusResponseBody;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;

/**
 * It provides an api to upload the log file to the backend.
 */
public interface LogApiService {
    /**
     * It updates the status of the upload file.
     *
     * @param logFileStatus - It is the status of the file to be updated.
     * @return - It returns the information about the status.
     */
    @POST("/api/logs/upload")
    Object updateLogFileStatus(@Body @NotNull LogUploadStatusRequestBody logFileStatus,
            @NotNull Continuation<? super LogUploadStatusResponseBody> continuation);

    /**
     * It uploads the whole file to the backend.
     *
     * @param file - It is the log file part.
     * @param fileRequestBody - It is the map of further request parts.
     * @return - It returns the status object
     */
    @Multipart
    @POST("/upload/stream")
    Object uploadLogs(@Part @NotNull MultipartBody.Part file, @PartMap @NotNull Map<String, RequestBody> fileRequestBody,
            @NotNull Continuation<LogResponseBody> continuation);

    /**
     * It uploads the whole file to the backend.
     *
     * @param endPoint - It is the endpoint
     * @param fileRequestBody - It is the request body.
     * @param authToken - It is the authorization header value.
     * @return - It returns the status object
     */
    @POST("{url}")
    Object uploadLogsELK(@Path(encoded = true, value = "url") @Nullable String endPoint,
            @Body @NotNull RequestBody fileRequestBody,
            @Header("Authorization") @NotNull String authToken,
            @NotNull Continuation<? super LogUploadStatusResponseBody> continuation);
}

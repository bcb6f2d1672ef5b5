/*
 * Adds shared headers to each outgoing OkHttp request and picks which credentials to attach from
 * the URL's encoded path. intercept first copies the request with fixed content, platform, device
 * and language headers. Open paths then proceed with only those, plus an API secret header on
 * diagnostic paths. Every other path also gets X-Identity; guest feedback capture then goes out
 * without Authorization, the config path adds the access token only when one exists, and the rest
 * need an access token or else a guest access token. Each check returns on a match, so the first
 * rule a path meets decides it.
 */
package org.galsavik.meet.network.interceptor

import android.content.Context
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.galsavik.meet.libraries.logger.Logger
import com.galsavik.meet.lite.R
import org.galsavik.meet.network.header.repository.ApiHeadersRepository
import org.galsavik.meet.network.sharedpreferences.constants.NetworkConstants
import org.galsavik.meet.common.constants.StringConstants
import org.galsavik.meet.network.sharedpreferences.utility.HelperUtility
import org.galsavik.meet.network.token.repository.TokenRepository

class ApiHeadersInterceptor constructor(
    private val applicationContext: Context,
    private val tokenRepository: TokenRepository,
    private val apiHeadersRepository: ApiHeadersRepository,
    private val logger: Logger
) :
    Interceptor {


    companion object {
        private const val TAG = "ApiHeadersInterceptor"
    }

    /**
     * Builds a response locally without any network call, so callers get a failed response instead
     * of an exception. The resource text becomes both the HTTP message and the value in the small
     * JSON-style body, and the original request is attached.
     */
    private fun buildEmptyResponse(code: Int, message: Int, request: Request): Response {
        val errorString = applicationContext.getString(message)
        return Response.Builder().code(code)
            .protocol(Protocol.HTTP_2)
            .body(
                "{errors: \"${errorString}\"}".toResponseBody("application/json".toMediaType())
            )
            .message(errorString)
            .request(request)
            .build()
    }

    /**
     * Paths matched here skip X-Identity and Authorization. OPEN_APIS needs an exact match,
     * session paths need "accesstoken" anywhere in them, /api/authorize and /elastic are prefixes,
     * and the webinar, isWebinar, sessions-details and invite-hash paths may stand anywhere in the
     * path (they follow /api and the meeting id).
     */
    private fun checkForOpenApis(path: String): Boolean {
        return NetworkConstants.OPEN_APIS.contains(path) ||
            (
                path.startsWith("/api/session/") && path.contains(
                    "accesstoken"
                )
            ) ||
            path.contains("/webinar/attendees/joindetails") ||
            path.contains(
                "/webinar/attendees/joinasguest"
            ) || path.startsWith("/api/authorize") || path.startsWith("/elastic") ||
            path.contains("/meeting/isWebinar") || path.contains("/sessionsDetails") ||
            path.contains("/meetingInvite/verifyhash")
    }

    /**
     * header() replaces any value of the same name, so these defaults overwrite whatever the
     * caller set for them. The language is read from the repository on each request.
     */
    private fun requestBuilderWithDefaultHeaders(request: Request): Request.Builder {
        return request.newBuilder()
            .header("Content-Type", "application/json")
            .header("User-Agent", "android")
            .header("x-platform", "android")
            .header(
                "x-version",
                "4.26.3.2"
            )
            .header(
                "deviceId",
                HelperUtility.getDeviceId(applicationContext)
            )
            .header("accept-language", apiHeadersRepository.getLanguage())
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val requestBuilder = requestBuilderWithDefaultHeaders(originalRequest)
        val apiSecret = StringConstants.DIAGNOSTICS_SECRET_KEY

        // encodedPath holds only the path, without host or query string, so every path rule below
        // ignores query parameters.
        val path = originalRequest.url.encodedPath
        if (checkForOpenApis(path)) {
            if (path.contains("/api/diagnostic")) {
                // A blank secret stops the diagnostic call locally with code 613 rather than
                // sending it without the header.
                if (apiSecret.isBlank()) {
                    return buildEmptyResponse(
                        613, R.string.network_error_empty_diagnostics_secret_key,
                        originalRequest
                    )
                } else {
                    requestBuilder.header("X-Jm-ApiSecret", apiSecret)
                }
            }
            return chain.proceed(requestBuilder.build())
        }
        // Every non-open request carries X-Identity, including the feedback and config cases
        // handled next.
        requestBuilder.header("X-Identity", tokenRepository.xIdentity())

        // The catch only logs and rethrows, so any failure from proceed still reaches the caller
        // unchanged.
        try {
            // Guest feedback capture is sent without an Authorization header
            if (path.contains("feedback/capture/v1/guest", true)) {
                return chain.proceed(requestBuilder.build())
            }
        } catch (e: Exception) {
            logger.error(TAG, "Failed to whitelist feedback API!", e)
            throw e
        }

        try {

            // Unlike the general case, a config request is sent even with no access token, just
            // without Authorization.
            if (path.contains("/api/config/v1", true)) {
                if (tokenRepository.accessToken()
                        ?.isNotBlank() == true
                ) {
                    requestBuilder.header(
                        "Authorization",
                        tokenRepository.accessToken()!!
                    )
                }
                return chain.proceed(requestBuilder.build())
            }
        } catch (e: Exception) {
            logger.error(TAG, "Failed to get config API!", e)
            throw e
        }



        // The access token wins over the guest token: with both non-blank, only the access token
        // is sent. The !! assumes a second call returns the same non-null value as the check.
        if (tokenRepository.accessToken()
                ?.isNotBlank() == true
        ) {
            requestBuilder.header("Authorization", tokenRepository.accessToken()!!)
        } else {
            if (tokenRepository.guestAccessToken()
                    ?.isNotBlank() == true
            ) {
                requestBuilder.header(
                    "Authorization",
                    tokenRepository.guestAccessToken()!!
                )
            } else {

                logger.debug(TAG, "requesting for $path")
                // With neither token present, the request never leaves the device and a 612
                // response is returned in its place.
                return buildEmptyResponse(
                    612, R.string.network_error_could_not_process_request,
                    originalRequest
                )
            }
        }

        return chain.proceed(requestBuilder.build())
    }
}

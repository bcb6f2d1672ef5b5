/*
 * Gates each outgoing OkHttp request on the stored token expiry times. If the refresh token has
 * expired, the session is cleared and a locally built 401 is returned instead of proceeding. If
 * the access token has expired, it is refreshed synchronously under a lock on this interceptor,
 * and a failed refresh takes the same logout path.
 */
package org.galsavik.meet.network.interceptor

import java.net.HttpURLConnection
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import javax.inject.Inject

import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

import org.galsavik.meet.libraries.eventbus.EventBus
import org.galsavik.meet.libraries.logger.Logger
import org.galsavik.meet.network.data.model.ForceLogoutEvent
import org.galsavik.meet.network.data.source.remote.client.RequestCanceller
import org.galsavik.meet.network.header.repository.ApiHeadersRepository
import org.galsavik.meet.network.token.data.RefreshTokenApi
import org.galsavik.meet.network.token.model.RefreshTokenResponse
import org.galsavik.meet.network.token.repository.TokenRepository

class TokenExpiryCheckInterceptor @Inject constructor(
    private val tokenRepository: TokenRepository,
    private val apiHeadersRepository: ApiHeadersRepository,
    private val refreshTokenApi: RefreshTokenApi,
    private val requestCanceller: RequestCanceller,
    private val logger: Logger
) : Interceptor {

    /**
     * A missing or blank time counts as not expired, so the request goes ahead; a time that cannot
     * be parsed counts as expired and forces a refresh or logout.
     */
    private fun hasExpired(date: String?): Boolean {
        return if (date.isNullOrBlank()) false else try {
            val curDate = Date()
            val expiryDate = SimpleDateFormat(
                TOKEN_EXPIRY_DATE_FORMAT,
                Locale.getDefault()
            ).parse(date)
            // A null parse result also counts as not expired.
            expiryDate?.before(curDate) ?: false
        } catch (e: ParseException) {
            true
        }
    }

    private fun logoutResponse(chain: Interceptor.Chain): Response {
        logger.warn(TAG, "debug: logging out!")
        // Uses the same lock as the refresh block in intercept, so tokens are not cleared while
        // another thread is storing refreshed ones.
        synchronized(this) {
            // clear the current user session as well as pending requests
            tokenRepository.clearTokens()
            requestCanceller.cancelAllApiRequests()
            //Notify user to login again
            EventBus.publish(ForceLogoutEvent())

            // The caller gets this 401 without any network call; the request must be attached, or
            // Response.Builder.build fails.
            val responseString = "{errors: \"Logout!\"}"
            return Response.Builder()
                .code(HttpURLConnection.HTTP_UNAUTHORIZED)
                .protocol(Protocol.HTTP_2)
                .message("Logout!")
                .body(responseString.toResponseBody("application/json".toMediaType()))
                .request(chain.request())
                .build()
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        // Checked first: once the refresh token has expired, no refresh is attempted and the
        // request ends in logout.
        if (hasExpired(tokenRepository.refreshTokenExpiryTime())) {
            logger.debug(TAG, "debug: Refresh token expired!")
            return logoutResponse(chain)
        }
        if (hasExpired(tokenRepository.accessTokenExpiryTime())) {
            synchronized(this) {
                // check again whether token is expired since synchronized will block all the calls to execute this section of code
                // which are not intercepted yet, lets avoid refresh token call being executed multiple times.
                if (hasExpired(tokenRepository.accessTokenExpiryTime())) {
                    logger.debug(TAG, "debug: JWT token expired!")
                    // Runs while holding the lock, so concurrent requests wait here and then pass
                    // the recheck once the new expiry is stored.
                    val response = refreshTokenApi.execute(tokenRepository, apiHeadersRepository)
                    logger.debug(TAG, "debug: JWT token expired! $response")
                    // A 200 with a null body stores nothing but still lets the request proceed;
                    // any other status logs out.
                    if (response.code() == HttpURLConnection.HTTP_OK) {
                        (response.body() as RefreshTokenResponse?)?.let {
                            tokenRepository.storeTokenResponse(it)
                        }
                    } else {
                        return logoutResponse(chain)
                    }
                }
            }
        }
        return chain.proceed(chain.request())
    }

    companion object {
        private const val TAG = "TokenExpiryCheckInterceptor"
        private const val TOKEN_EXPIRY_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
    }
}

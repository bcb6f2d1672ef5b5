package org.galsavik.meet.network.token.data

import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.runBlocking
import javax.inject.Inject
import dagger.Lazy
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.galsavik.meet.network.header.repository.ApiHeadersRepository
import org.galsavik.meet.network.token.model.RefreshTokenResponse
import org.galsavik.meet.network.token.repository.TokenRepository
import retrofit2.Response

class RefreshTokenApi @Inject constructor() {
    
    @Inject lateinit var tokenApiService: Lazy<TokenApiService>

    // Blocks the calling thread until the refresh call has completed.
    fun execute(
        tokenRepository: TokenRepository,
        apiHeadersRepository: ApiHeadersRepository,
    ): Response<RefreshTokenResponse> {
        return runBlocking(EmptyCoroutineContext) {
            tokenApiService.get().refreshToken(
                headers = getHeaderMap(tokenRepository,apiHeadersRepository),
                body = getRequestBody(tokenRepository)
            )
        }
    }
    
    private fun getHeaderMap(tokenRepository:TokenRepository,apiHeadersRepository: ApiHeadersRepository): HashMap<String, String> {
        val headerMap = hashMapOf<String, String>()
        headerMap["Content-Type"] = apiHeadersRepository.getContentType()
        headerMap["User-Agent"] = apiHeadersRepository.getUserAgent()
        headerMap["x-version"] = apiHeadersRepository.getVersion()
        headerMap["deviceId"] = apiHeadersRepository.getDeviceId()
        headerMap["X-Identity"] = apiHeadersRepository.getIdentity()
        // The map holds non-null values, so a missing token still sends an empty Authorization
        // header.
        headerMap["Authorization"] = tokenRepository.accessToken() ?: ""
        return headerMap
    }
    
    private fun getRequestBody(tokenRepository:TokenRepository): RequestBody {
        val jsonObject = JSONObject()
        // A null token removes the jwt key from the JSON, unlike the header, which sends an empty
        // string.
        jsonObject.put("jwt", tokenRepository.accessToken())
        jsonObject.put("refToken", tokenRepository.refreshToken())
        // The body is tagged as JSON regardless of the Content-Type header value.
        return jsonObject.toString().toRequestBody("application/json".toMediaType())
    }
}

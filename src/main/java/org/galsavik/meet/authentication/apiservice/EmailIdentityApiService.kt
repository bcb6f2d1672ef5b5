package org.galsavik.meet.authentication.apiservice

import org.galsavik.meet.authentication.model.EmailIdentityModel
import org.galsavik.meet.authentication.source.dto.EmailIdentityRequestBody
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Looks up which backend ("ril" or "cloud") serves an e-mail identity, before a password reset
 * for a domain outside the tenant list.
 */
interface EmailIdentityApiService {

    @POST("/api/identity")
    suspend fun emailIdentity(@Body request: EmailIdentityRequestBody): EmailIdentityModel
}

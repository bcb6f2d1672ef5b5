/*
 * Sends an e-mail address to the identity API and returns the outcome as a Result of
 * EmailIdentityModel. The address is wrapped in an EmailIdentityRequestBody, and getResult runs
 * the call with the injected Context.
 */
package org.galsavik.meet.authentication.source.emailidentitysource

import android.content.Context
import javax.inject.Inject
import org.galsavik.meet.authentication.apiservice.EmailIdentityApiService
import org.galsavik.meet.authentication.model.EmailIdentityModel
import org.galsavik.meet.authentication.source.dto.EmailIdentityRequestBody
import org.galsavik.meet.network.data.Result
import org.galsavik.meet.network.data.source.remote.RemoteDataSource

class EmailIdentityRemoteDataSource @Inject constructor(
    private val context: Context,
    private val emailIdentityApiService: EmailIdentityApiService
) : EmailIdentityDataSource, RemoteDataSource {

    override suspend fun emailIdentityApi(emailId: String): Result<EmailIdentityModel> {
        return getResult(context) { emailIdentityApiService.emailIdentity(EmailIdentityRequestBody(emailId)) }
    }

}

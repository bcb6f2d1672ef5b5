/*
 * Handles password changes and reset requests by forwarding each one to PasswordApiService inside
 * the getResult helper. getResult is given the injected Context, so callers receive a Result
 * rather than the raw service reply.
 */
package org.galsavik.meet.authentication.source

import android.content.Context
import javax.inject.Inject
import org.galsavik.meet.authentication.model.ChangePasswordResponse
import org.galsavik.meet.authentication.source.dto.ChangeNewPasswordRequest
import org.galsavik.meet.authentication.source.dto.ForgotPasswordRequestBody
import org.galsavik.meet.authentication.source.dto.ForgotPasswordResponse
import org.galsavik.meet.network.data.Result
import org.galsavik.meet.network.data.source.remote.RemoteDataSource

class PasswordRemoteDataSource @Inject constructor(
    private val context: Context,
    private val passwordApiService: PasswordApiService,
) : PasswordDataSource, RemoteDataSource {

    override suspend fun changeNewPassword(
        password: String,
        oldPassword: String
    ): Result<ChangePasswordResponse> {
        return getResult(context = context) {
            // Arguments go in constructor order, with the new password first and the old one
            // second. Both are Strings, so a swap would still compile.
            passwordApiService.changePassword(
                ChangeNewPasswordRequest(
                    password,
                    oldPassword
                )
            )
        }
    }

    override suspend fun forgotPassword(
        forgotPasswordRequestBody: ForgotPasswordRequestBody
    ): Result<ForgotPasswordResponse> {
        return getResult(context = context) {
            // The caller's request body is forwarded unchanged.
            passwordApiService.forgotPassword(forgotPasswordRequestBody)
        }
    }
}

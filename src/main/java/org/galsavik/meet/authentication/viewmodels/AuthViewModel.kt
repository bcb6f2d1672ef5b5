/*
 * Wraps each authentication call on AuthRepository in a LiveData built with the coroutine liveData
 * builder, so the UI observes a request's progress and outcome instead of calling the repository
 * itself. Each builder block starts only once the LiveData has an active observer. It emits either
 * a Loading state followed by the repository's result, or the result alone. OTP verification and
 * access-token calls report through AuthResult, and the rest use the network Result type. Login
 * state changes bypass LiveData and go straight to LoginNotifier.
 */
package org.galsavik.meet.authentication.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import javax.inject.Inject
import okhttp3.ResponseBody
import org.galsavik.meet.authentication.model.IsOttUserResponse
import org.galsavik.meet.authentication.model.JioCloudKeyResponse
import org.galsavik.meet.authentication.repository.AuthRepository
import org.galsavik.meet.authentication.source.AuthResult
import org.galsavik.meet.authentication.source.dto.ForgotPasswordRequestBody
import org.galsavik.meet.authentication.source.dto.VerifyOtpResponse
import org.galsavik.meet.firebase.initialiser.login.LoginNotifier
import org.galsavik.meet.meeting.model.GuestLoginResponse
import org.galsavik.meet.network.data.Result
import org.galsavik.meet.network.models.DeleteProfilePhotoResponse
import org.galsavik.meet.network.models.SSOWhiteListResponse
import org.galsavik.meet.network.models.SsoAuthRequestDetails
import org.galsavik.meet.network.token.model.RefreshTokenResponse
import org.galsavik.meet.webinar.model.SuccessResponse
import org.json.JSONObject

/**
 * Holds no request state of its own, and every method builds a new LiveData. Calling a method
 * twice and observing both results sends two separate repository requests.
 */
class AuthViewModel @Inject constructor(
    private val authRepository: AuthRepository,
    private val loginNotifier: LoginNotifier
) : ViewModel() {

    /**
     * Delegates with every optional sign-up argument left null, so login verification and sign-up
     * verification share one repository call.
     */
    fun verifyOTP(phoneNo: String,otp: String): LiveData<AuthResult<VerifyOtpResponse>> = verifyOTPSignUp(phoneNo,otp)

    fun verifyOTPSignUp(
        phoneNo: String,
        otp: String,
        invitationCode: String? = null,
        userName: String? = null,
        lname: String? = null,
        dualLogin: Boolean? = null,
        token: String? = null
    ): LiveData<AuthResult<VerifyOtpResponse>> = liveData {
        // Loading goes out before the suspending repository call so an observer can show progress.
        // The second emit then replaces it with the final value.
        emit(AuthResult.Loading)
        emit(
            authRepository.verifyOTP(
                phoneNo,
                otp,
                invitationCode,
                userName,
                lname,
                dualLogin,
                token
            )
        )
    }

    /**
     * Follows the same Loading-then-result order as the other progress-reporting calls, using the
     * Result type rather than AuthResult.
     */
    fun logout(): LiveData<Result<SuccessResponse>> = liveData {
        emit(Result.Loading)
        emit(authRepository.logout())
    }

    /**
     * Both saml and emailId may be null and are forwarded unchanged; emailId defaults to null when
     * callers omit it.
     */
    fun getSsoAuthRequestDetails(saml: String?, emailId: String? = null): LiveData<Result<SsoAuthRequestDetails>> =
        liveData {
            emit(Result.Loading)
            emit(authRepository.getSsoAuthRequestDetails(saml, emailId))
        }


    /**
     * isResendOTP is passed through untouched, so any difference between a first send and a resend
     * is left to the repository.
     */
    fun phoneLogin(mobileNumber: String, isResendOTP: Boolean): LiveData<Result<String>> = liveData {
        emit(Result.Loading)
        emit(authRepository.phoneLogin(mobileNumber, isResendOTP))
    }


    fun phoneSignUp(phoneNo: String, code: String, isResendOTP: Boolean): LiveData<Result<String>> = liveData {
        emit(Result.Loading)
        emit(
            authRepository.phoneSignUp(phoneNo, code, isResendOTP)
        )
    }

    fun emailLogin(userName: String, password: String): LiveData<Result<String>> = liveData {
        emit(Result.Loading)
        emit(
            authRepository.emailLogin(userName, password)
        )
    }

    fun emailSignUp(
        name: String,
        lName: String,
        emailId: String,
        code: String
    ): LiveData<Result<String>> = liveData {
        emit(Result.Loading)
        emit(
            authRepository.emailSignUp(name, lName, emailId, code)
        )
    }

    /**
     * Unlike the calls above, this one emits no Loading state. The first and only value an
     * observer receives is the repository's result, which is also true of the next five methods.
     */
    fun resendActivationEmailLink(emailId: ForgotPasswordRequestBody): LiveData<Result<ResponseBody>> = liveData {
        emit(
            authRepository.resendActivationEmailLink(emailId)
        )
    }

    fun switchLogin(token: String): LiveData<Result<RefreshTokenResponse>> = liveData {
        emit(
            authRepository.switchLogin(token)
        )
    }

    fun deleteProfilePhoto(): LiveData<Result<DeleteProfilePhotoResponse>> = liveData {
        emit(
            authRepository.deleteProfilePhoto()
        )
    }

    fun getGuestJWTToken(guestJWTPayload: JSONObject): LiveData<Result<GuestLoginResponse>> = liveData {
        emit(
            authRepository.getGuestJWTToken(guestJWTPayload)
        )
    }

    fun getJioCloudKeys(): LiveData<Result<JioCloudKeyResponse>> = liveData {
        emit(
            authRepository.getJioCloudKeys()
        )
    }

    fun getSSOWhiteList(): LiveData<Result<SSOWhiteListResponse>> = liveData {
        emit(
            authRepository.getSSOWhiteList()
        )
    }

    /**
     * The JSONObject is handed to the repository as-is; the request is not inspected or validated
     * here.
     */
    fun isOttUser(isOttUserObject: JSONObject): LiveData<Result<IsOttUserResponse>> = liveData {
        emit(Result.Loading)
        emit(
            authRepository.isOttUser(isOttUserObject)
        )
    }

    /**
     * Runs synchronously on the caller's thread and returns nothing, unlike the LiveData-based
     * methods.
     */
    fun notifyLogin(isLogin: Boolean) {
        loginNotifier.notify(isLogin)
    }

    /**
     * Reports through AuthResult, as verifyOTPSignUp does, and forwards both nullable arguments
     * unchanged.
     */
    fun getAccessToken(id: String?, token: String?): LiveData<AuthResult<RefreshTokenResponse>> = liveData {
        emit(AuthResult.Loading)
        emit(
            authRepository.getAccessToken(id, token)
        )
    }


}

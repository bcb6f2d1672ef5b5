package org.galsavik.meet.authentication.view.activity

import android.text.TextUtils
import androidx.compose.ui.text.input.KeyboardType
import kotlinx.coroutines.flow.StateFlow
import com.galsavik.meet.lite.R
import errorhandling.ResultErrorHandler
import kotlin.jvm.functions.Function1
import org.galsavik.meet.authentication.TokenStore
import org.galsavik.meet.authentication.model.OTPLoginUiState
import org.galsavik.meet.authentication.utils.AuthenticationExtension
import org.galsavik.meet.common.utilities.HelperUtility
import org.galsavik.meet.network.data.Result
import org.galsavik.meet.network.token.model.RefreshTokenResponse

/**
 * Handles a token result for the flow named by type: "OTP", "SSO", or any other value, which is
 * treated as the send step for a phone number or e-mail.
 */
internal class SwitchLoginResultHandler(
    private val type: String,
    private val loginActivity: OTPLoginActivity,
    private val uiStateFlow: StateFlow<OTPLoginUiState>
) : Function1<Result<RefreshTokenResponse>?, Unit> {
    override fun invoke(response: Result<RefreshTokenResponse>?) {
        // A null response, or any Result that is neither Success nor Failure, is ignored.
        when (response) {
            is Result.Success -> {
                val result = response.data

                // OTP verify step: logs the sign-in, stores the token, then loads the profile in
                // that order.
                if (type == "OTP") {
                    loginActivity.diagnosticsRepository.prepareAnalytics(
                        "sing in",
                        uiStateFlow.value.editPhoneOrEmailNumber,
                        "succeeded"
                    )
                    TokenStore.storeToken(result!!, loginActivity.sharedPreferencesManager)
                    loginActivity.getUserProfileDetails(
                        false,
                        loginActivity.isSessionEnabled,
                        loginActivity.sessionParentMeetingId
                    )
                } else if (type == "SSO") {
                    // The data is passed on as is, even when it is null.
                    loginActivity.onAccessTokenFetched(result)
                } else {
                    // Three outcomes: digits-only input moves to OTP entry; an e-mail on a
                    // configured domain signs in directly; any other input signs in only if a
                    // jwtToken came back. The input is lowercased before its domain is matched.
                    val appConfigEmailDomainList =
                        HelperUtility.getAppConfigEmailDomainList(loginActivity.sharedPreferencesManager)

                    // TextUtils.isDigitsOnly is also true for an empty string, so blank input
                    // takes the phone path.
                    if (TextUtils.isDigitsOnly(uiStateFlow.value.editPhoneOrEmailNumber)) {
                        loginActivity.profileDiagnosticsAPICall("opt send", "succeeded")
                        loginActivity.setUsersNameAndNumber(uiStateFlow)
                        loginActivity.sharedPreferencesManager.setIsCorporate(false)
                        loginActivity.sharedPreferencesManager.setIsSSOLogin(false)
                        // Switches the field to six-digit numeric OTP entry and marks the OTP as
                        // sent. This path never stores the token.
                        loginActivity.otpLoginViewModel.updateOTPLoginValues(
                            uiStateFlow.value.copy(
                                maxCharacterAllowedForOTPOrPassword = 6,
                                keyboardType = KeyboardType.Number,
                                otpButtonNextText = loginActivity.resources.getString(
                                    R.string.sign_in
                                ),
                                otpOrPasswordHintText = loginActivity.resources.getString(R.string.placeholder_otp),
                                isOTPButtonNextEnable = true,
                                isInvalidPhoneOrEmailVisible = false,
                                isOtpLayoutVisible = true
                            )
                        )
                        loginActivity.showOTPSentDialog(uiStateFlow)
                    } else if (!TextUtils.isDigitsOnly(uiStateFlow.value.editPhoneOrEmailNumber) &&
                        appConfigEmailDomainList.contains(
                            HelperUtility.getEmailDomain(
                                uiStateFlow.value.editPhoneOrEmailNumber.toString().lowercase()
                            )
                        )
                    ) {
                        // Corporate e-mail domain: store the token and sign in directly
                        if (result != null && result.jwtToken?.isNotEmpty() == true) {
                            // When the jwtToken is missing or empty, the corporate branch does
                            // nothing: no UI change and no error.
                            val editPhoneOrEmailNumber = uiStateFlow.value.editPhoneOrEmailNumber
                            loginActivity.sharedPreferencesManager.setLoginEmail(
                                editPhoneOrEmailNumber
                            )
                            TokenStore.storeToken(result, loginActivity.sharedPreferencesManager)
                            // A null input skips setIsRILUser, but setLoginEmail above has already
                            // received the same value.
                            editPhoneOrEmailNumber?.let {
                                AuthenticationExtension.setIsRILUser(
                                    it,
                                    loginActivity.sharedPreferencesManager
                                )
                            }
                            loginActivity.sharedPreferencesManager.setIsCorporate(true)
                            loginActivity.sharedPreferencesManager.setIsSSOLogin(false)
                            loginActivity.sharedPreferencesManager.setIsAuthenticate(true)

                            loginActivity.getUserProfileDetails(
                                false,
                                loginActivity.isSessionEnabled,
                                loginActivity.sessionParentMeetingId
                            )
                        }
                    } else if (result != null && result.jwtToken?.isNotEmpty() == true) {
                        // Non-corporate e-mail: the success text and snackbar are shown before the
                        // token is stored and the profile is requested.
                        loginActivity.setUsersNameAndNumber(uiStateFlow)
                        loginActivity.sharedPreferencesManager.setIsCorporate(false)
                        loginActivity.sharedPreferencesManager.setIsSSOLogin(false)
                        loginActivity.otpLoginViewModel.updateOTPLoginValues(
                            uiStateFlow.value.copy(
                                isOTPButtonNextEnable = true,
                                otpButtonNextText = loginActivity.resources.getString(
                                    R.string.sign_in
                                ),
                                snackbarMessage = loginActivity.getString(R.string.login_successful)
                            )
                        )
                        loginActivity.otpLoginViewModel.showHideSnackBar(true)

                        TokenStore.storeToken(result, loginActivity.sharedPreferencesManager)
                        loginActivity.getUserProfileDetails(
                            false,
                            loginActivity.isSessionEnabled,
                            loginActivity.sessionParentMeetingId
                        )
                        loginActivity.diagnosticsRepository.prepareAnalytics(
                            "sing in",
                            uiStateFlow.value.editPhoneOrEmailNumber,
                            "succeeded"
                        )
                    }
                }
            }

            is Result.Failure -> {
                when (response) {
                    is Result.Failure -> {
                        // Failures go to the shared handler, tagged with their source. The UI
                        // state is left unchanged here.
                        ResultErrorHandler.handleFailure(response, "OTPLoginActivity/refreshTokenResponseResultFailure")
                    }
                }
            }

            else -> {}
        }
    }
}

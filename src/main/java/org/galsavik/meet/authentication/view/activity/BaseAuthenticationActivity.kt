package org.galsavik.meet.authentication.view.activity

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.Composable
import com.clevertap.android.sdk.CleverTapAPI
import com.galsavik.meet.lite.R
import javax.inject.Inject
import org.galsavik.meet.MainApplication
import org.galsavik.meet.analytics.utils.DiagnosticsUtility
import org.galsavik.meet.authentication.TokenStore
import org.galsavik.meet.authentication.source.AuthResult
import org.galsavik.meet.authentication.viewmodels.AuthViewModel
import org.galsavik.meet.authentication.viewmodels.AuthenticationViewModel
import org.galsavik.meet.common.customview.CustomView
import org.galsavik.meet.common.customview.ProgressAnimDialog
import org.galsavik.meet.common.extensions.openActivity
import org.galsavik.meet.common.utilities.HelperUtility
import org.galsavik.meet.common.utilities.LorlaNiaExceptionHandler
import org.galsavik.meet.common.utilities.Log
import org.galsavik.meet.dashboard.ui.DashboardActivity
import org.galsavik.meet.introduction.views.IntroductionActivity
import org.galsavik.meet.jiocloud.helper.JioCloudLogin
import org.galsavik.meet.language.LocaleManager
import org.galsavik.meet.network.data.Result
import org.galsavik.meet.network.models.SsoAuthRequestDetails
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager
import org.galsavik.meet.network.token.model.RefreshTokenResponse
import org.galsavik.meet.profile.data.source.remote.entity.ProfileResponse
import org.galsavik.meet.profile.viewmodel.ProfileViewModel
import org.galsavik.meet.security.JioAppSecurity
import org.galsavik.meet.socket.persenter.intractor.WebSocketManager

/**
 * Shared part of the sign-in and sign-up screens: the compose content, the loader, the SSO round
 * trip (auth request, SSOLoginActivity, access token) and the step after a session is stored
 * (profile fetch, then the dashboard). The fields are assigned by
 * BaseAuthenticationActivity_MembersInjector, so they stay public.
 */
abstract class BaseAuthenticationActivity : AppCompatActivity() {

    @Inject
    lateinit var preferencesManager: SharedPreferencesManager

    @Inject
    lateinit var diagnosticsRepository: DiagnosticsUtility

    @Inject
    lateinit var cleverTapAPI: CleverTapAPI

    @Inject
    lateinit var webSocketManager: WebSocketManager

    @Inject
    lateinit var jioCloudLogin: JioCloudLogin

    @Inject
    lateinit var jioAppSecurity: JioAppSecurity

    val authViewModel: AuthViewModel by viewModels()

    val profileViewModel: ProfileViewModel by viewModels()

    private var progressDialog: ProgressAnimDialog? = null

    /** The SSO kind of the running sign-in: "saml", "google" or "facebook". */
    private var ssoType: String = ""
    private var isSessionEnabled: Boolean = false
    private var sessionParentMeetingId: String = ""

    private val ssoLoginLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onSsoLoginResult(result)
        }

    /** Content of the screen, set in onCreate. */
    @Composable
    abstract fun Content()

    /** Stops the OTP countdown of the screen. */
    abstract fun cancelCountDownTimer()

    /** The view model that holds the Next button and the other screen state. */
    abstract fun nextButton(): AuthenticationViewModel

    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(LocaleManager.setLocale(newBase!!))
    }

    override fun applyOverrideConfiguration(overrideConfiguration: Configuration) {
        // On API 25 and below the locale is forced through the override configuration.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1) {
            overrideConfiguration.setLocale(LocaleManager.getLocale(resources))
        }
        super.applyOverrideConfiguration(overrideConfiguration)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            Content()
        }
    }

    override fun onDestroy() {
        hideLoader()
        super.onDestroy()
    }

    fun getSsoType(): String = ssoType

    fun showLoader() {
        try {
            // A loader already up is kept, so Loading twice leaves one dialog to dismiss.
            if (progressDialog?.isShowing == true) return
            progressDialog = ProgressAnimDialog.show(this, getString(R.string.loading), true, null)
        } catch (e: Exception) {
            LorlaNiaExceptionHandler.handle(e)
        }
    }

    fun hideLoader() {
        try {
            val dialog = progressDialog
            if (dialog != null && dialog.isShowing) {
                dialog.dismiss()
            }
            progressDialog = null
        } catch (e: Exception) {
            LorlaNiaExceptionHandler.handle(e)
        }
    }

    /** No connection: the loader goes and the user is told. */
    fun networkError() {
        hideLoader()
        CustomView.showNetworkErrorToast(this)
    }

    /**
     * Starts an SSO sign-in. The request is authorized by the SSO kind (/api/authorize/google,
     * /facebook, /saml, as NetworkConstants names them); only a SAML domain outside the tenant's
     * e-mail domains is authorized by its own name.
     */
    fun loginWithCredentials(
        ssoDomainIds: ArrayList<String>,
        ssoDomainId: String,
        ssoType: String,
        isSessionEnabled: Boolean,
        sessionParentMeetingId: String
    ) {
        this.ssoType = ssoType
        this.isSessionEnabled = isSessionEnabled
        this.sessionParentMeetingId = sessionParentMeetingId
        if (!HelperUtility.internetCheck(this)) {
            networkError()
            return
        }
        val organization = if (ssoType != "saml" || ssoDomainIds.contains(ssoDomainId)) ssoType else ssoDomainId
        authViewModel.getSsoAuthRequestDetails(organization, null).observe(this) { result ->
            when (result) {
                is Result.Loading -> showLoader()
                is Result.Success -> {
                    hideLoader()
                    onSsoAuthRequestDetailsFetched(result.data, ssoType)
                }
                is Result.Failure -> {
                    hideLoader()
                    diagnosticsRepository.prepareAnalytics("sing in", ssoDomainId, "failure")
                    showSsoAlertDialog(getString(R.string.incorrect_domain), ssoType)
                }
            }
        }
    }

    /** Opens the SSO page of the auth request; without an auth URL the sign-in stops with an alert. */
    fun onSsoAuthRequestDetailsFetched(ssoAuthRequestDetails: SsoAuthRequestDetails?, ssoType: String) {
        this.ssoType = ssoType
        if (ssoAuthRequestDetails?.authUrl.isNullOrEmpty()) {
            showSsoAlertDialog(getString(R.string.incorrect_domain), ssoType)
            return
        }
        val intent = Intent(this, SSOLoginActivity::class.java)
        intent.putExtra("ssoModel", ssoAuthRequestDetails)
        intent.putExtra(SSOLoginActivity.ARG_SSO_TYPE, ssoType)
        ssoLoginLauncher.launch(intent)
    }

    private fun onSsoLoginResult(result: ActivityResult) {
        val data = result.data
        if (result.resultCode != Activity.RESULT_OK || data == null) {
            // Closed or backed out of the SSO page: the sign-in screen stays as it was.
            nextButton().updateOTPLoginValues(nextButton().otpLoginUiStateFlow.value.copy(isOTPButtonNextEnable = true))
            return
        }
        val ssoModel: SsoAuthRequestDetails? = data.getParcelableExtra("ssoModel")
        val token = data.getStringExtra("token").orEmpty()
        data.getStringExtra(SSOLoginActivity.ARG_SSO_TYPE)?.let { ssoType = it }
        if (!data.getBooleanExtra("is_sso_login_success", false) || token.isEmpty()) {
            diagnosticsRepository.prepareAnalytics("sing in", ssoType, "failure")
            showSsoAlertDialog(getString(R.string.login_failed_txt), ssoType)
            return
        }
        authViewModel.getAccessToken(ssoModel?.id, token).observe(this) { response ->
            when (response) {
                is AuthResult.Loading -> showLoader()
                is AuthResult.Success -> {
                    hideLoader()
                    onAccessTokenFetched(response.data)
                }
                is AuthResult.Failure -> {
                    hideLoader()
                    diagnosticsRepository.prepareAnalytics("sing in", ssoType, "failure")
                    showSsoAlertDialog(response.networkError.networkError.errorMessage, ssoType)
                }
            }
        }
    }

    /** The session of an SSO sign-in: stored, then the profile is loaded. */
    fun onAccessTokenFetched(refreshTokenResponse: RefreshTokenResponse?) {
        if (refreshTokenResponse?.jwtToken.isNullOrEmpty()) {
            showSsoAlertDialog(getString(R.string.login_failed_txt), ssoType)
            return
        }
        TokenStore.storeToken(refreshTokenResponse!!, preferencesManager)
        preferencesManager.setIsSSOLogin(true)
        preferencesManager.setIsCorporate("saml".equals(ssoType, ignoreCase = true))
        preferencesManager.setIsAuthenticate(true)
        diagnosticsRepository.prepareAnalytics("sing in", ssoType, "succeeded")
        getUserProfileDetails(false, isSessionEnabled, sessionParentMeetingId)
    }

    private fun showSsoAlertDialog(message: String, ssoType: String) {
        try {
            AlertDialog.Builder(this)
                .setTitle(R.string.login_failed)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(R.string.ok, AuthDialogClickListener(this, ssoType, 0))
                .show()
        } catch (e: Exception) {
            LorlaNiaExceptionHandler.handle(e)
        }
    }

    /**
     * After a session is stored: loads the profile into the preferences and opens the dashboard.
     * isFromOtpLogin tells a phone OTP sign-in from a password or SSO one.
     */
    fun getUserProfileDetails(isFromOtpLogin: Boolean, isSessionEnabled: Boolean, sessionParentMeetingId: String) {
        profileViewModel.getProfileData().observe(this) { response ->
            when (response) {
                is Result.Loading -> showLoader()
                is Result.Success -> {
                    hideLoader()
                    cancelCountDownTimer()
                    preferencesManager.clearMeetingUserPref()
                    preferencesManager.setIsAuthenticate(true)
                    response.data?.let { profile -> onProfileLoaded(profile, isFromOtpLogin) }
                    sendCleverTapLoggedInEvent()
                    MainApplication.loginStateStream.logIn()
                    authViewModel.notifyLogin(true)
                    webSocketManager.initializeSocket()
                    val bundle = Bundle().apply {
                        putBoolean("isSessionEnabled", isSessionEnabled)
                        putString("sessionParentMeetingId", sessionParentMeetingId)
                    }
                    preferencesManager.setDirectDashBoard(true)
                    openActivity(
                        DashboardActivity::class.java,
                        bundle,
                        Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK,
                        null,
                        true
                    )
                }
                is Result.Failure -> {
                    hideLoader()
                    nextButton().updateOTPLoginValues(nextButton().otpLoginUiStateFlow.value.copy(isOTPButtonNextEnable = true))
                    when (response.networkError.errorCode) {
                        // The tenant of this account is gone: the session is dropped.
                        403 -> {
                            CustomView.ShowToast(this, getString(R.string.tenant_delete))
                            onLogoutSuccess(403)
                        }
                        502, 503 -> CustomView.ShowToast(this, getString(R.string.server_down))
                        else -> CustomView.ShowToast(this, response.networkError.errorMessage)
                    }
                }
            }
        }
    }

    private fun onProfileLoaded(profile: ProfileResponse, isFromOtpLogin: Boolean) {
        preferencesManager.setOwnerId(profile.id)
        // A phone OTP sign-in names the account by its number; the others by the e-mail.
        if (isFromOtpLogin && profile.phoneNo.isNotEmpty()) {
            preferencesManager.setMobileNumber(profile.phoneNo)
        }
        preferencesManager.setProfileDebugLoggingLevel(profile.clientFeatureFlags?.debugLoggingLevel ?: 0)
    }

    /** Reports the signed-in user to the analytics. */
    fun sendCleverTapLoggedInEvent() {
        try {
            diagnosticsRepository.prepareAnalytics(
                "logged in",
                preferencesManager.getGetOwnerId(),
                "succeeded"
            )
            // Once per sign-in: the flag goes with the session's preferences at logout.
            if (!preferencesManager.isCleverTapLoggedInEventRecorded()) {
                cleverTapAPI.pushEvent("logged in", hashMapOf<String, Any?>("ownerId" to preferencesManager.getGetOwnerId()))
                preferencesManager.setCleverTapLoggedInEventRecorded(true)
            }
        } catch (e: Exception) {
            LorlaNiaExceptionHandler.handle(e)
        }
    }

    /**
     * The session is over (logout done, or refused with 401/403): the socket is closed, the stored
     * user is cleared and the introduction screen opens on a new task.
     */
    fun onLogoutSuccess(errorCode: Int) {
        Log.d("BaseAuthentication", "onLogoutSuccess $errorCode")
        if (webSocketManager.isConnected()) {
            webSocketManager.closeSocket()
        }
        preferencesManager.setDirectDashBoard(false)
        preferencesManager.setInCallFlag(false)
        preferencesManager.clearSharedPref()
        authViewModel.notifyLogin(false)
        openActivity(
            IntroductionActivity::class.java,
            null,
            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK,
            null,
            true
        )
    }

    companion object {
        /** OK on the SSO alert: the alert goes and the failed SSO kind is logged. */
        @JvmStatic
        fun handleSsoAlertDialogClick(
            activity: BaseAuthenticationActivity,
            ssoType: String,
            dialog: DialogInterface?,
            which: Int
        ) {
            dialog?.dismiss()
            activity.hideLoader()
            activity.nextButton().updateOTPLoginValues(
                activity.nextButton().otpLoginUiStateFlow.value.copy(isOTPButtonNextEnable = true)
            )
            Log.d("BaseAuthentication", "SSO sign-in with $ssoType stopped ($which)")
        }
    }
}

/*
 * Drives sign-in by mobile OTP, email and password, or single sign-on from one Compose screen
 * whose state is held in the view model's OTPLoginUiState flow. The listeners in OTPLoginScreen
 * send each tap or keystroke to a handler that rewrites that state with copy() and starts a
 * network call through authViewModel. Each call returns LiveData, and its Loading, Success or
 * Failure result is observed here. For a mobile number the order is: isOttUser, then otpLogin,
 * then onSuccess, which shows the code field, then showOTPSentDialog and its 15-minute timer, and
 * finally Next again, which calls verifyOtp. For an email the SSO lookup runs first and falls back
 * to a domain check, a password login or isOttUser. Activity fields such as isUserGotOTP,
 * isOtpExpired and isUserNameLogin carry flow facts between these steps.
 */
package org.galsavik.meet.authentication.view.activity

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.DialogInterface
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.util.TypedValue
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.KeyEvent
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AlertDialog
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.input.KeyboardType
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.galsavik.meet.lite.R
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.StateFlow
import org.galsavik.meet.appconfig.TenantConfig
import org.galsavik.meet.authentication.TokenStore
import org.galsavik.meet.authentication.compose.listener.OTPLoginListener
import org.galsavik.meet.authentication.compose.listener.SignInOptionsListener
import org.galsavik.meet.authentication.compose.screen.LaunchOTPLoginScreen
import org.galsavik.meet.authentication.model.IsOttUserResponse
import org.galsavik.meet.authentication.model.OTPLoginUiState
import org.galsavik.meet.authentication.sms.OtpReceivedEvent
import org.galsavik.meet.authentication.sms.OtpReceiverTimeout
import org.galsavik.meet.authentication.sms.SmsReader
import org.galsavik.meet.authentication.source.AuthNetworkError
import org.galsavik.meet.authentication.source.AuthResult
import org.galsavik.meet.authentication.source.dto.VerifyOtpResponse
import org.galsavik.meet.authentication.utils.AuthenticationExtension
import org.galsavik.meet.authentication.utils.AuthenticationGAEvent
import org.galsavik.meet.authentication.viewmodels.AuthenticationViewModel
import org.galsavik.meet.changeenv.ChangeEnvHelper
import org.galsavik.meet.common.constants.StringConstants
import org.galsavik.meet.common.customview.CustomView
import org.galsavik.meet.common.extensions.Extensions
import org.galsavik.meet.common.extensions.ValidationExtensions
import org.galsavik.meet.common.extensions.alert
import org.galsavik.meet.common.extensions.isValidAndNotEmpty
import org.galsavik.meet.common.extensions.openActivity
import org.galsavik.meet.common.extensions.replaceAllWhiteSpaces
import org.galsavik.meet.common.utilities.HelperUtility
import org.galsavik.meet.common.utilities.LorlaNiaExceptionHandler
import org.galsavik.meet.common.utilities.Log
import org.galsavik.meet.conference.util.ConnectivityManager
import org.galsavik.meet.introduction.views.IntroductionActivity
import org.galsavik.meet.libraries.eventbus.EventBus
import org.galsavik.meet.libraries.logs.Logger
import org.galsavik.meet.network.data.Result
import org.galsavik.meet.network.models.SsoAuthRequestDetails
import org.galsavik.meet.network.token.model.RefreshTokenResponse
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException
import java.util.concurrent.TimeUnit
import javax.inject.Inject

@AndroidEntryPoint
class OTPLoginActivity : Hilt_OTPLoginActivity(), CustomView.DialogYesNoClickListner {

    /**
     * Static helpers that take the activity and views as parameters and act on them. TAG and
     * FORMAT are shared with the instance code.
     */
    companion object {
        const val TAG = "OTPLoginActivity"
        /**
         * Two zero-padded fields, minutes then seconds, used by the OTP countdown text.
         */
        private const val FORMAT = "%02d:%02d"
        const val KEY_INVITE_MEETING_DATA = "inviteMeetingData"

        /** OK on the OTP-sent dialog: the dialog goes and Next waits for the code. */
        @JvmStatic
        fun onOtpSentDialogOk(activity: OTPLoginActivity, otpLoginUiStateFlow: StateFlow<OTPLoginUiState>, dialog: DialogInterface?, which: Int) {
            // A null dialog is skipped. The view model update still runs.
            dialog?.dismiss()
            activity.otpLoginViewModel.updateOTPLoginValues(otpLoginUiStateFlow.value.copy(isOTPButtonNextEnable = false))
        }

        /** Continue in the domain picker: the picker goes and the visible field is checked. */
        @JvmStatic
        fun onDomainContinueClicked(dialog: Dialog, activity: OTPLoginActivity, domainLayout: ConstraintLayout, edDomain: EditText, edGetEmail: EditText, emailLayout: ConstraintLayout, view: View?) {
            dialog.dismiss()
            activity.domainLogin(domainLayout, edGetEmail, edDomain, emailLayout)
        }

        /**
         * Hides the domain entry and shows the email entry. The view argument is not read.
         */
        @JvmStatic
        fun showSecondDomainLayout(domainLayout: ConstraintLayout, emailLayout: ConstraintLayout, view: View?) {
            domainLayout.visibility = View.GONE
            emailLayout.visibility = View.VISIBLE
        }

        /**
         * The reverse of showSecondDomainLayout: it hides the email entry and shows the domain
         * entry.
         */
        @JvmStatic
        fun showFirstDomainLayout(domainLayout: ConstraintLayout, emailLayout: ConstraintLayout, view: View?) {
            emailLayout.visibility = View.GONE
            domainLayout.visibility = View.VISIBLE
        }

        @JvmStatic
        fun dismissLoginFailedDialog(dialog: DialogInterface?, which: Int) {
            dialog?.dismiss()
        }

        @JvmStatic
        fun dismissSignInDialog(dialog: DialogInterface?, which: Int) {
            dialog?.dismiss()
        }

        @JvmStatic
        fun dismissDialog(dialog: DialogInterface?, which: Int) {
            dialog?.dismiss()
        }

        @JvmStatic
        fun dismissValidationFailedDialog(dialog: DialogInterface?, which: Int) {
            dialog?.dismiss()
        }

        /** Back released on a message dialog closes it; the key is not consumed. */
        @JvmStatic
        fun onDialogKeyPressed(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
            // Only the key-up of Back acts, so the dialog is dismissed once per press. Returning
            // false leaves the event to the default handling.
            if (keyCode == KeyEvent.KEYCODE_BACK && event?.action == KeyEvent.ACTION_UP) {
                dialog?.dismiss()
            }
            return false
        }

        @JvmStatic
        fun onFirstDomainEditorAction(dialog: Dialog, activity: OTPLoginActivity, domainLayout: ConstraintLayout, edDomain: EditText, edGetEmail: EditText, emailLayout: ConstraintLayout, view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
            // Only the IME Done action starts the domain check, and returning true consumes it.
            // Any other action returns false so the editor handles it.
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                dialog.dismiss()
                activity.domainLogin(domainLayout, edGetEmail, edDomain, emailLayout)
                return true
            }
            return false
        }

        /**
         * Both domain editors share one handler, because domainLogin decides from layout
         * visibility which field to read.
         */
        @JvmStatic
        fun onSecondDomainEditorAction(dialog: Dialog, activity: OTPLoginActivity, domainLayout: ConstraintLayout, edDomain: EditText, edGetEmail: EditText, emailLayout: ConstraintLayout, view: TextView?, actionId: Int, event: KeyEvent?): Boolean =
            onFirstDomainEditorAction(dialog, activity, domainLayout, edDomain, edGetEmail, emailLayout, view, actionId, event)

        /** The single-login alert: sign in here takes the session over, cancel starts again. */
        @JvmStatic
        fun onAlertDialogueOptionClick(activity: OTPLoginActivity, token: String?, strFrom: String, uiStateFlow: StateFlow<*>, dialog: DialogInterface?, which: Int) {
            // The flow arrives as StateFlow<*>, so it is cast back to the OTP state type. It would
            // fail only if a flow of another state type were passed.
            @Suppress("UNCHECKED_CAST")
            val otpLoginUiStateFlow = uiStateFlow as StateFlow<OTPLoginUiState>
            // Only the positive and negative buttons act. Any other button value does nothing, and
            // the dialog stays open.
            when (which) {
                DialogInterface.BUTTON_POSITIVE -> activity.switchLogin(token, strFrom, otpLoginUiStateFlow)
                DialogInterface.BUTTON_NEGATIVE -> {
                    // Cancel restores the blank entry step: the identifier is cleared and
                    // editable, the code field and timer are hidden, and the button reads Proceed
                    // again.
                    activity.otpLoginViewModel.updateOTPLoginValues(otpLoginUiStateFlow.value.copy(editPhoneOrEmailNumber = "", isEditPhoneOrEmailEnabled = true, otpOrPasswordTextValue = "", isOTPTimerLayoutVisible = false, isOtpLayoutVisible = false, otpButtonNextText = activity.getString(R.string.sign_in_proceed), otpTimerText = ""))
                    dialog?.dismiss()
                }
            }
        }
    }

    /**
     * Registered in onStart and unregistered in onStop. Its isNetworkAvailable LiveData drives the
     * reconnecting banner in Content.
     */
    @Inject
    lateinit var connectivityManager: ConnectivityManager

    @Inject
    lateinit var sharedPreferencesManager: SharedPreferencesManager

    /**
     * Holds at most one running OTP countdown. showOTPSentDialog cancels the old one before
     * otpCountDownTimer sets a new one.
     */
    private var cTimer: CountDownTimer? = null
    /**
     * Becomes true when the 15-minute countdown finishes and false again on resend.
     * onOTPSuccessNetworkResponse reads it to choose the OTPAUTHERROR message.
     */
    private var isOtpExpired = false
    /**
     * Read from the intent in Content and passed on to loginWithCredentials and
     * getUserProfileDetails.
     */
    var isSessionEnabled: Boolean = false

    /**
     * Set after isOttUser succeeds and cleared by the back reset. doMobileLogin needs it, together
     * with the Sign in label, before it verifies a code instead of requesting one.
     */
    private var isUserGotOTP: Boolean = false
    /**
     * Set to true only by manageSignInConfig when the tenant config includes user-name sign-in.
     * Nothing here sets it back to false. It switches Next to the user-name and password path and
     * changes how the field and Back behave.
     */
    private var isUserNameLogin: Boolean = false

    /**
     * Activity-scoped view model that owns otpLoginUiStateFlow and signInOptionsUiStateFlow. Every
     * UI change in this class goes through its update methods.
     */
    internal val otpLoginViewModel: AuthenticationViewModel by viewModels()

    /**
     * initiate() is called once onSuccess sees an OTP-sent response. Codes it reads come back as
     * OtpReceivedEvent through the EventBus subscription.
     */
    @Inject
    lateinit var smsReader: SmsReader

    /**
     * Filled from the parentMeetingId extra in Content and forwarded with isSessionEnabled when
     * login completes.
     */
    var sessionParentMeetingId: String = ""

    @Inject
    lateinit var changeEnv: ChangeEnvHelper

    /**
     * Connects the Compose screen to this activity. Every listener callback gets the same state
     * flow, so all handlers read and write one state.
     */
    @Composable
    private fun OTPLoginScreen(otpLoginUiStateFlow: StateFlow<OTPLoginUiState>) {
        LaunchOTPLoginScreen(
            object : OTPLoginListener {
                override fun onBackArrowPressed() {
                    // The on-screen back arrow does the same as system Back and also logs a click
                    // event.
                    handleImageBack(otpLoginUiStateFlow)
                }

                override fun onPhoneNumberOrEmailEntered(phoneOrEmail: String) {
                    // Called for every change of the identifier text. The keyboard, the length
                    // limit and whether Next is enabled all follow from this.
                    phoneOrEmailEntered(phoneOrEmail, otpLoginUiStateFlow)
                }

                override fun onOTPOrPasswordEntered(otpOrPasswordText: String) {
                    otpOrPasswordEntered(otpOrPasswordText, otpLoginUiStateFlow)
                }

                override fun onForgotPasswordClicked() {
                    handleForgotPassword(otpLoginUiStateFlow)
                }

                override fun onResentOtpClicked() {
                    handleTvResendOtp(otpLoginUiStateFlow)
                }

                override fun onOtpNextButtonClicked() {
                    handleBtnOtpNext(otpLoginUiStateFlow)
                }

                override fun onHideUnHidePasswordClicked(isPasswordShowing: Boolean) {
                    // The flag is inverted from the value the screen reports, so each tap toggles
                    // the password visibility.
                    otpLoginViewModel.updateOTPLoginValues(otpLoginUiStateFlow.value.copy(isPasswordVisible = !isPasswordShowing))
                }

                override fun onOTPNextButtonLongPressed() {
                    if (sharedPreferencesManager.getGetShowEnvPopup() == true && !"prod".equals("prod", ignoreCase = true)) {
                        showEnvironmentChangePopup()
                    }
                }
                override fun onSignUpTextClicked() {
                    launchSignUpPage()
                }
            },
            object : SignInOptionsListener {
                override fun signInWithCorporateKey() {
                    // The stored corporate link replaces the base URL only when it is non-empty.
                    // The domain picker opens either way.
                    if (sharedPreferencesManager.getGetCorpBaseLink().isValidAndNotEmpty()) {
                        sharedPreferencesManager.setBaseUrlLink(sharedPreferencesManager.getGetCorpBaseLink())
                    }
                    checkDomain()
                }

                override fun signInWithGoogle() {
                    // Social sign-in passes the configured email domain list with a fixed provider
                    // id and type. It never opens the domain picker.
                    login(ssoDomainIds = HelperUtility.getAppConfigEmailDomainList(sharedPreferencesManager), ssoDomainId = "google.com", ssoType = "google")
                }

                override fun signInWithFacebook() {
                    login(ssoDomainIds = HelperUtility.getAppConfigEmailDomainList(sharedPreferencesManager), ssoDomainId = "facebook.com", ssoType = "facebook")
                }
            },
        )
    }

    /**
     * Resets the identifier length limit to 20 first. After that, Back either steps back from the
     * code field or leaves the screen.
     */
    private fun backPressed(otpLoginUiStateFlow: StateFlow<OTPLoginUiState>) {
        otpLoginViewModel.updateOTPLoginValues(otpLoginUiStateFlow.value.copy(maxCharacterAllowedForPhoneOrEmail = 20))
        // Only in the OTP flow (code field shown, not user-name login) does Back return to the
        // entry step and clear isUserGotOTP, so the next Next asks for a new code. Otherwise it
        // opens the introduction screen and finishes.
        if (otpLoginUiStateFlow.value.isOtpLayoutVisible && !isUserNameLogin) {
            isUserGotOTP = false
            otpLoginViewModel.updateOTPLoginValues(
                otpLoginUiStateFlow.value.copy(
                    editPhoneOrEmailNumber = "",
                    isEditPhoneOrEmailEnabled = true,
                    otpOrPasswordTextValue = "",
                    isOTPTimerLayoutVisible = false,
                    isOtpLayoutVisible = false,
                    isOTPButtonNextEnable = false,
                    isResendOTPTextVisible = false, isPasswordEyeButtonVisible = true,
                    otpTimerText = "",
                    isLoginOtpAutoCaptureVisible = false,
                ),
            )
        } else {
           moveToIntroduction()
        }
    }

    private fun cancelTimer() {
        // Null check, then cancel and clear, so calling it twice or before any timer exists does
        // nothing.
        if (cTimer != null) {
            cTimer!!.cancel()
            cTimer = null
        }
    }

    /**
     * Runs only when the intent's isFromNewPassword flag is set. It fills the identifier with the
     * userName extra (empty if absent) and shows a session-expiry alert that cannot be cancelled.
     */
    private fun checkIfSignInRequired(isShowSignInRequireAlertDialog: Boolean, otpLoginUiStateFlow: StateFlow<OTPLoginUiState>) {
        if (isShowSignInRequireAlertDialog) {
            val userName = intent.getStringExtra("userName")
            otpLoginViewModel.updateOTPLoginValues(otpLoginUiStateFlow.value.copy(editPhoneOrEmailNumber = userName.orEmpty()))
            MaterialAlertDialogBuilder(this, R.style.MaterialAlertDialog_App)
                .setMessage(getString(R.string.session_expiry_message))
                .setCancelable(false)
                .setPositiveButton(getString(R.string.ok)) { dialog: DialogInterface, _: Int ->
                    dialog.dismiss()
                }
                .show()
        }
    }

    /**
     * Email branch of Next. User-name login validates a full address and sends the password.
     * Otherwise the SSO lookup runs for the typed email.
     */
    private fun doEmailLogin(otpLoginUiStateFlow: StateFlow<OTPLoginUiState>) {
        if (isUserNameLogin) {
            // Trims every character at or below the space code point, so control characters are
            // removed as well as blanks.
            var strEmail = otpLoginUiStateFlow.value.editPhoneOrEmailNumber.toString().trim { it <= ' ' }
            if (sharedPreferencesManager.getGetClientDomain().isValidAndNotEmpty()) {
                // Append the client domain when only a user name was entered
                if (!strEmail.endsWith(sharedPreferencesManager.getGetClientDomain()!!)) {
                    strEmail = "$strEmail@${sharedPreferencesManager.getGetClientDomain()}"
                }
            }
            if (ValidationExtensions.isValidEmailId(strEmail)) {
                loginCredentials(strEmail, otpLoginUiStateFlow)
                return
            }
            // On an invalid address Next is enabled again so the user can retry, and a snackbar
            // with the keyboard hidden explains why.
            otpLoginViewModel.updateOTPLoginValues(otpLoginUiStateFlow.value.copy(isOTPButtonNextEnable = true, snackbarMessage = getString(R.string.username_valid)))
            otpLoginViewModel.showHideSnackBar(true)
            Extensions.hideKeyboard(this)
        } else {
            // Lowercased here but not in the user-name branch. getDomainSsoAuthRequestDetails
            // lowercases again on its own.
            val strEmail =
                if (otpLoginUiStateFlow.value.editPhoneOrEmailNumber != null) {
                    otpLoginUiStateFlow.value.editPhoneOrEmailNumber.toString().trim { it <= ' ' }
                        .lowercase()
                } else {
                    ""
                }
            // The base URL is switched to the corporate link before the SSO lookup, so that call
            // goes to the corporate host when a link is stored.
            if (sharedPreferencesManager.getGetCorpBaseLink().isValidAndNotEmpty()) {
                sharedPreferencesManager.setBaseUrlLink(sharedPreferencesManager.getGetCorpBaseLink())
            }
            if (ValidationExtensions.isValidEmailId(strEmail)) {
                if (HelperUtility.internetCheck(this)) {
                    getDomainSsoAuthRequestDetails(otpLoginUiStateFlow)
                } else {
                    networkError()
                }
            } else {
                showDialog(getString(R.string.enter_valid_email))
            }
        }
    }

    /**
     * Password login for an email typed outside user-name mode, reached from existDomainUserFollow
     * once the password field is shown. Empty, malformed and valid input each lead to a different
     * message or action.
     */
    private fun doLogin(otpLoginUiStateFlow: StateFlow<OTPLoginUiState>) {
        hideLoader()
        val email =
            otpLoginUiStateFlow.value.editPhoneOrEmailNumber.toString()
                .trim { it <= ' ' }
        // An empty identifier gets the user-name error. A non-empty but invalid one gets the email
        // error. Both re-enable Next.
        if (email.isNotEmpty()) {
            if (ValidationExtensions.isValidEmailId(email)) {
                loginCredentials(email, otpLoginUiStateFlow)
            } else {
                otpLoginViewModel.showHideSnackBar(true)
                otpLoginViewModel.updateOTPLoginValues(otpLoginUiStateFlow.value.copy(isOTPButtonNextEnable = true, snackbarMessage = getString(R.string.email_valid)))
            }
        } else {
            otpLoginViewModel.showHideSnackBar(true)
            otpLoginViewModel.updateOTPLoginValues(otpLoginUiStateFlow.value.copy(isOTPButtonNextEnable = true, snackbarMessage = getString(R.string.username_error)))
        }
    }

    /**
     * Mobile branch of Next. It first shows the resend link and hides the eye button, then either
     * verifies a typed code or asks the server about the number.
     */
    private fun doMobileLogin(otpLoginUiStateFlow: StateFlow<OTPLoginUiState>) {
        otpLoginViewModel.updateOTPLoginValues(
            otpLoginUiStateFlow.value.copy(
                isOTPButtonNextEnable = false,
                isOTPButtonNextVisible = true,
                isResendOTPTextVisible = true, isPasswordEyeButtonVisible = false,
            ),
        )
        // The identifier is trimmed, but the length and prefix checks were already done in
        // phoneOrEmailEntered.
        val mobileNumber =
            if (otpLoginUiStateFlow.value.editPhoneOrEmailNumber != null) {
                otpLoginUiStateFlow.value.editPhoneOrEmailNumber.toString()
                    .trim { it <= ' ' }
            } else {
                ""
            }
        // Both conditions are needed: isUserGotOTP shows a code was requested, and the Sign in
        // label shows onSuccess switched the screen to code entry. A number typed before that
        // point goes to isOttUser instead.
        if (isUserGotOTP && otpLoginUiStateFlow.value.otpButtonNextText == resources.getString(R.string.sign_in)) {
            verifyOtp(otpLoginUiStateFlow)
        } else if (ValidationExtensions.isValidPhoneNumber(mobileNumber)) {
            val jsonObject = JSONObject()
            try {
                jsonObject.put("phoneNo", mobileNumber)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            // The phone number travels as {"phoneNo": number}. isOttUser then requests the code
            // through otpLogin on success.
            isOttUser(jsonObject, otpLoginUiStateFlow)
        } else {
            this@OTPLoginActivity.showDialog(getString(R.string.invalid_input))
        }
    }

    /**
     * Reads whichever picker layout is visible. Domain mode reads the raw domain field, email mode
     * takes the domain part of the typed address. Either is normalised and must appear in the
     * configured domain list.
     */
    private fun domainLogin(domainLayout: ConstraintLayout, edGetEmail: EditText, edDomain: EditText, emailLayout: ConstraintLayout, ) {
        if (domainLayout.visibility == View.VISIBLE) {
            val strDomain = edDomain.text.toString()
            if (strDomain.isNotEmpty()) {
                val appConfigDomains = HelperUtility.getAppConfigEmailDomainList(sharedPreferencesManager)
                // Normalising trims, removes inner spaces and lowercases. Example: " Corp
                // Example.com " becomes "corpexample.com" before the list lookup.
                if (appConfigDomains.contains(strDomain.trim { it <= ' ' }
                        .replace(" ".toRegex(), "")
                        .lowercase())) {
                    // A match starts SAML sign-in with the domain list and the fixed domain id.
                    // The typed domain itself is only used for the analytics record.
                    login(ssoDomainIds = HelperUtility.getAppConfigEmailDomainList(sharedPreferencesManager), ssoDomainId = "corp.example", ssoType = "saml")
                    diagnosticsRepository.prepareAnalytics("sing in", strDomain, "succeeded")
                } else {
                    showDialogValidationFailed(getString(R.string.incorrect_domain))
                    diagnosticsRepository.prepareAnalytics("sing in", strDomain, "failure")
                }
            } else {
                // An empty domain field is treated as an unknown domain: the validation dialog and
                // a failure record.
                showDialogValidationFailed(getString(R.string.incorrect_domain))
                diagnosticsRepository.prepareAnalytics("sing in", strDomain, "failure")
            }
        } else if (emailLayout.visibility == View.VISIBLE) {
            // getEmailDomain extracts the part of the address that is compared, so a mistyped
            // address can give an empty result and take the failure branch below.
            val strEmail = HelperUtility.getEmailDomain(edGetEmail.text.toString())
            if (strEmail.isNotEmpty()) {
                val appConfigDomains = HelperUtility.getAppConfigEmailDomainList(sharedPreferencesManager)
                if (appConfigDomains.contains(strEmail.trim { it <= ' ' }
                        .replace(" ".toRegex(), "")
                        .lowercase())) {
                    login(ssoDomainIds = HelperUtility.getAppConfigEmailDomainList(sharedPreferencesManager), ssoDomainId = "corp.example", ssoType = "saml")
                    diagnosticsRepository.prepareAnalytics("sing in", strEmail, "succeeded")
                } else {
                    showDialogValidationFailed(getString(R.string.incorrect_domain))
                    diagnosticsRepository.prepareAnalytics("sing in", strEmail, "failure")
                }
            } else {
                showDialogValidationFailed(getString(R.string.incorrect_domain))
                diagnosticsRepository.prepareAnalytics("sing in", strEmail, "failure")
            }
        }
    }

    /**
     * Fallback after the SSO lookup fails. It picks SAML, password login or the account check,
     * based on the configured domain list and whether the password field is already shown.
     */
    private fun existDomainUserFollow(otpLoginUiStateFlow: StateFlow<OTPLoginUiState>) {
        val strEmail =
            otpLoginUiStateFlow.value.editPhoneOrEmailNumber.toString()
                .trim { it <= ' ' }.lowercase()
        val appConfigDomains = HelperUtility.getAppConfigEmailDomainList(sharedPreferencesManager)
        if (appConfigDomains.size > 0 && appConfigDomains.contains(
                HelperUtility.getEmailDomain(
                    strEmail,
                ),
            )
        ) {
            // SAML sign-in keeps the session flag and parent meeting id, unlike login(), which
            // passes false and an empty id.
            loginWithCredentials(appConfigDomains, HelperUtility.getEmailDomain(strEmail), "saml", isSessionEnabled, sessionParentMeetingId)
        } else if (appConfigDomains.size > 0 && !appConfigDomains.contains(
                HelperUtility.getEmailDomain(
                    strEmail,
                ),
            ) && otpLoginUiStateFlow.value.isOtpLayoutVisible
        ) {
            doLogin(otpLoginUiStateFlow)
        } else {
            // The email travels as {"email": address}. If isOttUser succeeds, the password field
            // appears instead of an OTP request.
            val jsonObject = JSONObject()
            try {
                jsonObject.put("email", strEmail)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            isOttUser(jsonObject, otpLoginUiStateFlow)
        }
    }

    /**
     * Asks the server for SSO request details for the typed email and observes the result. Success
     * hands off to onSsoAuthRequestDetailsFetched and failure falls back to existDomainUserFollow.
     */
    private fun getDomainSsoAuthRequestDetails(otpLoginUiStateFlow: StateFlow<OTPLoginUiState>) {
        val strEmail =
            otpLoginUiStateFlow.value.editPhoneOrEmailNumber.toString()
                .trim { it <= ' ' }.lowercase()
        // The first argument is getSsoType() when the domain is in the stored getGetRILEmailList,
        // and the bare domain otherwise. The email itself is sent only when getSsoType() returns
        // "saml".
        val ssoAuthRequestDetails: LiveData<Result<SsoAuthRequestDetails>> =
            authViewModel.getSsoAuthRequestDetails(
                if (sharedPreferencesManager.getGetRILEmailList()
                        ?.contains(HelperUtility.getEmailDomain(strEmail)) == true
                ) {
                    getSsoType()
                } else {
                    HelperUtility.getEmailDomain(strEmail)
                },
                if (getSsoType() == "saml") strEmail else null,
            )
        ssoAuthRequestDetails.observe(
            this,
        ) { result: Result<SsoAuthRequestDetails> ->
            when (result) {
                is Result.Success -> {
                    hideLoader()
                    val response = result.data

                    // The same getSsoType() value chosen for the request is passed on, so the
                    // handler sees the type the lookup used.
                    onSsoAuthRequestDetailsFetched(response, getSsoType())
                }
                is Result.Failure -> {
                    // Any exception in the fallback is logged and the loader stays hidden, so a
                    // failure here leaves the screen usable.
                    try {
                        hideLoader()
                        existDomainUserFollow(otpLoginUiStateFlow)
                    } catch (ex: java.lang.Exception) {
                        Logger.error(TAG, ex.message, ex)
                    }
                }
                is Result.Loading -> {
                    // Loading arrives before the result. The loader shown here is hidden by either
                    // the Success or the Failure branch.
                    showLoader()
                }
            }
        }
    }

    @SuppressLint("FlowOperatorInvokedInComposition")
    private fun handleBtnOtpNext(otpLoginUiStateFlow: StateFlow<OTPLoginUiState>) {
        if (HelperUtility.internetCheck(this@OTPLoginActivity)) {
            otpLoginViewModel.updateOTPLoginValues(otpLoginUiStateFlow.value.copy(isInvalidPhoneOrEmailVisible = false))
            if (TextUtils.isDigitsOnly(otpLoginUiStateFlow.value.editPhoneOrEmailNumber)) {
                doMobileLogin(otpLoginUiStateFlow)
            } else {
                doEmailLogin(otpLoginUiStateFlow)
            }
            // The proceed analytics run only while the button still shows Proceed, which separates
            // the first step from the later Sign in press.
            if (otpLoginUiStateFlow.value.otpButtonNextText == this.resources.getString(R.string.sign_in_proceed)){
                AuthenticationGAEvent.trackOTPLoginGAEvent(
                    diagnosticsRepository,
                    "button_click",
                    "proceed",
                    true,
                )
                trackEventOtpLogin(otpLoginUiStateFlow)
            }
        } else {
            networkError()
        }
    }

    /**
     * Logs the click as sign_in_with_email only when a valid email is entered and the password
     * field is shown, then opens the forgot-password dialog with empty arguments.
     */
    private fun handleForgotPassword(otpLoginUiStateFlow: StateFlow<OTPLoginUiState>) {
        var cta = "button_click"
        if (ValidationExtensions.isValidEmailId(otpLoginUiStateFlow.value.editPhoneOrEmailNumber) && otpLoginUiStateFlow.value.isOtpLayoutVisible) {
            cta = "sign_in_with_email"
        }
        AuthenticationGAEvent.trackOTPLoginGAEvent(diagnosticsRepository, cta, "forgot_password", true)
        val dialogFragment = ForgotPasswordDialogFragment::class.java.newInstance()
        dialogFragment.arguments = bundleOf()
        dialogFragment.show(supportFragmentManager, "ForgotPasswordDialogFragment")
    }

    private fun handleImageBack(otpLoginUiStateFlow: StateFlow<OTPLoginUiState>) {
        backPressed(otpLoginUiStateFlow)
        AuthenticationGAEvent.trackOTPLoginGAEvent(diagnosticsRepository, "button_click", "back", true)
    }

    /**
     * Resend works only for a valid phone number. It clears the expired flag and calls otpLogin
     * with the resend flag, so onSuccess shows the code UI and a new countdown again.
     */
    private fun handleTvResendOtp(otpLoginUiStateFlow: StateFlow<OTPLoginUiState>) {
        if (otpLoginUiStateFlow.value.editPhoneOrEmailNumber != null &&
            ValidationExtensions.isValidPhoneNumber(otpLoginUiStateFlow.value.editPhoneOrEmailNumber.toString().trim { it <= ' ' })
        ) {
            AuthenticationGAEvent.trackOTPLoginGAEvent(diagnosticsRepository, "sign_in_with_mobile", "resend_otp", true)
            isOtpExpired = false
            val phoneNumber: String = otpLoginUiStateFlow.value.editPhoneOrEmailNumber.toString().trim { it <= ' ' }
            otpLogin(phoneNumber, true, otpLoginUiStateFlow) }
        else {
            AuthenticationGAEvent.trackOTPLoginGAEvent(diagnosticsRepository, "sign_in_with_mobile", "resend_otp", false)
            showDialog(getString(R.string.invalid_input))
        }
    }


    /**
     * Checks whether the number or email belongs to a known account. A number then triggers the
     * OTP request. An email turns the second field into a password field with Sign in.
     */
    private fun isOttUser(jsonObject: JSONObject, otpLoginUiStateFlow: StateFlow<OTPLoginUiState>) {
        hideLoader()
        val isOttUserResponse: LiveData<Result<IsOttUserResponse>> =
            authViewModel.isOttUser(jsonObject)
        isOttUserResponse.observe(
            this,
        ) { result: Result<IsOttUserResponse> ->
            when (result) {
                is Result.Loading -> {
                    // Hiding before showing leaves a single loader even if one from an earlier
                    // call is still up.
                    hideLoader()
                    showLoader()
                }
                is Result.Success -> {
                    hideLoader()
                    // Set before the code is even sent. doMobileLogin still needs the Sign in
                    // label as well before it verifies.
                    isUserGotOTP = true
                    otpLoginViewModel.updateOTPLoginValues(otpLoginUiStateFlow.value.copy(isInvalidPhoneOrEmailVisible = false))
                    val strEmail =
                        otpLoginUiStateFlow.value.editPhoneOrEmailNumber.toString()
                            .trim { it <= ' ' }
                    // Digits-only again picks the path. The trimmed number is sent with
                    // isResendOTP false because this is the first request.
                    if (TextUtils.isDigitsOnly(strEmail)) {
                        otpLogin(strEmail, false, otpLoginUiStateFlow)
                    } else {
                        // Password mode: text keyboard, password hint and eye button, no resend
                        // link. Next stays disabled until otpOrPasswordEntered sees input, and
                        // Forgot password follows the tenant flag.
                        otpLoginViewModel.updateOTPLoginValues(otpLoginUiStateFlow.value.copy(otpOrPasswordHintText = resources.getString(
                            R.string.prompt_password
                        ), otpButtonNextText = resources.getString(R.string.action_sign_in_short), keyboardType = KeyboardType.Text, isOtpLayoutVisible = true, isOTPButtonNextEnable = false, isForgotPasswordTextVisible = TenantConfig.tenantConfig.forgetPassword.enabled, isOTPButtonNextVisible = true, isResendOTPTextVisible = false, isPasswordEyeButtonVisible = true))
                    }
                }
                is Result.Failure -> {
                    hideLoader()
                    // 400 and 404 mark the identifier invalid and disable Next. The sign-up check
                    // below still runs for every failure code.
                    if (result.networkError.errorCode == 400 || result.networkError.errorCode == 404) {
                        otpLoginViewModel.updateOTPLoginValues(otpLoginUiStateFlow.value.copy(isOTPButtonNextEnable = false, isInvalidPhoneOrEmailVisible = true, isForgotPasswordTextVisible = false, isOTPButtonNextVisible = true, isResendOTPTextVisible = false, isPasswordEyeButtonVisible = true))
                    }
                    // With sign-up enabled the invalid-identifier hint is shown. Otherwise a
                    // non-empty server message opens the login-failed dialog.
                    if (TenantConfig.tenantConfig.signUp.enabled) {
                        otpLoginViewModel.updateOTPLoginValues(otpLoginUiStateFlow.value.copy(isInvalidPhoneOrEmailVisible = true))
                    } else {
                        try {
                            if (result.networkError.errorMessage.isNotEmpty()) {
                                this.showDialogLoginFailed(getString(R.string.login_failed_txt), result.networkError.errorMessage, otpLoginUiStateFlow)
                            }
                        } catch (e: Exception) {
                            Logger.error(TAG, "Failed to parse response!", e)
                        }
                    }
                }
                else -> {
                    hideLoader()
                }
            }
        }
    }

    /**
     * Opens the introduction screen in sign-up mode with isFromOTPforSignUp set, then finishes
     * this activity itself.
     */
    private fun launchSignUpPage() {
        Extensions.hideKeyboard(this)
        val bundle = Bundle().apply {
            putBoolean("isFromOTPforSignUp", true)
        }
        openActivity(
            IntroductionActivity::class.java,
            bundle = bundle,
            shouldFinish = false
        )
        finish()
    }

    /**
     * Initial state: text keyboard, Proceed label, disabled Next and the invalid-input text. It
     * also shows the social buttons from preferences, with the "sign in with" caption shown when
     * either provider is on.
     */
    private fun loadUI(otpLoginUiStateFlow: StateFlow<OTPLoginUiState>) {
        otpLoginViewModel.updateOTPLoginValues(otpLoginUiStateFlow.value.copy(keyboardType = KeyboardType.Text, otpButtonNextText = getString(R.string.sign_in_proceed), isOTPButtonNextEnable = false, invalidPhoneOrEmail = getString(R.string.invalid_email_phone)))
        otpLoginViewModel.updateSignInOptionsValues((otpLoginViewModel.signInOptionsUiStateFlow.value).copy(isGoogleSignInVisible = sharedPreferencesManager.getGetShowGoogleLogin(), isFacebookSignInVisible = sharedPreferencesManager.getGetShowFacebookLogin(), isSingInWithTextVisible = sharedPreferencesManager.getGetShowGoogleLogin() || sharedPreferencesManager.getGetShowFacebookLogin()))
        // Has to run before any input, because every later handler reads isUserNameLogin.
        manageSignInConfig()
        manageForgotPasswordVisibility(otpLoginUiStateFlow)
        manageSocialSignInVisibility()
    }

    /**
     * Convenience for social and domain sign-in. It passes no session flag and an empty parent
     * meeting id.
     */
    private fun login(ssoDomainIds: ArrayList<String>, ssoDomainId: String, ssoType: String) {
        loginWithCredentials(ssoDomainIds, ssoDomainId, ssoType, false, "")
    }

    /**
     * Sends the email and password login. It disables Next first so the same request is not sent
     * twice, then re-enables it on a local validation failure.
     */
    private fun loginCredentials(email: String, otpLoginUiStateFlow: StateFlow<OTPLoginUiState>) {
        otpLoginViewModel.updateOTPLoginValues(otpLoginUiStateFlow.value.copy(isOTPButtonNextEnable = false))
        val strPassword = otpLoginUiStateFlow.value.otpOrPasswordTextValue.toString().trim { it <= ' ' }
        // A password rejected by isValidPassword stops here with the invalid-credentials dialog
        // and a failure event.
        if (!ValidationExtensions.isValidPassword(strPassword)) {
            AuthenticationGAEvent.trackOTPLoginGAEvent(diagnosticsRepository, "sign_in_with_email", "verify_password", false)
            showDialog(getString(R.string.invalid_credential_text))
            otpLoginViewModel.updateOTPLoginValues(otpLoginUiStateFlow.value.copy(isOTPButtonNextEnable = true))
            return
        }
        if (strPassword.isNotEmpty()) {
            val jsonObject = JSONObject()
            try {
                jsonObject.put("email", email)
                jsonObject.put("password", strPassword)
            } catch (e: Exception) {
                LorlaNiaExceptionHandler.handle(e)
            }
            // The request is built from the email and password strings directly. Its String result
            // goes through onSuccess, the same parser used for the OTP request.
            val responseResult = authViewModel.emailLogin(email, strPassword)
            responseResult.observe(
                this,
            ) { result: Result<String> ->
                when (result) {
                    is Result.Loading -> {
                        showLoader()
                    }
                    is Result.Failure -> {
                        hideLoader()
                        // Failures show the server message as a short toast. Next is not
                        // re-enabled on this path.
                        onDisplayMessage(result.networkError.errorMessage)
                    }
                    is Result.Success -> {
                        AuthenticationGAEvent.trackOTPLoginGAEvent(diagnosticsRepository, "sign_in_with_email", "verify_password", true)
                        hideLoader()
                        onSuccess(result.data, otpLoginUiStateFlow)
                    }
                }
            }
        } else {
            otpLoginViewModel.updateOTPLoginValues(otpLoginUiStateFlow.value.copy(otpOrPasswordTextValue = "", isOtpLayoutVisible = true, otpButtonNextText = resources.getString(R.string.sign_in), isOTPButtonNextEnable = true, snackbarMessage = getString(R.string.password_error)))
            otpLoginViewModel.showHideSnackBar(true)
        }
    }

    /**
     * Forgot password and the unable-to-sign-in support text are mutually exclusive, and both
     * follow one tenant flag.
     */
    private fun manageForgotPasswordVisibility(otpLoginUiStateFlow: StateFlow<OTPLoginUiState>) {
        otpLoginViewModel.updateOTPLoginValues(otpLoginUiStateFlow.value.copy(isForgotPasswordTextVisible = TenantConfig.tenantConfig.forgetPassword.enabled, isUnableToSignInSupportVisible = !TenantConfig.tenantConfig.forgetPassword.enabled))
    }

    private fun manageSignInConfig() {
        if (TenantConfig.tenantConfig.signIn.includeUserNameSignIn) {
            isUserNameLogin = true
        }
    }

    private fun manageSocialSignInVisibility() {
        // The social options panel is shown or hidden by the tenant's social log-in flag,
        // separately from the per-provider flags set in loadUI.
        otpLoginViewModel.updateSignInOptionsValues((otpLoginViewModel.signInOptionsUiStateFlow.value).copy(isFragmentSignInOptionsVisible = TenantConfig.tenantConfig.signIn.includeSocialLogIn))
    }

    private fun moveToIntroduction() {
        openActivity(
            IntroductionActivity::class.java,
            shouldFinish = true,
        )
    }

    private fun onDisplayMessage(message: String) {
        hideLoader()
        CustomView.ShowShortToast(this, message)
    }

    /**
     * Handles HTTP errors from OTP verification by status code: 400 wrong code, 403 server
     * message, 412 validation snackbar, 429 single-login alert with the token. Other codes show
     * nothing, but Next is re-enabled for all of them.
     */
    @SuppressLint("SetTextI18n", "StringFormatInvalid")
    private fun onOTPFailureNetworkResponse(authNetworkError: AuthNetworkError, otpLoginUiStateFlow: StateFlow<OTPLoginUiState>) {
        try {
            AuthenticationGAEvent.trackOTPSignInGAEvent(diagnosticsRepository, "failed", "api_failure")
            when (authNetworkError.networkError.errorCode) {
                400 -> {
                    showDialogLoginFailed(resources.getString(R.string.login_failed), resources.getString(R.string.otp_error_message), otpLoginUiStateFlow)
                    diagnosticsRepository.prepareAnalytics("sing in", otpLoginUiStateFlow.value.editPhoneOrEmailNumber, "failure")
                }
                403 -> {
                    showDialogLoginFailed(getString(R.string.login_failed), authNetworkError.networkError.errorMessage, otpLoginUiStateFlow)
                }
                412 -> {
                    otpLoginViewModel.updateOTPLoginValues(otpLoginUiStateFlow.value.copy(snackbarMessage = getString(R.string.validation_error)))
                    otpLoginViewModel.showHideSnackBar(true)
                }
                429 -> {
                    // 429 opens the same sign-in-here alert as an already-logged-in success
                    // response, using the token from the error.
                    openAlertDialogue(title = getString(R.string.alert), authNetworkError.networkError.errorMessage, authNetworkError.token, "OTP", otpLoginUiStateFlow)
                }
            }
        } catch (ex: Exception) {
            Log.e(TAG, "Failed to verify OTP! $ex")
            LorlaNiaExceptionHandler.handle(ex)
        }
        otpLoginViewModel.updateOTPLoginValues(otpLoginUiStateFlow.value.copy(isOTPButtonNextEnable = true))
    }

    /**
     * Handles a verification reply with HTTP success. An errors field maps to messages, an
     * already-logged-in error opens the switch alert, and a JWT stores the token and loads the
     * profile. Any exception, including a null response, is logged and handled, and Next is
     * enabled again.
     */
    private fun onOTPSuccessNetworkResponse(verifyOtpResponse: VerifyOtpResponse?, otpLoginUiStateFlow: StateFlow<OTPLoginUiState>) {
        try {
            // Messages are chosen in this order: the generic OTP error string, the token error
            // (which hides the code field), the OTPAUTHERROR message with different text once the
            // timer has expired, and otherwise the raw error.
            verifyOtpResponse!!.errors?.let {
                if (it.equals(
                        getString(R.string.otp_error),
                        ignoreCase = true,
                    )
                ) {
                    showDialogLoginFailed(
                        this.resources.getString(R.string.login_failed),
                        this.resources.getString(R.string.otp_error_message),
                        otpLoginUiStateFlow
                    )
                    diagnosticsRepository.prepareAnalytics(
                        "sing in", otpLoginUiStateFlow.value.editPhoneOrEmailNumber, "failure"
                    )
                } else if (it.equals(
                        getString(R.string.otp_token_error),
                        ignoreCase = true,
                    )
                ) {
                    diagnosticsRepository.prepareAnalytics(
                        "sing in", otpLoginUiStateFlow.value.editPhoneOrEmailNumber, "failure"
                    )
                    otpLoginViewModel.updateOTPLoginValues(otpLoginUiStateFlow.value.copy(otpOrPasswordTextValue = "", isOtpLayoutVisible = false, snackbarMessage = it))
                    otpLoginViewModel.showHideSnackBar(true)
                } else if (verifyOtpResponse.message == "OTPAUTHERROR") {
                    if (isOtpExpired) {
                        showDialogLoginFailed(
                            getString(R.string.login_failed_txt),
                            getString(R.string.otp_token_error_msg),
                            otpLoginUiStateFlow
                        )
                    } else {
                        showDialogLoginFailed(
                            getString(R.string.login_failed_txt),
                            it,
                            otpLoginUiStateFlow
                        )
                    }
                } else {
                    showDialogLoginFailed(
                        getString(R.string.login_failed_txt),
                        it,
                        otpLoginUiStateFlow
                    )
                }
                AuthenticationGAEvent.trackOTPSignInGAEvent(
                    diagnosticsRepository,
                    "failed",
                    "app_event"
                )
            }
            // Runs after the errors block, so one response can show both a failure dialog and the
            // single-login alert.
            if (verifyOtpResponse.status != null &&
                verifyOtpResponse.errors != null &&
                verifyOtpResponse.errors.contains(
                    getString(R.string.ott_user_already_loggedin),
                )
            ) {
                openAlertDialogue(getString(R.string.alert), getString(R.string.single_login_alert), verifyOtpResponse.token, "OTP", otpLoginUiStateFlow)
            } else {
                if (verifyOtpResponse.jwt != null) {
                    AuthenticationGAEvent.trackOTPSignInGAEvent(diagnosticsRepository, "succeeded", "app_event")
                    diagnosticsRepository.prepareAnalytics(
                        "sing in", otpLoginUiStateFlow.value.editPhoneOrEmailNumber, "succeeded"
                    )
                    // The token is stored before the profile request, which runs with true as its
                    // first argument, unlike the password path's false.
                    TokenStore.storeToken(verifyOtpResponse, sharedPreferencesManager)
                    getUserProfileDetails(true, isSessionEnabled, sessionParentMeetingId)
                }
            }
        } catch (ex: Exception) {
            Log.e(TAG, "Failed to verify OTP! $ex")
            LorlaNiaExceptionHandler.handle(ex)
        }
        otpLoginViewModel.updateOTPLoginValues(otpLoginUiStateFlow.value.copy(isOTPButtonNextEnable = true))
    }

    /**
     * Alert that cannot be cancelled and offers to take over an existing session. Sign in here
     * calls switchLogin with the token and origin. Cancel resets the screen to empty entry.
     */
    private fun openAlertDialogue(title: String, message: String, token: String?, strFrom: String, otpLoginUiStateFlow: StateFlow<OTPLoginUiState>) {
        val listener = DialogInterface.OnClickListener { dialog: DialogInterface, which: Int ->
            when (which) {
                DialogInterface.BUTTON_POSITIVE -> switchLogin(token, strFrom, otpLoginUiStateFlow)
                DialogInterface.BUTTON_NEGATIVE -> {
                    otpLoginViewModel.updateOTPLoginValues(otpLoginUiStateFlow.value.copy(editPhoneOrEmailNumber = "", isEditPhoneOrEmailEnabled = true, otpOrPasswordTextValue = "", isOTPTimerLayoutVisible = false, isOtpLayoutVisible = false, otpButtonNextText = getString(R.string.sign_in_proceed), otpTimerText = ""))
                    dialog.dismiss()
                }
            }
        }
        val builder = AlertDialog.Builder(this)
        builder.setTitle(title)
            .setMessage(message)
            .setPositiveButton(getString(R.string.sign_in_here), listener)
            .setNegativeButton(getString(R.string.cancel), listener)
            .setCancelable(false).show()
    }

    /**
     * Shows the timer row and counts down 900000 ms (15 minutes) in 1000 ms ticks, writing mm:ss
     * into the state each tick.
     */
    private fun otpCountDownTimer(otpLoginUiStateFlow: StateFlow<OTPLoginUiState>) {
        otpLoginViewModel.updateOTPLoginValues(otpLoginUiStateFlow.value.copy(isOTPTimerLayoutVisible = true))
        cTimer = object : CountDownTimer(900000, 1000) {
            @RequiresApi(Build.VERSION_CODES.M)
            override fun onTick(millisUntilFinished: Long) {
                // The subtractions take minutes modulo 60 and seconds modulo 60. Example: 754000
                // ms left gives 12 minutes and 754 − 720 = 34 seconds, shown as "12:34".
                val timeText = String.format(FORMAT, TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)), TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)))
                otpLoginViewModel.updateOTPLoginValues(otpLoginUiStateFlow.value.copy(otpTimerText = timeText))
            }

            override fun onFinish() {
                // Marks expiry and hides the timer. The code field stays, so a late code can still
                // be sent.
                isOtpExpired = true
                otpLoginViewModel.updateOTPLoginValues(otpLoginUiStateFlow.value.copy(isOTPTimerLayoutVisible = false))
            }
        }.start()
    }

    /**
     * Requests an OTP for the number (a new request or a resend) and gives the String reply to
     * onSuccess. Without a connection it re-enables Next and shows the network toast instead.
     */
    private fun otpLogin(phoneNumber: String, isResendOTP: Boolean, otpLoginUiStateFlow: StateFlow<OTPLoginUiState>) {
        if (HelperUtility.internetCheck(this)) {
            val jsonObject = JSONObject()
            try {
                jsonObject.put("phoneNo", phoneNumber)
            } catch (e: Exception) {
                LorlaNiaExceptionHandler.handle(e)
            }
            val responseResult = authViewModel.phoneLogin(phoneNumber, isResendOTP)
            responseResult.observe(
                this,
            ) { result: Result<String> ->
                when (result) {
                    is Result.Loading -> {
                        showLoader()
                    }
                    is Result.Failure -> {
                        hideLoader()
                        onDisplayMessage(result.networkError.errorMessage)
                    }
                    is Result.Success -> {
                        hideLoader()
                        onSuccess(result.data, otpLoginUiStateFlow)
                    }
                }
            }
        } else {
            otpLoginViewModel.updateOTPLoginValues(otpLoginUiStateFlow.value.copy(isOTPButtonNextEnable = true))
            CustomView.showNetworkErrorToast(this)
        }
    }

    /**
     * Called for each change of the second field. It stores the text, enables Next and sets the
     * keyboard and length limit from the identifier type.
     */
    private fun otpOrPasswordEntered(otpOrPassword: String, otpLoginUiStateFlow: StateFlow<OTPLoginUiState>) {
        otpLoginViewModel.updateOTPLoginValues(otpLoginUiStateFlow.value.copy(otpOrPasswordTextValue = otpOrPassword))
        // Checking otp length
        if (otpLoginUiStateFlow.value.otpOrPasswordHintText != resources.getString(R.string.placeholder_otp)) {
            // For password mode (hint is not the OTP placeholder) any non-empty text enables Next.
            // For OTP mode more than 5 characters are needed, so 6 at the limit below.
            otpLoginViewModel.updateOTPLoginValues(otpLoginUiStateFlow.value.copy(isOTPButtonNextEnable = !otpLoginUiStateFlow.value.otpOrPasswordTextValue.isNullOrEmpty()))
        } else {
            otpLoginViewModel.updateOTPLoginValues(otpLoginUiStateFlow.value.copy(isOTPButtonNextEnable = otpOrPassword.length > 5))
        }
        // Keyboard change for password
        if (HelperUtility.isNumericString(
                otpLoginUiStateFlow.value.editPhoneOrEmailNumber
                    .toString().trim { it <= ' ' },
            )
        ) {
            // A numeric identifier gives a 6-character number keyboard. Any other identifier gives
            // a 20-character password keyboard with Next shown.
            if (isUserNameLogin) {
                otpLoginViewModel.updateOTPLoginValues(otpLoginUiStateFlow.value.copy(isOTPButtonNextVisible = true))
            }
            otpLoginViewModel.updateOTPLoginValues(otpLoginUiStateFlow.value.copy(maxCharacterAllowedForOTPOrPassword = 6, keyboardType = KeyboardType.Number))
        } else {
            otpLoginViewModel.updateOTPLoginValues(otpLoginUiStateFlow.value.copy(maxCharacterAllowedForOTPOrPassword = 20, keyboardType = KeyboardType.Password, isOTPButtonNextVisible = true))
        }
    }

    /**
     * Normalises the identifier on each change and decides the keyboard, length limit and whether
     * Next is enabled. Digits, +91 numbers and email addresses each take their own path.
     */
    private fun phoneOrEmailEntered(phoneNumberOrEmail: String, otpLoginUiStateFlow: StateFlow<OTPLoginUiState>) {
        otpLoginViewModel.updateOTPLoginValues(otpLoginUiStateFlow.value.copy(editPhoneOrEmailNumber = phoneNumberOrEmail))
        if (isUserNameLogin) {
            otpLoginViewModel.updateOTPLoginValues(otpLoginUiStateFlow.value.copy(isOtpLayoutVisible = false))
        }
        // Whitespace is removed only in this local copy. The stored field keeps what was typed
        // unless a step below rewrites it.
        var mobileOrEmail = otpLoginUiStateFlow.value.editPhoneOrEmailNumber.toString().replaceAllWhiteSpaces()
        if (otpLoginUiStateFlow.value.isInvalidPhoneOrEmailVisible) {
            otpLoginViewModel.updateOTPLoginValues(otpLoginUiStateFlow.value.copy(isInvalidPhoneOrEmailVisible = false))
        }
        // Input longer than 50 characters is cut to 50 in the state, with a toast.
        if (mobileOrEmail.length > 50) {
            CustomView.ShowToast(this, getString(R.string.exceeded_50_limit_email))
            otpLoginViewModel.updateOTPLoginValues(otpLoginUiStateFlow.value.copy(editPhoneOrEmailNumber = mobileOrEmail.substring(0, 50)))
        }
        // Change keyboard if numeric or not
        if (TextUtils.isDigitsOnly(mobileOrEmail) && mobileOrEmail.isNotEmpty()) {
            // A digits-only entry gets a 10-character limit. Anything else, including an email,
            // gets 50.
            otpLoginViewModel.updateOTPLoginValues(otpLoginUiStateFlow.value.copy(maxCharacterAllowedForPhoneOrEmail = 10, keyboardType = KeyboardType.Password))
        } else {
            otpLoginViewModel.updateOTPLoginValues(otpLoginUiStateFlow.value.copy(maxCharacterAllowedForPhoneOrEmail = 50))
        }
        // Checking first value if is 0
        if (mobileOrEmail.startsWith("0") && TextUtils.isDigitsOnly(mobileOrEmail)) {
            // Only one leading zero is removed. Example: "09876543210" becomes "9876543210", which
            // then passes the 10-digit check below.
            mobileOrEmail = mobileOrEmail.removePrefix("0")
            otpLoginViewModel.updateOTPLoginValues(otpLoginUiStateFlow.value.copy(editPhoneOrEmailNumber = mobileOrEmail, maxCharacterAllowedForPhoneOrEmail = 10))
        }
        // Set next button if mobile number or email id entered correctly
        if (!TextUtils.isDigitsOnly(mobileOrEmail) && !mobileOrEmail.startsWith("+91")) {
            // Next is enabled only for a valid address while the password field is hidden and
            // outside user-name mode. Every other case clears the password field.
            if (!TextUtils.isDigitsOnly(mobileOrEmail) && mobileOrEmail.contains("@") && ValidationExtensions.isValidEmailId(mobileOrEmail) &&
                !otpLoginUiStateFlow.value.isOtpLayoutVisible && !isUserNameLogin
            ) {
                otpLoginViewModel.updateOTPLoginValues(otpLoginUiStateFlow.value.copy(isOTPButtonNextEnable = true, isInvalidPhoneOrEmailVisible = false))
            } else {
                otpLoginViewModel.updateOTPLoginValues(otpLoginUiStateFlow.value.copy(otpOrPasswordTextValue = ""))
                if (isUserNameLogin) {
                    // In user-name mode any non-numeric text shows the password field at once. In
                    // OTP mode it is hidden and Next disabled.
                    otpLoginViewModel.updateOTPLoginValues(otpLoginUiStateFlow.value.copy(isOtpLayoutVisible = true, isInvalidPhoneOrEmailVisible = false))
                } else {
                    otpLoginViewModel.updateOTPLoginValues(otpLoginUiStateFlow.value.copy(isOtpLayoutVisible = false, isOTPButtonNextEnable = false))
                }
            }
        } else {
            // Examples: "9876543210" (10 digits, no prefix) and "+919876543210" (13 characters)
            // both qualify. The prefixed form is rewritten to its 10 digits. Nothing qualifies
            // once the code field is showing.
            if ((mobileOrEmail.length == 10 && !mobileOrEmail.startsWith("+91") || mobileOrEmail.length == 13 && mobileOrEmail.startsWith("+91")) &&
                !otpLoginUiStateFlow.value.isOtpLayoutVisible
            ) {
                if (mobileOrEmail.startsWith("+91")) {
                    otpLoginViewModel.updateOTPLoginValues(otpLoginUiStateFlow.value.copy(editPhoneOrEmailNumber = mobileOrEmail.replace("+91", ""), maxCharacterAllowedForPhoneOrEmail = 10))
                }
                otpLoginViewModel.updateOTPLoginValues(otpLoginUiStateFlow.value.copy(isOTPButtonNextEnable = true, isInvalidPhoneOrEmailVisible = false))
            } else {
                otpLoginViewModel.updateOTPLoginValues(otpLoginUiStateFlow.value.copy(isOTPButtonNextEnable = false))
            }
            // Numeric input always resets the label to Proceed, so editing the number after a code
            // was sent needs a new request.
            otpLoginViewModel.updateOTPLoginValues(otpLoginUiStateFlow.value.copy(otpButtonNextText = this.resources.getString(R.string.sign_in_proceed)))
        }
        // Manage Proceed button visibility
        if (phoneNumberOrEmail.isEmpty()) {
            // Clearing the field hides the code field and restores Proceed.
            otpLoginViewModel.updateOTPLoginValues(otpLoginUiStateFlow.value.copy(isOtpLayoutVisible = false, otpButtonNextText = this.resources.getString(R.string.sign_in_proceed)))
        }
    }

    /**
     * Builds a diagnostics map with the event name, the reason and the status. The userId is the
     * stored mobile number, or else the login email, or nothing when both are empty.
     */
    fun profileDiagnosticsAPICall(failReason: String, status: String) {
        val map: MutableMap<String, String> = HashMap()
        map["eventName"] = "sing in"
        map["event_details"] = failReason
        map["success"] = status
        if (sharedPreferencesManager.getGetMobileNumber().isValidAndNotEmpty()) {
            map["userId"] = sharedPreferencesManager.getGetMobileNumber()!!
        } else if (sharedPreferencesManager.getGetLoginEmail().isValidAndNotEmpty()) {
            map["userId"] = sharedPreferencesManager.getGetLoginEmail()!!
        }
    }

    /**
     * Stores the typed identifier as the mobile number and sets the name to DefaultUser when none
     * is stored. switchLogin calls it after an OTP-origin takeover.
     */
    internal fun setUsersNameAndNumber(otpLoginUiStateFlow: StateFlow<OTPLoginUiState>) {
        sharedPreferencesManager.setMobileNumber(otpLoginUiStateFlow.value.editPhoneOrEmailNumber)
        if (!sharedPreferencesManager.getGetName().isValidAndNotEmpty()) {
            sharedPreferencesManager.setName("DefaultUser")
        }
    }

    /**
     * Generic message dialog, skipped while the activity is finishing. Back on key-up closes it,
     * and the message is shown at 16sp and centred.
     */
    private fun showDialog(message: String) {
        if (this.isFinishing) {
            return
        }
        val builder = MaterialAlertDialogBuilder(this)
        builder.setMessage(message)
        builder.setPositiveButton("Ok") { dialog: DialogInterface, _: Int -> dialog.dismiss() }
        builder.create()
        builder.setCancelable(false)
        builder.setOnKeyListener { arg0: DialogInterface, keyCode: Int, event: KeyEvent ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                arg0.dismiss()
            }
            false
        }
        val alert = builder.show() // AlertDialog
        val textView = alert.findViewById<View>(android.R.id.message) as TextView
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.toFloat())
        textView.gravity = Gravity.CENTER
    }

    /**
     * Maps "TOO MANY ATTEMPTS" (any case) to the otp_error_400 string. For any message other than
     * the wrong-OTP text it also clears the typed code or password and records an incorrect
     * OTP/password failure.
     */
    private fun showDialogLoginFailed(title: String, message: String, otpLoginUiStateFlow: StateFlow<OTPLoginUiState>) {
        val finalErrorMessage =
            if (message.equals("TOO MANY ATTEMPTS", true)) {
                this.getString(R.string.otp_error_400)
            } else {
                message
            }
        if (message != resources.getString(R.string.otp_error_message)) {
            if (otpLoginUiStateFlow.value.otpOrPasswordTextValue != null) {
                otpLoginViewModel.updateOTPLoginValues(otpLoginUiStateFlow.value.copy(otpOrPasswordTextValue = ""))
            }
            profileDiagnosticsAPICall("incorrect otp/password", "failure")
        }
        this.alert(
            title = title,
            message = finalErrorMessage,
            positiveText = this.getString(R.string.ok),
            positiveClick = { dialog: DialogInterface?, _: Int -> dialog?.dismiss() },
        )
    }

    /**
     * Records the message as the diagnostics reason, then shows it in an OK-only alert.
     */
    private fun showDialogValidationFailed(message: String) {
        profileDiagnosticsAPICall(message, "failure")
        this.alert(
            message = message,
            positiveText = getString(R.string.ok),
            positiveClick = { dialog: DialogInterface?, _: Int -> dialog?.dismiss() },
        )
    }

    private fun showEnvironmentChangePopup() {
        if (sharedPreferencesManager.getGetShowEnvPopup() == true && !"prod".equals("prod", ignoreCase = true)) {
            try {
                changeEnv.showNetworkEndPointSelectorDialogBox(
                    this@OTPLoginActivity,
                    sharedPreferencesManager,
                )
            } catch (ex: IOException) {
                Logger.error(TAG, ex.message, ex)
            }
        }
    }

    /**
     * Locks the identifier field, restarts the countdown and shows the OTP-sent notice. The dialog
     * is skipped while finishing, but the timer still starts.
     */
    internal fun showOTPSentDialog(otpLoginUiStateFlow: StateFlow<OTPLoginUiState>) {
        otpLoginViewModel.updateOTPLoginValues(otpLoginUiStateFlow.value.copy(isEditPhoneOrEmailEnabled = false))
        // Cancel first, so a resend does not leave two timers writing the same text.
        cancelTimer()
        otpCountDownTimer(otpLoginUiStateFlow)
        val builder = AlertDialog.Builder(ContextThemeWrapper(this, R.style.AlertDialogCustom1))
        builder.setMessage(getString(R.string.signup_otp_sent))
        builder.setPositiveButton(getString(R.string.ok)) { dialogInterface: DialogInterface, _: Int ->
            dialogInterface.dismiss()
            otpLoginViewModel.updateOTPLoginValues(otpLoginUiStateFlow.value.copy(isOTPButtonNextEnable = false))
        }
        builder.create()
        builder.setCancelable(false)
        if (!this.isFinishing) {
            builder.show()
        }
    }

    /**
     * Listens on lifecycleScope for SMS-reader events. A received code fills the field and, if it
     * is 6 characters long and an identifier exists, presses Next automatically.
     */
    private fun subscribeEvent() {
        EventBus.subscribe(lifecycleScope) { event: Any ->
            when (event) {
                is OtpReceivedEvent -> {
                    // Next is enabled only for exactly 6 characters. A code of any other length is
                    // filled in, but the automatic submit does not run.
                    otpLoginViewModel.updateOTPLoginValues(otpLoginViewModel.otpLoginUiStateFlow.value.copy(otpOrPasswordTextValue = event.otp, isOTPButtonNextEnable = event.otp.length == 6))
                    if (otpLoginViewModel.otpLoginUiStateFlow.value.isOTPButtonNextEnable && otpLoginViewModel.otpLoginUiStateFlow.value.editPhoneOrEmailNumber.isValidAndNotEmpty()) {
                        handleBtnOtpNext(otpLoginViewModel.otpLoginUiStateFlow)
                    }
                }

                is OtpReceiverTimeout -> {
                    // The SMS wait ended without a code, so the auto-capture indicator is hidden
                    // and the user types the code.
                    otpLoginViewModel.updateOTPLoginValues(otpLoginViewModel.otpLoginUiStateFlow.value.copy(isLoginOtpAutoCaptureVisible = false))
                }
            }
        }
    }

    /**
     * Calls the switch-login endpoint with the token from the alert. Success stores the number for
     * OTP-origin logins and then runs SwitchLoginResultHandler. Failure shows a toast.
     */
    private fun switchLogin(strType: String?, strFrom: String, otpLoginUiStateFlow: StateFlow<OTPLoginUiState>) {
        val switchLoginResponse: LiveData<Result<RefreshTokenResponse>> =
            authViewModel.switchLogin(strType!!)
        switchLoginResponse.observe(this) { result: Result<RefreshTokenResponse> ->
            when (result) {
                is Result.Loading -> {
                    showLoader()
                }
                is Result.Failure -> {
                    hideLoader()
                    CustomView.ShowShortToast(this, result.networkError.errorMessage)
                }
                is Result.Success -> {
                    hideLoader()
                    if (strFrom == "OTP") {
                        setUsersNameAndNumber(otpLoginUiStateFlow)
                    }
                    SwitchLoginResultHandler(strFrom, this, otpLoginUiStateFlow).invoke(result)
                }
            }
        }
    }

    /**
     * Picks the analytics label: mobile for a valid phone, company domain for addresses in
     * getGetRILEmailList, and email otherwise.
     */
    private fun trackEventOtpLogin(otpLoginUiStateFlow: StateFlow<OTPLoginUiState>) {
        val strEmail = otpLoginUiStateFlow.value.editPhoneOrEmailNumber.toString().trim { it <= ' ' }.lowercase()
        if (ValidationExtensions.isValidPhoneNumber(otpLoginUiStateFlow.value.editPhoneOrEmailNumber)){
            AuthenticationGAEvent.trackOTPLoginGAEvent(diagnosticsRepository, "category_input", "mobile", true)
        }
        else{
            if (sharedPreferencesManager.getGetRILEmailList()
                    ?.contains(HelperUtility.getEmailDomain(strEmail)) == true
            ){
                AuthenticationGAEvent.trackOTPLoginGAEvent(diagnosticsRepository, "sign_in_with_company_domain", "verify_password", true)
            }else{
                AuthenticationGAEvent.trackOTPLoginGAEvent(diagnosticsRepository, "category_input", "email", true)
            }
        }
    }

    /**
     * Sends the typed code for the identifier only if the identifier is non-empty and the code is
     * exactly 6 characters. Otherwise it re-enables Next and shows a validation dialog.
     */
    private fun verifyOtp(otpLoginUiStateFlow: StateFlow<OTPLoginUiState>) {
        if (otpLoginUiStateFlow.value.editPhoneOrEmailNumber != null &&
            otpLoginUiStateFlow.value.editPhoneOrEmailNumber
                .toString().isNotEmpty()
        ) {
            if (otpLoginUiStateFlow.value.otpOrPasswordTextValue != null &&
                otpLoginUiStateFlow.value.otpOrPasswordTextValue
                    .toString().length == 6
            ) {
                try {
                    if (HelperUtility.internetCheck(this)) {
                        val strNumber =
                            otpLoginUiStateFlow.value.editPhoneOrEmailNumber
                                .toString()
                        val strOTP = otpLoginUiStateFlow.value.otpOrPasswordTextValue.toString()
                        // The reply type is AuthResult, not Result, so HTTP errors go to
                        // onOTPFailureNetworkResponse and replies with status success go to
                        // onOTPSuccessNetworkResponse.
                        val verifyOTPResponse =
                            authViewModel.verifyOTP(
                                strNumber,
                                strOTP,
                            )
                        verifyOTPResponse.observe(
                            this,
                        ) { result: AuthResult<VerifyOtpResponse> ->
                            when (result) {
                                is AuthResult.Loading -> {
                                    showLoader()
                                }

                                is AuthResult.Failure -> {
                                    hideLoader()
                                    onOTPFailureNetworkResponse(result.networkError, otpLoginUiStateFlow)
                                }

                                is AuthResult.Success -> {
                                    hideLoader()
                                    onOTPSuccessNetworkResponse(result.data, otpLoginUiStateFlow)
                                }
                            }
                        }
                    } else {
                        CustomView.showNetworkErrorToast(this@OTPLoginActivity)
                    }
                } catch (ex: Exception) {
                    LorlaNiaExceptionHandler.handle(ex)
                }
            } else {
                otpLoginViewModel.updateOTPLoginValues(otpLoginUiStateFlow.value.copy(isOTPButtonNextEnable = true))
                showDialogValidationFailed(getString(R.string.otp_six_digit))
            }
        } else {
            otpLoginViewModel.updateOTPLoginValues(otpLoginUiStateFlow.value.copy(isOTPButtonNextEnable = true))
            showDialogValidationFailed(getString(R.string.otp_blank))
        }
    }

    /**
     * Entry point of the Compose UI. It observes connectivity, locks phones to portrait, sets the
     * initial state, reads the intent extras and registers Back before drawing the screen.
     */
    @Composable
    override fun Content() {
        val otpLoginUiStateFlow = otpLoginViewModel.otpLoginUiStateFlow
        // Observing with the activity as owner shows or hides the reconnecting text whenever
        // availability changes.
        connectivityManager.isNetworkAvailable.observe(this) { isNetworkAvailable ->
            otpLoginViewModel.updateOTPLoginValues(otpLoginUiStateFlow.value.copy(isReconnectingTextVisible = !isNetworkAvailable))
        }
        // Only devices whose isTablet resource is false are locked to portrait.
        if (!resources.getBoolean(R.bool.isTablet)) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        loadUI(otpLoginUiStateFlow)

        isSessionEnabled = intent.getBooleanExtra("isSessionEnabled", false)
        sessionParentMeetingId = "${intent.getStringExtra("parentMeetingId")}"

        // With the domainLogin extra the SAML sign-in starts at once, using the session values
        // read just above.
        if (intent.getBooleanExtra("domainLogin", false)) {
            loginWithCredentials(HelperUtility.getAppConfigEmailDomainList(sharedPreferencesManager), "corp.example", "saml", isSessionEnabled, sessionParentMeetingId)
        }
        checkIfSignInRequired(intent.getBooleanExtra("isFromNewPassword", false), otpLoginUiStateFlow)

        // The Back callback goes through backPressed, so system Back steps out of code entry
        // before it leaves the screen.
        onBackPressedDispatcher.addCallback(
            this,
        ) {
            backPressed(otpLoginUiStateFlow)
        }
        OTPLoginScreen(otpLoginUiStateFlow)
    }

    override fun cancelCountDownTimer() {
        cancelTimer()
    }

    /**
     * Builds the domain picker dialog. The domain and email layouts swap through the two text
     * links, and Done in either field or Continue closes the dialog and runs domainLogin.
     */
    fun checkDomain() {
        val dialogView = Dialog(this)
        dialogView.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialogView.setContentView(R.layout.dialog_select_domain)
        val domainLayout = dialogView.findViewById<ConstraintLayout>(R.id.domain_layout1)!!
        val emailLayout = dialogView.findViewById<ConstraintLayout>(R.id.domain_layout2)!!
        val txtSignInDomain = dialogView.findViewById<TextView>(R.id.text_domain1)!!
        val textContent = dialogView.findViewById<TextView>(R.id.text_content)!!
        // The fixed suffix shown after the domain field comes from StringConstants.IDC_API with a
        // leading dot.
        textContent.text = ".${StringConstants.IDC_API}"
        val txtSignInEmail = dialogView.findViewById<TextView>(R.id.text_enter)!!
        val edDomain = dialogView.findViewById<EditText>(R.id.text_domain)!!
        val edGetEmail = dialogView.findViewById<EditText>(R.id.text_email)!!
        val loginBtn = dialogView.findViewById<TextView>(R.id.btn_continue)!!
        edDomain.setOnEditorActionListener(
            TextView.OnEditorActionListener { _: TextView, actionId: Int, _: KeyEvent? ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    dialogView.dismiss()
                    domainLogin(domainLayout, edGetEmail!!, edDomain!!, emailLayout)
                    true
                } else {
                    false
                }
            },
        )
        edGetEmail.setOnEditorActionListener(
            TextView.OnEditorActionListener { _: TextView, actionId: Int, _: KeyEvent? ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    dialogView.dismiss()
                    domainLogin(domainLayout, edGetEmail!!, edDomain!!, emailLayout)
                    true
                } else {
                    false
                }
            },
        )
        txtSignInDomain.setOnClickListener {
            Extensions.gone(domainLayout)
            Extensions.visible(emailLayout)
        }
        txtSignInEmail.setOnClickListener {
            Extensions.gone(emailLayout)
            Extensions.visible(domainLayout)
        }
        loginBtn.setOnClickListener {
            dialogView.dismiss()
            domainLogin(domainLayout, edGetEmail!!, edDomain!!, emailLayout)
        }
        dialogView.show()
    }

    /**
     * Exposes this activity's view model to the inherited code that asks for it.
     */
    override fun nextButton(): AuthenticationViewModel {
        return otpLoginViewModel
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the countdown so it does not keep ticking after the activity is gone.
        cancelTimer()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar home button acts like Back and also hides the keyboard. The item is still
        // passed to super.
        if (item.itemId == android.R.id.home) {
            backPressed(otpLoginViewModel.otpLoginUiStateFlow)
            Extensions.hideKeyboard(this@OTPLoginActivity)
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // Rechecks the connection on resume, because the connectivity observer is only registered
        // from onStart.
        otpLoginViewModel.updateOTPLoginValues(otpLoginViewModel.otpLoginUiStateFlow.value.copy(isReconnectingTextVisible = !Extensions.isInternetAvailable(this)))
    }

    override fun onStart() {
        super.onStart()
        connectivityManager.registerConnectionObserver(this)
        // Subscribes on each start, tied to lifecycleScope.
        subscribeEvent()
    }

    override fun onStop() {
        super.onStop()
        connectivityManager.unregisterConnectionObserver(this)
    }

    /**
     * Parses the String reply of the OTP request or the password login. Error keys are checked in
     * a fixed order before the success paths, and an empty reply only re-enables Next.
     */
    fun onSuccess(response: String?, otpLoginUiStateFlow: StateFlow<OTPLoginUiState>) {
        if (response.isValidAndNotEmpty()) {
            try {
                val jsonObject = JSONObject(response.toString())
                // Key checks run in order: errors, Precondition failed, the two 400 strings, the
                // login-failed key, Invalid Account, Limit exceeded. The first match wins and the
                // rest are skipped.
                if (jsonObject.has("errors")) {
                    otpLoginViewModel.updateOTPLoginValues(otpLoginUiStateFlow.value.copy(isOTPButtonNextEnable = true))
                    if (jsonObject.getString("errors") == getString(R.string.invalid_account_error)) {
                        otpLoginViewModel.updateOTPLoginValues(otpLoginUiStateFlow.value.copy(snackbarMessage = getString(R.string.invalid_account_error)))
                        otpLoginViewModel.showHideSnackBar(true)
                    } else if (jsonObject.optString("errors").isValidAndNotEmpty()) {
                        showDialogLoginFailed(resources.getString(R.string.login_failed_txt), jsonObject.optString("errors"), otpLoginUiStateFlow)
                    }
                } else if (jsonObject.has("Precondition failed")) {
                    otpLoginViewModel.updateOTPLoginValues(otpLoginUiStateFlow.value.copy(isOTPButtonNextEnable = true, snackbarMessage = getString(R.string.login_validation_error)))
                    otpLoginViewModel.showHideSnackBar(true)
                } else if (jsonObject.has(getString(R.string.error_400)) || jsonObject.has(getString(R.string.otp_error_400))) {
                    if (jsonObject.has(getString(R.string.error_400))) {
                        showDialogLoginFailed(resources.getString(R.string.login_failed_txt), resources.getString(R.string.error_400), otpLoginUiStateFlow)
                    } else {
                        showDialogLoginFailed(resources.getString(R.string.login_failed_txt), resources.getString(R.string.otp_error_400), otpLoginUiStateFlow)
                    }
                    otpLoginViewModel.updateOTPLoginValues(otpLoginUiStateFlow.value.copy(isOTPButtonNextEnable = false))
                } else if (jsonObject.has(getString(R.string.login_failed_txt))) {
                    showDialogLoginFailed(resources.getString(R.string.login_failed_txt), jsonObject.getString(resources.getString(R.string.login_failed_txt)), otpLoginUiStateFlow)
                    otpLoginViewModel.updateOTPLoginValues(otpLoginUiStateFlow.value.copy(isOTPButtonNextEnable = false))
                } else if (jsonObject.has("Invalid Account")) {
                    showDialogLoginFailed(resources.getString(R.string.login_failed), resources.getString(R.string.invalid_account_error), otpLoginUiStateFlow)
                    diagnosticsRepository.prepareAnalytics("sing in", otpLoginUiStateFlow.value.editPhoneOrEmailNumber, "failure")
                    otpLoginViewModel.updateOTPLoginValues(otpLoginUiStateFlow.value.copy(isOTPButtonNextEnable = false))
                } else if ((jsonObject.has("Limit exceeded"))) {
                    // A missing token key makes getString throw, which the catch below turns into
                    // the login-failed dialog.
                    openAlertDialogue(title = getString(R.string.alert), message = jsonObject.optString("Limit exceeded"), token = jsonObject.getString("token"), strFrom = "LOGIN", otpLoginUiStateFlow = otpLoginUiStateFlow)
                } else {
                    val appConfigDomains = HelperUtility.getAppConfigEmailDomainList(sharedPreferencesManager)
                    // OTP sent: the identifier is all digits and the raw reply contains both
                    // "status" and "phoneNo". The number from the reply is stored and the SMS
                    // reader starts.
                    if (TextUtils.isDigitsOnly(otpLoginUiStateFlow.value.editPhoneOrEmailNumber) &&
                        response.toString().contains("status") &&
                        response.toString()
                            .contains("phoneNo")
                    ) {
                        profileDiagnosticsAPICall("opt send", "succeeded")
                        sharedPreferencesManager.setMobileNumber(jsonObject.getString("phoneNo"))
                        if (!sharedPreferencesManager.getGetName()
                                .isValidAndNotEmpty()
                        ) {
                            sharedPreferencesManager.setName(getString(R.string.lorlania_user_default))
                        }
                        sharedPreferencesManager.setIsCorporate(false)
                        sharedPreferencesManager.setIsSSOLogin(false)
                        smsReader.initiate()

                        // Sign in shows, enabled once six digits are typed: a code typed by hand is sent too.
                        otpLoginViewModel.updateOTPLoginValues(otpLoginUiStateFlow.value.copy(maxCharacterAllowedForPhoneOrEmail = 6, otpOrPasswordHintText = resources.getString(R.string.placeholder_otp), keyboardType = KeyboardType.Number, isOtpLayoutVisible = true, otpButtonNextText = resources.getString(R.string.sign_in), isOTPButtonNextEnable = false, isForgotPasswordTextVisible = false, isOTPButtonNextVisible = true, isResendOTPTextVisible = true, isPasswordEyeButtonVisible = false, isLoginOtpAutoCaptureVisible = true))

                        // Starts the 15-minute countdown and shows the notice after the code field
                        // is set up.
                        showOTPSentDialog(otpLoginUiStateFlow)
                    } else {
                        // Email whose domain is in the configured list: a JWT reply stores the
                        // email and token, marks the corporate login and loads the profile. The
                        // method returns here even without a JWT.
                        if (!TextUtils.isDigitsOnly(otpLoginUiStateFlow.value.editPhoneOrEmailNumber)) {
                            val strEmail = otpLoginUiStateFlow.value.editPhoneOrEmailNumber.toString().lowercase()
                            if (appConfigDomains.contains(HelperUtility.getEmailDomain(strEmail))) {
                                if (response.toString().contains("jwt")) {
                                    val loginEmail = otpLoginUiStateFlow.value.editPhoneOrEmailNumber
                                    sharedPreferencesManager.setLoginEmail(loginEmail)
                                    TokenStore.storeToken(jsonObject, sharedPreferencesManager)
                                    if (loginEmail != null) {
                                        AuthenticationExtension.setIsRILUser(loginEmail, sharedPreferencesManager)
                                    }
                                    sharedPreferencesManager.setIsCorporate(true)
                                    sharedPreferencesManager.setIsSSOLogin(false)

                                    sharedPreferencesManager.setIsAuthenticate(true)
                                    getUserProfileDetails(false, isSessionEnabled, sessionParentMeetingId)
                                }
                                return
                            }
                        }
                        // Any other reply containing a JWT completes login. The identifier is
                        // stored as the mobile number, the corporate flag is the inverse of the
                        // tenant's OTT setting, and the token is stored before the profile
                        // request.
                        if (response.toString().contains("jwt")) {
                            val phoneNumber = otpLoginUiStateFlow.value.editPhoneOrEmailNumber?.toString() ?: ""
                            sharedPreferencesManager.setMobileNumber(phoneNumber)
                            if (!sharedPreferencesManager.getGetName()
                                    .isValidAndNotEmpty()
                            ) {
                                sharedPreferencesManager.setName("DefaultUser")
                            }
                            sharedPreferencesManager.setIsCorporate(!TenantConfig.tenantConfig.myProfile.isOTTEnabled)
                            sharedPreferencesManager.setIsSSOLogin(false)
                            otpLoginViewModel.updateOTPLoginValues(otpLoginUiStateFlow.value.copy(isOtpLayoutVisible = true, otpButtonNextText = this.resources.getString(R.string.sign_in), isOTPButtonNextEnable = false, snackbarMessage = this.getString(R.string.login_successful)))
                            otpLoginViewModel.showHideSnackBar(true)
                            TokenStore.storeToken(jsonObject, sharedPreferencesManager)
                            getUserProfileDetails(false, isSessionEnabled, sessionParentMeetingId)
                            diagnosticsRepository.prepareAnalytics("sing in", otpLoginUiStateFlow.value.editPhoneOrEmailNumber, "succeeded")
                        }
                    }
                }
            } catch (e: Exception) {
                // A parse failure or missing key re-enables Next and shows the valid-mobile-number
                // message, whatever the path.
                otpLoginViewModel.updateOTPLoginValues(otpLoginUiStateFlow.value.copy(isOTPButtonNextEnable = true))
                LorlaNiaExceptionHandler.handle(e)
                showDialogLoginFailed(resources.getString(R.string.login_failed_txt), resources.getString(R.string.valid_mobile_number), otpLoginUiStateFlow)
            }
        } else {
            otpLoginViewModel.updateOTPLoginValues(otpLoginUiStateFlow.value.copy(isOTPButtonNextEnable = true))
        }
    }

    override fun onYesClicked() {
        // The Yes answer of the custom dialog opens sign-up and finishes this screen. The No
        // answer does nothing.
        openActivity(SignupActivity::class.java, shouldFinish = true)
    }

    override fun onNoClicked() {}
}

/*
 * Runs the sign-up screen. It collects a first name, a last name and a phone number or e-mail,
 * validates them, and then leads the user either to an e-mail confirmation or to a six-digit OTP
 * step; a verified OTP stores the token, loads the profile and opens the dashboard. The Compose
 * screen reports edits and clicks through SignUpListener and SignInOptionsListener, and the
 * handlers write them into AuthenticationViewModel's SignUpUiState and re-evaluate whether Next is
 * enabled. A phone submission runs isOttUser, then otpLogin and onSuccess, and later
 * verifyOtpForSignUP, with activity fields such as mRepeatSignUp, userName and invitationCode
 * carrying state between these steps. Corporate-domain, Google and Facebook sign-in branch off
 * into login, and the companion object exposes the dialog and editor handlers as static functions
 * for Java listeners.
 */
package org.galsavik.meet.authentication.view.activity

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.text.TextUtils
import android.view.ContextThemeWrapper
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.view.KeyEvent
import android.widget.EditText
import android.widget.TextView
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.compose.runtime.Composable
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import com.galsavik.meet.lite.R
import dagger.hilt.android.AndroidEntryPoint
import org.galsavik.meet.MainApplication
import org.galsavik.meet.about.ui.PrivacyPolicyDialogFragment
import org.galsavik.meet.appconfig.TenantConfig
import org.galsavik.meet.common.extensions.ResultErrorHandler
import org.galsavik.meet.authentication.TokenStore
import org.galsavik.meet.authentication.compose.listener.SignInOptionsListener
import org.galsavik.meet.authentication.compose.listener.SignUpListener
import org.galsavik.meet.authentication.compose.screen.LaunchSignUpScreen
import org.galsavik.meet.authentication.model.IsOttUserResponse
import org.galsavik.meet.authentication.model.JioCloudKeyResponse
import org.galsavik.meet.authentication.model.SignInOptionsUiState
import org.galsavik.meet.authentication.model.SignUpUiState
import org.galsavik.meet.authentication.sms.OtpReceivedEvent
import org.galsavik.meet.authentication.sms.OtpReceiverTimeout
import org.galsavik.meet.authentication.sms.SmsReader
import org.galsavik.meet.authentication.source.AuthNetworkError
import org.galsavik.meet.authentication.source.AuthResult
import org.galsavik.meet.authentication.source.dto.ForgotPasswordRequestBody
import org.galsavik.meet.authentication.source.dto.VerifyOtpResponse
import org.galsavik.meet.authentication.utils.AuthenticationGAEvent
import org.galsavik.meet.authentication.viewmodels.AuthenticationViewModel
import org.galsavik.meet.chat.util.ChatUtil
import org.galsavik.meet.common.constants.StringConstants
import org.galsavik.meet.common.customview.CustomView
import org.galsavik.meet.common.extensions.Extensions
import org.galsavik.meet.common.extensions.ValidationExtensions
import org.galsavik.meet.common.extensions.alert
import org.galsavik.meet.common.extensions.isValidAndNotEmpty
import org.galsavik.meet.common.extensions.logout
import org.galsavik.meet.common.extensions.openActivity
import org.galsavik.meet.common.utilities.HelperUtility
import org.galsavik.meet.common.utilities.LorlaNiaExceptionHandler
import org.galsavik.meet.common.utilities.Log
import org.galsavik.meet.conference.util.ConnectivityManager
import org.galsavik.meet.dashboard.ui.DashboardActivity
import org.galsavik.meet.introduction.views.IntroductionActivity
import org.galsavik.meet.language.LocaleManager
import org.galsavik.meet.libraries.eventbus.EventBus
import org.galsavik.meet.libraries.logs.Logger
import org.galsavik.meet.network.data.Result
import org.galsavik.meet.network.data.source.remote.NetworkError
import org.galsavik.meet.network.data.source.remote.NetworkErrorKind
import org.galsavik.meet.network.di.qualifier.Default
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager
import org.galsavik.meet.profile.data.source.remote.entity.ProfileResponse
import org.galsavik.meet.profile.utils.ProfileExtensions
import org.galsavik.meet.webinar.model.SuccessResponse
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.util.HashMap
import java.util.Locale
import javax.inject.Inject

@AndroidEntryPoint
class SignupActivity : Hilt_SignupActivity() {

    /**
     * The single source of UI state for this screen. Handlers read signUpUiStateFlow.value, cast
     * it to SignUpUiState and write changes back through the update methods, so a snapshot taken
     * before an update still holds the old values.
     */
    private val signUpViewModel: AuthenticationViewModel by viewModels()
    /**
     * Set only on the path where the profile already carries jcData, just before that key is
     * passed to loginUser. The other path passes the fetched key directly.
     */
    private var mjioCloudPublicKeys: String? = null

    /**
     * Copied from the UI state's phone or e-mail when onSuccess accepts a sign-up reply, and then
     * written back into the state with updateEmailOrPhone.
     */
    private var mEnteredMobileNumber: String? = null
    /**
     * Set to true in isOttUser when the server marks the number isOTT, and nothing in this class
     * sets it back to false. While it is true, verifyOtpForSignUP sends null names and
     * updateForRepeatSignUpNo shows the registered-number message with a Sign In label.
     */
    private var mRepeatSignUp: Boolean = false
    /**
     * Gets "first last" appended each time a valid phone number passes userSignIn, and it is never
     * cleared, so two submissions leave a doubled string. getProfileDetails only checks whether it
     * is non-empty, to choose between the dashboard and the account-exists toast.
     */
    private val userName = StringBuilder()
    /**
     * Sent with the OTP verification. verifyOtpForSignUP sets isNativeRequest to true only when
     * this has text.
     */
    private var token: String? = ""
    /**
     * The last first name accepted by setupFirstNameEdittextChangeListener, capped at nameLimit
     * characters. It is pushed into the view model after each edit.
     */
    private var prevFirstName: String? = ""
    /**
     * The character cap for both name fields. Example: a 55-character first name is stored as its
     * first 50 characters.
     */
    private var nameLimit = 50
    /**
     * The last-name counterpart of prevFirstName, filled by setupLastNameEdittextChangeListener
     * under the same cap.
     */
    private var prevLastName: String? = ""
    /**
     * Started by onSuccess once a phone sign-up is accepted. subscribeEvent handles the
     * OtpReceivedEvent and OtpReceiverTimeout events that come back.
     */
    @Inject lateinit var smsReader: SmsReader
    @Default @Inject lateinit var okHttpClient: OkHttpClient
    @Inject
    lateinit var connectivityManager: ConnectivityManager
    /**
     * Read for configuration (the domain list, the corporate base link, the social-login flags and
     * the terms URL). Written with profile-derived settings after verification.
     */
    @Inject
    lateinit var sharedPreferencesManager: SharedPreferencesManager
    /**
     * Taken from the "invite_code" intent extra in Content(), falling back to the default given to
     * getString. It is sent with every e-mail sign-up, phone sign-up and OTP verification.
     */
    private var invitationCode: String = ""

    /**
     * Static entry points for Java dialog and editor listeners. Each takes the activity as a
     * parameter and forwards to the same instance logic that the Kotlin lambdas in this class use.
     */
    companion object {

        private const val TAG = "SignUpActivity"

        /** The SSO prompt of a domain account: yes signs in through that SSO configuration. */
        @JvmStatic
        fun handleSignupDialogClick(ssoConfigId: String, activity: SignupActivity, dialog: DialogInterface?, which: Int) {
            // The prompt closes whichever button was pressed. Only BUTTON_POSITIVE goes on to
            // login with the configured domain list and the "saml" type.
            dialog?.dismiss()
            if (which == DialogInterface.BUTTON_POSITIVE) {
                activity.login(HelperUtility.getAppConfigEmailDomainList(activity.sharedPreferencesManager), ssoConfigId, "saml")
            }
        }

        /**
         * Mirrors the btn_continue click in checkDomain: it closes the dialog first and then lets
         * domainLogin validate whichever layout is visible.
         */
        @JvmStatic
        fun onDomainContinueClick(dialog: Dialog, activity: SignupActivity, domainLayout: ConstraintLayout, editText1: EditText, editText2: EditText, emailLayout: ConstraintLayout, view: View?) {
            dialog.dismiss()
            activity.domainLogin(domainLayout, editText2, editText1, emailLayout)
        }

        /**
         * The same toggle as the text_domain1 click in checkDomain. It switches the dialog from
         * the domain field to the e-mail field.
         */
        @JvmStatic
        fun onDomainLayoutShowClick(domainLayout: ConstraintLayout, emailLayout: ConstraintLayout, view: View?) {
            domainLayout.visibility = View.GONE
            emailLayout.visibility = View.VISIBLE
        }

        /**
         * The reverse of onDomainLayoutShowClick, matching the text_enter click. It brings the
         * domain field back.
         */
        @JvmStatic
        fun onDomainLayoutHideClick(domainLayout: ConstraintLayout, emailLayout: ConstraintLayout, view: View?) {
            emailLayout.visibility = View.GONE
            domainLayout.visibility = View.VISIBLE
        }

        /**
         * This dismiss helper and the five that follow are identical. Each only closes the dialog
         * and accepts a null DialogInterface.
         */
        @JvmStatic
        fun dismissValidationDialog(dialog: DialogInterface?, which: Int) {
            dialog?.dismiss()
        }

        @JvmStatic
        fun dismissSimpleDialog(dialog: DialogInterface?, which: Int) {
            dialog?.dismiss()
        }

        @JvmStatic
        fun dismissOtpSentDialog(dialog: DialogInterface?, which: Int) {
            dialog?.dismiss()
        }

        @JvmStatic
        fun dismissErrorDialog(dialog: DialogInterface?, which: Int) {
            dialog?.dismiss()
        }

        @JvmStatic
        fun dismissRedirectDialog(dialog: DialogInterface?, which: Int) {
            dialog?.dismiss()
        }

        @JvmStatic
        fun dismissAlertDialogue(dialog: DialogInterface?, which: Int) {
            dialog?.dismiss()
        }

        // The Java listeners (SignupEditorActionListener, SignupDialogClickListener) reach the
        // same handlers as the lambdas below.
        @JvmStatic
        fun onDomainTextEditorAction(dialog: Dialog, activity: SignupActivity, domainLayout: ConstraintLayout, editText2: EditText, editText1: EditText, emailLayout: ConstraintLayout, view: TextView?, actionId: Int, event: KeyEvent?): Boolean =
            activity.checkDomainLambda1(dialog, domainLayout, editText2, editText1, emailLayout, actionId)

        /**
         * Identical to onDomainTextEditorAction. The view and the key event are ignored, and only
         * actionId decides, through checkDomainLambda1, whether the dialog submits.
         */
        @JvmStatic
        fun onDomainEmailEditorAction(dialog: Dialog, activity: SignupActivity, domainLayout: ConstraintLayout, editText2: EditText, editText1: EditText, emailLayout: ConstraintLayout, view: TextView?, actionId: Int, event: KeyEvent?): Boolean =
            activity.checkDomainLambda1(dialog, domainLayout, editText2, editText1, emailLayout, actionId)

        /**
         * The Sign In button of the error dialog. It replaces this screen with OTPLoginActivity
         * before dismissing, like the positive button in showErrorDialog.
         */
        @JvmStatic
        fun onErrorDialogSignInClick(activity: SignupActivity, dialog: DialogInterface, which: Int) {
            activity.openActivity<OTPLoginActivity>(shouldFinish = true)
            dialog.dismiss()
        }

        /**
         * The Resend button of the e-mail confirmation dialog; resendConfirmation picks the
         * channel.
         */
        @JvmStatic
        fun onConfirmationResendClick(activity: SignupActivity, dialog: DialogInterface, which: Int) = activity.resendConfirmation()

        /**
         * The OK button of the confirmation dialog; verifyConfirmation moves on to sign-in.
         */
        @JvmStatic
        fun onConfirmationVerifyClick(activity: SignupActivity, dialog: DialogInterface, which: Int) = activity.verifyConfirmation(dialog)

        /**
         * The Yes button of the already-logged-in alert. It repeats the OTP verification with the
         * current UI state, as openAlertDialogue does.
         */
        @JvmStatic
        fun onAlertPositiveClick(activity: SignupActivity, dialog: DialogInterface, which: Int) = activity.verifyOtpForSignUP()
    }

    @Composable
    override fun Content() {
        // Phones are locked to portrait. Tablets, detected through the isTablet resource, keep
        // their orientation.
        if (!resources.getBoolean(R.bool.isTablet)) {
            // Set the orientation to portrait Only
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        // Reads the optional invite code before any sign-up call can use invitationCode.
        intent?.extras?.apply {
            invitationCode = getString("invite_code", "")
        }
        // Fills the sign-in options state from the tenant configuration and the stored preferences
        // before LaunchSignUpScreen is declared below.
        loadUI()

        // System back returns to the introduction screen
        onBackPressedDispatcher.addCallback(this) {
            // System back always leaves for the introduction screen, even during the OTP step.
            // Only the screen's own back action, through onBackPress, steps out of OTP entry
            // first.
            backPressed()
        }

        LaunchSignUpScreen(
            signUpListener =
            object: SignUpListener {
                // The screen's back button goes through onBackPress, which leaves the OTP step if
                // it is showing and otherwise exits.
                override fun onBackPressed() {
                    onBackPress()
                }

                // Each field handler below stores the new text in the view model and re-runs
                // makeSubmitActive, so Next tracks whether the whole form is valid.
                override fun onFirstNameEntered(firstName: String) {
                    setupFirstNameEdittextChangeListener(firstName)
                }

                override fun onLastNameEntered(lastName: String) {
                    setupLastNameEdittextChangeListener(lastName)
                }

                override fun onPhoneOrEmailEntered(phoneOrEmail: String) {
                    setupPhoneEdittextChangeListener(phoneOrEmail)
                }

                // The OTP handler enables Next only for exactly six characters.
                override fun onOtpEntered(otp: String) {
                    setupOtpEdittextChangeListener(otp)
                }

                override fun onResendOTPClicked() {
                    // resendOTP chooses between a new activation e-mail and a repeated phone
                    // sign-up by whether the field contains '@'.
                    resendOTP()
                }

                override fun onTermsAndConditionCheckboxClicked(isCheck: Boolean) {
                    // Terms consent is part of both enabling branches of makeSubmitActive, so
                    // toggling it re-evaluates Next at once.
                    signUpViewModel.updateTermsAndConditionCheck(isCheck)
                    makeSubmitActive()
                    AuthenticationGAEvent.trackSignUpGAEvent(diagnosticsRepository, "button_click", "agree")
                }

                override fun onTermsAndConditionLinkClicked() {
                    val termsConditionDialog = PrivacyPolicyDialogFragment()
                    // The dialog URL is the stored terms address with LocaleManager's language
                    // parameter appended. It is passed to the fragment under the "Url" key,
                    // together with the localized title.
                    val urls = sharedPreferencesManager.getGetTermsAndConditionsUrl() +
                            LocaleManager.getLanguageQueryParam(this@SignupActivity)
                    val bundle = Bundle()
                    bundle.putString("Url", urls)
                    bundle.putString("title", getString(R.string.terms_and_conditions))
                    termsConditionDialog.arguments = bundle
                    termsConditionDialog.show(supportFragmentManager, "TermsAndConditions")
                    AuthenticationGAEvent.trackSignUpGAEvent(diagnosticsRepository, "button_click", "tnc")
                }

                override fun onNextButtonClicked() {
                    // Next runs the full validation in userSignIn. The same handler submits the
                    // OTP once isAfterSubmitOtpLayoutVisible is set.
                    userSignIn()
                }
            },
            signInOptionsListener =
            object: SignInOptionsListener {
                override fun signInWithCorporateKey() {
                    // When a corporate base link is configured, it becomes the base URL before the
                    // domain dialog opens, and it stays set whatever happens in the dialog.
                    if (sharedPreferencesManager.getGetCorpBaseLink().isValidAndNotEmpty()) {
                        sharedPreferencesManager.setBaseUrlLink(sharedPreferencesManager.getGetCorpBaseLink())
                    }
                    checkDomain()
                }

                override fun signInWithFacebook() {
                    // Both social buttons pass the configured domain list with a provider host and
                    // type pair. login adds the same two fixed arguments for every caller.
                    login(
                        HelperUtility.getAppConfigEmailDomainList(
                            sharedPreferencesManager,
                        ),
                        "facebook.com",
                        "facebook",
                    )
                }

                override fun signInWithGoogle() {
                    login(
                        HelperUtility.getAppConfigEmailDomainList(
                            sharedPreferencesManager,
                        ),
                        "google.com",
                        "google",
                    )
                }
            },
        )
        // Listens for OTP events on lifecycleScope; see subscribeEvent.
        subscribeEvent()
    }

    /**
     * Replaces sign-up with the introduction screen, finishing this activity, and records the back
     * click.
     */
    private fun backPressed() {
        openActivity<IntroductionActivity>(shouldFinish = true)
        AuthenticationGAEvent.trackSignUpGAEvent(diagnosticsRepository, "button_click", "back")
    }

    private fun onBackPress() {
        // In the OTP step, this undoes what onSuccess set up for the phone path. It clears the
        // code, shows the sign-up fields again, resets the button to an enabled Next, and clears
        // isAfterSubmitOtpLayoutVisible so the next Next press requests a sign-up again.
        if ((signUpViewModel.signUpUiStateFlow.value as SignUpUiState).isAfterSubmitOtpLayoutVisible) {
            signUpViewModel.updateOtpBoxValue("")
            signUpViewModel.updateSignUpLayoutVisibility(true, false)
            val nextBtnText = getString(R.string.next)
            signUpViewModel.updateNextButtonState(nextBtnText, true)
            signUpViewModel.updateOTPSignUpValues((signUpViewModel.signUpUiStateFlow.value as SignUpUiState).copy(isAfterSubmitOtpLayoutVisible = false))
            AuthenticationGAEvent.trackSignUpGAEvent(diagnosticsRepository, "sign_up_with_mobile", "back")

        } else {
            backPressed()
        }
    }


    /**
     * Picks the message shown after an OTP is sent. A new number gets the OTP-sent text. A number
     * flagged by isOttUser gets the registered-number text, and the button is relabelled Sign In.
     */
    private fun updateForRepeatSignUpNo(boolean: Boolean) {
        if (!boolean) {
            val title = getString(R.string.signup_otp_sent)
            showOTPSentDialog(title)
        } else {
            signUpViewModel.updateNextButtonState(getString(R.string.sign_in), true)
            val title = getString(R.string.registered_mobile_num)
            showOTPSentDialog(title)
        }
    }

    /**
     * An information dialog with a single OK button. It cannot be cancelled, and it is not shown
     * at all if the activity is already finishing.
     */
    private fun showOTPSentDialog(title: String) {
        val builder = AlertDialog.Builder(ContextThemeWrapper(this, R.style.AlertDialogCustom1))
        builder.setMessage(title)
        builder.setPositiveButton(getString(R.string.ok)) { dialog, _ ->
            dialog.dismiss()
        }
        builder.create()
        builder.setCancelable(false)
        if (!isFinishing) {
            builder.show()
        }
    }

    /**
     * Validates the entered details and continues the sign up flow.
     */
    private fun userSignIn() {
        // Takes one snapshot of the UI state, and all checks below use it even where a branch
        // updates the view model.
        val uiState = (signUpViewModel.signUpUiStateFlow.value as SignUpUiState)
        if (!HelperUtility.internetCheck(this)) {
            CustomView.showNetworkErrorToast(this)
        } else {
            Extensions.hideKeyboard(this)
            // Names are validated after trimming. The last-name check passes an extra true to
            // isValidDisplayName, and both failures show the same message; the two calls differ
            // only in which flag of setErrorMessage is set.
            if (!ValidationExtensions.isValidDisplayName(uiState.editSignupFirstname.trim())) {
                val message = getString(R.string.error_first_name_characters)
                signUpViewModel.setErrorMessage(true, false, false, message)
            } else if (!ValidationExtensions.isValidDisplayName(uiState.editSignupLastname.trim(), true)) {
                val message = getString(R.string.error_first_name_characters)
                signUpViewModel.setErrorMessage(false, true, false, message)
            } else if (!uiState.editSignupEmailOrPhone.contains('@') &&
                TextUtils.isDigitsOnly(uiState.editSignupEmailOrPhone)
            ) { // check number
                // Phone path: the field has no '@' and holds only digits. TextUtils also treats an
                // empty field as digits only, so an empty entry lands here and is judged by
                // isValidPhoneNumber.
                if (!ValidationExtensions.isValidPhoneNumber(uiState.editSignupEmailOrPhone)) {
                    showDialog(getString(R.string.invalid_input))
                } else if (uiState.isAfterSubmitOtpLayoutVisible) {
                    // Once the OTP layout is showing, Next submits the code instead of requesting
                    // a new sign-up.
                    verifyOtpForSignUP()
                } else if (ValidationExtensions.isValidPhoneNumber(uiState.editSignupEmailOrPhone)) {
                    // First submission of a valid number. It records the name for
                    // getProfileDetails, asks the server through isOttUser whether the number is
                    // already known, and disables Next.
                    userName.append(uiState.editSignupFirstname).append(" ").append(uiState.editSignupLastname)
                    isOttUser(uiState.editSignupEmailOrPhone)
                    signUpViewModel.updateIsSignUpNextButtonEnable(false)
                } else {
                    showDialog(getString(R.string.valid_mobile_number))
                }
            } else if (!ValidationExtensions.isValidEmailId(uiState.editSignupEmailOrPhone)) {
                // Any entry with an '@' or any non-digit is checked as an e-mail. For example,
                // "12ab" has no '@' but does contain letters, so it is validated here.
                showDialog(resources.getString(R.string.email_valid))
            } else { // email
                // E-mail addresses skip the isOttUser check and go straight to the sign-up
                // request.
                otpLogin(false, uiState)
            }
        }
    }

    private fun resendOTP() {
        if (!HelperUtility.internetCheck(this)) {
            CustomView.showNetworkErrorToast(this)
        } else {
            // Resend picks its channel from the '@'. E-mail addresses get a new activation mail,
            // and phone numbers repeat the phone sign-up with isResendOTP set to true.
            if ((signUpViewModel.signUpUiStateFlow.value as SignUpUiState).editSignupEmailOrPhone.contains('@')) {
                if (HelperUtility.internetCheck(applicationContext)) {
                    resendEmailAPI((signUpViewModel.signUpUiStateFlow.value as SignUpUiState).editSignupEmailOrPhone)
                } else {
                    CustomView.showNetworkErrorToast(this)
                }
            } else {
                otpLogin(true, signUpViewModel.signUpUiStateFlow.value as SignUpUiState)
            }
        }
    }

    @SuppressLint("CheckResult")
    private fun resendEmailAPI(emailId: String) {
        // The loader shown here is hidden on every result the observer receives: success, failure
        // or any other result.
        showLoader()
        val forgotPasswordRequestBody = ForgotPasswordRequestBody(emailId)
        val callResendEmail: LiveData<Result<ResponseBody>> =
            authViewModel.resendActivationEmailLink(forgotPasswordRequestBody)
        // Success opens the confirmation dialog again, so the user can resend or go on to sign-in.
        // Failures go to handleOnErrorException.
        callResendEmail.observe(this) { response ->
            if (response is Result.Success) {
                hideLoader()
                showConfirmationDialog(emailId)
            } else if (response is Result.Failure) {
                hideLoader()
                val errorResponse = response.networkError
                if (errorResponse.errorKind == NetworkErrorKind.HTTP) {
                    val responseCode: String = errorResponse.errorCode.toString()
                }
                handleOnErrorException(errorResponse)
            } else {
                hideLoader()
            }
        }
    }

    /**
     * Turns an error from the resend call into feedback according to its HTTP status. Codes that
     * are not listed only reach the log.
     */
    private fun handleOnErrorException(e: NetworkError) {
        var errorResponse = ""
        when (e.errorCode) {
            400 -> {
                // A 400 body is read as a JSON object with an "errors" text. An empty or missing
                // value shows nothing, and a body that is not JSON is shown as it is.
                try {
                    val errorResponseData = e.errorMessage
                    val errorObject = JSONObject(errorResponseData)
                    errorResponse = errorObject.optString("errors")
                    if (errorResponse.isNotEmpty()) {
                        CustomView.ShowShortToast(this, errorResponse)
                    }
                } catch (jsonException: JSONException) {
                    CustomView.ShowShortToast(this, e.errorMessage)
                }
            }

            403 -> {
                // A 403 response logs the user out through the logout extension, passing
                // preferencesManager.
                this.logout(preferencesManager, false, e.errorMessage, true)
            }

            412 -> {
                // A 412 body holds an "errors" array, and each entry holds an "error" array. The
                // first message of each entry is collected, one per line. Example: two entries
                // with messages A and B give the toast "A\nB". This parsing is not inside a try,
                // so a body without these keys throws a JSONException out of this method.
                val responseStatus = e.errorMessage
                val json = JSONObject(responseStatus)
                val errorA = json.getJSONArray("errors")
                Log.d(TAG, "resend error = $errorA")
                for (i in 0 until errorA.length()) {
                    val errorB = errorA.getJSONObject(i)
                    val errorC: JSONArray =
                        errorB.getJSONArray("error")
                    if (i != 0) {
                        errorResponse += "\n"
                    }
                    errorResponse += errorC.getJSONObject(0).optString("message", "")
                }
                if (errorResponse.isNotEmpty()) {
                    CustomView.ShowShortToast(this, errorResponse)
                }
            }

            // Both 502 and 503 show the server-down toast.
            502,
            503,
            -> {
                CustomView.ShowShortToast(this, getString(R.string.server_down))
            }

            else -> {
                Log.e(TAG, "Error Code " + e.errorCode)
                Log.v(TAG, "Error " + e.errorMessage)
            }
        }
    }

    /**
     * Shared by the social buttons, the SAML domain flow and the SSO prompt. The last two
     * arguments to loginWithCredentials are the same for every caller.
     */
    private fun login(list: ArrayList<String>, str: String, authType: String) {
        loginWithCredentials(list, str, authType, false, "")
    }

    /**
     * Builds the corporate sign-in dialog, which has two alternative layouts: one for a domain
     * name and one for an e-mail. The link texts swap which layout is visible, and both Continue
     * and the keyboard action submit through domainLogin.
     */
    fun checkDomain() {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_select_domain)
        val domainLayout = dialog.findViewById<View>(R.id.domain_layout1) as ConstraintLayout
        val emailLayout = dialog.findViewById<View>(R.id.domain_layout2) as ConstraintLayout
        // text_domain1 and text_enter are the links that swap the layouts. text_content, set just
        // below, shows "." followed by StringConstants.IDC_API.
        val text = dialog.findViewById<View>(R.id.text_domain1) as TextView
        (dialog.findViewById<View>(R.id.text_content) as TextView).text =
            "." + StringConstants.IDC_API
        val text_enter = dialog.findViewById<View>(R.id.text_enter) as TextView
        val editText1 = dialog.findViewById<View>(R.id.text_domain) as EditText
        val editText2 = dialog.findViewById<View>(R.id.text_email) as EditText
        val text2 = dialog.findViewById<View>(R.id.btn_continue) as TextView
        // Both fields submit on the same editor action, and checkDomainLambda1 decides from the
        // action id.
        editText1.setOnEditorActionListener { _, i, _ -> checkDomainLambda1(dialog, domainLayout, editText2, editText1, emailLayout, i) }
        editText2.setOnEditorActionListener { _, i, _ -> checkDomainLambda1(dialog, domainLayout, editText2, editText1, emailLayout, i) }
        text.setOnClickListener {
            Extensions.gone(domainLayout)
            Extensions.visible(emailLayout)
        }
        text_enter.setOnClickListener {
            Extensions.gone(emailLayout)
            Extensions.visible(domainLayout)
        }
        // Continue closes this dialog before validating, so an empty or unknown entry opens a
        // separate error dialog instead of keeping this one open.
        text2.setOnClickListener {
            dialog.dismiss()
            this.domainLogin(domainLayout, editText2, editText1, emailLayout)
        }
        dialog.show()
    }

    /**
     * Returns true, consuming the action, only for action id 6, and in that case it first
     * dismisses the dialog and runs domainLogin. Any other id returns false and leaves the dialog
     * untouched.
     */
    private fun checkDomainLambda1(
        dialog: Dialog?,
        domainLayout: ConstraintLayout,
        editText2: EditText,
        editText1: EditText,
        emailLayout: ConstraintLayout,
        i: Int,
    ): Boolean {
        if (i == 6) {
            dialog!!.dismiss()
            this.domainLogin(domainLayout, editText2, editText1, emailLayout)
            return true
        } else {
            return false
        }
    }

    private fun domainLogin(
        domainLayout: ConstraintLayout,
        editText2: EditText,
        editText1: EditText,
        emailLayout: ConstraintLayout,
    ) {
        // Only the visible layout is checked. If neither layout is visible, nothing happens.
        if (domainLayout.visibility == View.VISIBLE) {
            val editableDomain = editText1.text.toString()
            // Normalizes the typed domain before the lookup: characters up to and including space
            // are trimmed from both ends, inner spaces are removed, and the text is lowercased
            // with Locale.ROOT. Example: " My Team " becomes "myteam", which must appear in the
            // configured domain list.
            if (editableDomain.isNotEmpty()) {
                val appConfigEmailDomainList = HelperUtility.getAppConfigEmailDomainList(sharedPreferencesManager)
                if (appConfigEmailDomainList.contains(
                        editableDomain.trim { it <= ' ' }
                            .replace(Regex(" "), "")
                            .lowercase(
                                Locale.ROOT,
                            ),
                    )
                ) {
                    // A match starts the SAML login with a fixed host value and returns, so the
                    // failure dialog below appears only for an empty or unlisted domain.
                    login(
                        HelperUtility.getAppConfigEmailDomainList(sharedPreferencesManager),
                        "corp.example",
                        "saml",
                    )
                    // Analytics receive the domain as typed, not in its normalized form.
                    diagnosticsRepository.prepareAnalytics("sing in", editableDomain, "succeeded",)
                    return
                }
            }
            val invalidDomain = getString(R.string.incorrect_domain)
            showDialogValidationFailed(invalidDomain)
            diagnosticsRepository.prepareAnalytics("sing in", editableDomain, "failure",)
        } else {
            if (emailLayout.visibility == View.VISIBLE) {
                // E-mail layout: the value HelperUtility.getEmailDomain returns for the typed
                // address goes through the same normalization and lookup. An empty value goes
                // straight to the incorrect-domain dialog.
                val emailDomain = HelperUtility.getEmailDomain(editText2.text.toString())
                if (emailDomain.isNotEmpty()) {
                    val appConfigEmailDomainList =
                        HelperUtility.getAppConfigEmailDomainList(sharedPreferencesManager)
                    if (appConfigEmailDomainList.contains(
                            emailDomain.trim { it <= ' ' }
                                .replace(Regex(" "), "")
                                .lowercase(
                                    Locale.ROOT,
                                ),
                        )
                    ) {
                        login(
                            HelperUtility.getAppConfigEmailDomainList(sharedPreferencesManager),
                            "corp.example",
                            "saml",
                        )
                        diagnosticsRepository.prepareAnalytics("sing in", emailDomain, "succeeded",)
                        return
                    }
                }
                val invalidDomain = getString(R.string.incorrect_domain)
                showDialogValidationFailed(invalidDomain)
                diagnosticsRepository.prepareAnalytics("sing in", emailDomain, "failure",)
            }
        }
    }

    /**
     * Sets which sign-in options are visible. The whole section follows the tenant's
     * includeSocialLogIn flag, each provider follows its stored preference, and the introductory
     * text appears when at least one provider is enabled.
     */
    private fun loadUI() {
        signUpViewModel.updateSignInOptionsValues(
            (signUpViewModel.signInOptionsUiStateFlow.value as SignInOptionsUiState).copy(
                isFragmentSignInOptionsVisible = TenantConfig.getTenantConfig().signIn.includeSocialLogIn,
                isGoogleSignInVisible = sharedPreferencesManager.getGetShowGoogleLogin(),
                isFacebookSignInVisible = sharedPreferencesManager.getGetShowFacebookLogin(),
                isSingInWithTextVisible = sharedPreferencesManager.getGetShowGoogleLogin() ||
                        sharedPreferencesManager.getGetShowFacebookLogin(),
            ),
        )
    }

    /**
     * Handles a verification reply that arrived as a success. Error text is matched
     * case-insensitively against resource strings in the current locale. A reply that carries
     * errors can still reach the token step below if it also has a jwt.
     */
    private fun onOTPSuccessNetworkResponse(verifyOtpResponse: VerifyOtpResponse) {
        try {
            val message = verifyOtpResponse.errors
            if (message != null) {
                if (message.contains(getString(R.string.otp_error), true)) {
                    // otp not matched
                    showBottomBarToast(getString(R.string.otp_error))
                    profileDiagnosticsAPICall("sign up", "incorrect/expire otp", "failure",)
                } else if (message.contains(getString(R.string.otp_token_error), true)) {
                    profileDiagnosticsAPICall("sign up", "incorrect/expire otp", "failure",)
                    showBottomBarToast(message)
                } else if (verifyOtpResponse.message == "OTPAUTHERROR") {
                    // This case is chosen from the message field, but the text shown comes from
                    // errors.
                    showBottomBarToast(message)
                } else {
                    // Errors that match none of the cases above are recorded only as a diagnostic,
                    // and nothing is shown to the user.
                    profileDiagnosticsAPICall("sign up", "something wrong", "failure",)
                }
                trackVerifyOTPEvent(false)
            }
            // The already-logged-in case needs both status and errors. It offers a retry through
            // openAlertDialogue and returns before the token check.
            if (verifyOtpResponse.status != null && verifyOtpResponse.errors != null) {
                if (verifyOtpResponse.errors.contains(resources.getString(R.string.ott_user_already_loggedin))) {
                    profileDiagnosticsAPICall(
                        "sign up",
                        "already login in other devics",
                        "failure",
                    )
                    openAlertDialogue(
                        getString(R.string.alert),
                        getString(R.string.single_login_alert),
                    )
                    trackVerifyOTPEvent(false)
                    return
                }
            }

            // Login successful
            if (verifyOtpResponse.jwt != null) {
                // A jwt means verification succeeded. The token is stored first, and then the
                // profile is loaded.
                profileDiagnosticsAPICall("sign up", "sign up", "succeeded",)
                TokenStore.storeToken(verifyOtpResponse, sharedPreferencesManager)
                getProfileDetails()
                trackVerifyOTPEvent(true)
            }
        } catch (e: Exception) {
            // Any exception while handling the reply is logged, passed to the shared exception
            // handler, and counted as a failed verification.
            Log.e("SignUpActivity", "Failed to verify OTP! $e")
            LorlaNiaExceptionHandler.handle(e)
            trackVerifyOTPEvent(false)
        }
    }

    /**
     * Only two failures give feedback. HTTP 412 shows the validation error, and the exact message
     * "too many attempts" shows the error_400 text. Every other failure is silent apart from the
     * loader the caller hides.
     */
    private fun onOTPFailureNetworkResponse(networkError: AuthNetworkError) {
        try {
            val errCode = networkError.networkError.errorCode
            val err = networkError.networkError.errorMessage
            if (errCode == 412) {
                showBottomBarToast(getString(R.string.validation_error))
            } else if (err == "too many attempts") {
                showBottomBarToast(getString(R.string.error_400))
            }
        } catch (e: java.lang.Exception) {
            Log.e("SignUpActivity", "Failed to verify OTP! $e")
            LorlaNiaExceptionHandler.handle(e)
        }
    }

    /**
     * Null or empty messages are ignored, so callers can pass server fields directly. Otherwise
     * the snackbar is made visible and given the text.
     */
    private fun showBottomBarToast(message: String?) {
        if (!message.isNullOrEmpty()) {
            signUpViewModel.showHideSnackBar(true)
            signUpViewModel.showSnackBar(message)
        }
    }

    /**
     * Submits the typed OTP. The checks run in order: the phone or e-mail must be non-empty, then
     * the OTP must be exactly six characters. A failed check shows a dialog, and no request is
     * sent.
     */
    private fun verifyOtpForSignUP() {
        val uiState = (signUpViewModel.signUpUiStateFlow.value as SignUpUiState)
        if (uiState.editSignupEmailOrPhone.isNotEmpty()) {
            if (uiState.otpBox.length == 6) {
                try {
                    if (HelperUtility.internetCheck(this)) {
                        var fName: String?
                        var lName: String?
                        if (!mRepeatSignUp) {
                            fName = uiState.editSignupFirstname.trim()
                            lName = uiState.editSignupLastname.trim()
                        } else {
                            fName = null
                            lName = null
                        }
                        // isNativeRequest is either true or null, never false, and it is true only
                        // when token has text.
                        var isNativeRequest: Boolean? = null
                        if (!TextUtils.isEmpty(token)) {
                            isNativeRequest = true
                        }
                        val verifyOTPLive = authViewModel.verifyOTPSignUp(
                            uiState.editSignupEmailOrPhone,
                            uiState.otpBox,
                            invitationCode,
                            fName,
                            lName,
                            isNativeRequest,
                            token
                        )

                        // Loading shows the loader, and both Success and Failure hide it. A
                        // Success with null data does nothing more.
                        verifyOTPLive.observe(this) { response ->
                            when (response) {
                                is AuthResult.Loading -> {
                                    showLoader()
                                }

                                is AuthResult.Success -> {
                                    hideLoader()
                                    response.data?.let { verifyOtpResponse ->
                                        onOTPSuccessNetworkResponse(verifyOtpResponse)
                                    }
                                }

                                is AuthResult.Failure -> {
                                    hideLoader()
                                    val networkError = response.networkError
                                    onOTPFailureNetworkResponse(networkError)
                                }
                            }
                        }
                    } else {
                        CustomView.showNetworkErrorToast(this)
                    }
                } catch (e: Exception) {
                    LorlaNiaExceptionHandler.handle(e)
                }
            } else {
                // Example: a five-digit code fails here with the six-digit message.
                val message = getString(R.string.otp_six_digit)
                showDialog(message)
            }
        } else {
            val message = getString(R.string.otp_blank)
            showDialog(message)
        }
    }

    /**
     * The general sign-up failure dialog. Every call also records a failure diagnostic that
     * carries the message text.
     */
    private fun showDialog(message: String) {
        profileDiagnosticsAPICall("sing in", message, "failure",)
        alert(
            getString(R.string.sign_up_fail_text),
            message,
            positiveText = getString(R.string.ok),
            positiveClick = DialogInterface.OnClickListener { dialog, _ ->
                dialog.dismiss()
            },
        )
    }

    /**
     * Tags the input category for analytics: "mobile" when the current field is a valid phone
     * number, and "email" otherwise.
     */
    private fun trackEventCategoryInput() {
        AuthenticationGAEvent.trackSignUpGAEvent(diagnosticsRepository, "category_input", if (
            ValidationExtensions.isValidPhoneNumber(
                (signUpViewModel.signUpUiStateFlow.value as SignUpUiState).editSignupEmailOrPhone,
            )
        ) "mobile" else "email",)
    }

    /**
     * Used for the incorrect-domain message. Unlike showDialog, it has no title.
     */
    private fun showDialogValidationFailed(message: String) {
        profileDiagnosticsAPICall("$message", "failure",)
        alert(
            message = message,
            positiveText = getString(R.string.ok),
            positiveClick = DialogInterface.OnClickListener { dialog, _ ->
                dialog?.dismiss()
            },
        )
    }

    /**
     * Offers Cancel or Sign In. Sign In opens OTPLoginActivity and finishes this screen. The
     * dialog cannot be cancelled with back or an outside touch.
     */
    private fun showErrorDialog(context: Context, errorMessage: String?) {
        val builder = AlertDialog.Builder(ContextThemeWrapper(context, R.style.AlertDialogCustom1))
        builder.setMessage(errorMessage)
        builder.setNegativeButton(context.getString(R.string.sso_cancel)) { dialog: DialogInterface, _: Int ->
            dialog.dismiss()
        }
        builder.setPositiveButton(context.getString(R.string.sign_in)) { dialog: DialogInterface, _: Int ->
            openActivity<OTPLoginActivity>(shouldFinish = true)
            dialog.dismiss()
        }
        builder.create()
        builder.setCancelable(false)
        builder.show()
    }

    /**
     * Method to show confirmation dialog.
     */
    private fun showConfirmationDialog(emailId: String?) {
        // The address is inserted into the signup_email_sent_message format string. Resend leads
        // to resendConfirmation and OK to verifyConfirmation, and the dialog cannot be cancelled
        // otherwise.
        val builder = AlertDialog.Builder(ContextThemeWrapper(this, R.style.AlertDialogCustom1))
        builder.setMessage(String.format(getString(R.string.signup_email_sent_message), emailId))
            .setNegativeButton(R.string.resend_OTP) { _, _ -> resendConfirmation() }
            .setPositiveButton(R.string.ok) { dialog, _ -> verifyConfirmation(dialog) }
        builder.setCancelable(false)
        builder.create()
        builder.show()
    }

    /** Resend from the confirmation dialog: the e-mail again, or a new OTP for a phone number. */
    private fun resendConfirmation() {
                // Checks the network first, then chooses the channel by the '@' as resendOTP does.
                // If the inner check for an e-mail resend fails, the result is only logged, with
                // no toast.
                if (!HelperUtility.internetCheck(this)) {
                    CustomView.showNetworkErrorToast(this)
                } else if ((signUpViewModel.signUpUiStateFlow.value as SignUpUiState).editSignupEmailOrPhone.contains('@')) {
                    if (HelperUtility.internetCheck(applicationContext)) {
                        resendEmailAPI((signUpViewModel.signUpUiStateFlow.value as SignUpUiState).editSignupEmailOrPhone)
                        AuthenticationGAEvent.trackSignUpGAEvent(diagnosticsRepository, "sign_up_with_email", "resend_confirmation_email")
                    } else {
                        Logger.info(TAG, getString(R.string.no_internet))
                    }
                } else {
                    otpLogin(true, signUpViewModel.signUpUiStateFlow.value as SignUpUiState)
                }
    }

    /** OK in the confirmation dialog: on to sign-in to verify the e-mail. */
    private fun verifyConfirmation(dialog: DialogInterface) {
                // Dismisses the dialog first, then replaces this screen with OTPLoginActivity.
                dialog.dismiss()
                openActivity<OTPLoginActivity>(shouldFinish = true)
                AuthenticationGAEvent.trackSignUpGAEvent(diagnosticsRepository, "sign_up_with_email", "verify_email")
    }


    /**
     * Method to handle Error Code as per server.
     */
    private fun handleResponseCode(code: Int) {
        // Handles the codes parsed from a "signUpErrorCodes" reply in otpLogin. 409 and 403 offer
        // a redirect to sign-in with different messages, 412 shows the not-verified dialog, and
        // any other code is ignored.
        when (code) {
            409 -> {
                redirectToSignInPage(getString(R.string.already_registered))
            }

            412 -> {
                showDialog(getString(R.string.already_registered_not_verified))
            }

            403 -> {
                redirectToSignInPage(getString(R.string.already_reg_domain_popup))
            }
        }
    }

    /**
     * Method will call signup API
     */
    private fun otpLogin(isResendOTP: Boolean, uiState: SignUpUiState) {
        // Sends the sign-up request for the current field, choosing the channel by '@'. Only the
        // phone request carries isResendOTP.
        if (HelperUtility.internetCheck(this)) {
            try {
                if (uiState.editSignupEmailOrPhone.lowercase(Locale.ENGLISH)
                        .contains("@")
                ) {
                    val editEmail = uiState.editSignupEmailOrPhone.trim()
                    val firstName = uiState.editSignupFirstname.trim()
                    val lastName = uiState.editSignupLastname.trim()
                    // The names and the e-mail are trimmed before sending, and the invite code
                    // goes with both request types.
                    val emailSingUpLive = authViewModel.emailSignUp(
                        firstName,
                        lastName,
                        editEmail,
                        invitationCode,
                    )

                    // Loading shows the loader. Failure only hides it and shows no message.
                    emailSingUpLive.observe(this) { result ->
                        when (result) {
                            is Result.Success -> {
                                hideLoader()
                                // A success payload containing "signUpErrorCodes", in any letter
                                // case, carries a status code after its first comma. Example:
                                // "signUpErrorCodes,409" parses to 409, and handleResponseCode
                                // offers the sign-in redirect. Any other payload goes to onSuccess
                                // and is counted as a Next click.
                                if (result.data?.contains("signUpErrorCodes",true) == true) {
                                    handleResponseCode(Integer.parseInt(result.data!!.substringAfter(',')))
                                } else {
                                    onSuccess(result.data)
                                    AuthenticationGAEvent.trackSignUpGAEvent(diagnosticsRepository, "button_click", "next")
                                    trackEventCategoryInput()
                                }
                            }

                            is Result.Loading -> showLoader()
                            is Result.Failure -> hideLoader()
                        }
                    }
                } else {
                    // This diagnostic is recorded before the phone request is sent, whatever the
                    // request's result.
                    profileDiagnosticsAPICall("sign up", "opt send", "succeeded",)
                    val phoneNumber = uiState.editSignupEmailOrPhone.trim()
                    val phoneSingUpLive = authViewModel.phoneSignUp(
                        phoneNumber,
                        invitationCode,
                        isResendOTP = isResendOTP,
                    )
                    phoneSingUpLive.observe(this) { result ->
                        when (result) {
                            is Result.Success -> {
                                hideLoader()
                                if (result.data?.contains("signUpErrorCodes", true) == true) {
                                    handleResponseCode(Integer.parseInt(result.data!!.substringAfter(',')))
                                } else {
                                    onSuccess(result.data)
                                    // Resends skip the Next-click and input-category analytics.
                                    if(!isResendOTP) {
                                        AuthenticationGAEvent.trackSignUpGAEvent(diagnosticsRepository, "button_click", "next")
                                        trackEventCategoryInput()
                                    }
                                }
                            }

                            is Result.Loading -> showLoader()
                            is Result.Failure -> hideLoader()
                        }
                    }
                }
            } catch (exception: Exception) {
                LorlaNiaExceptionHandler.handle(exception)
            }
        } else {
            CustomView.showNetworkErrorToast(this)
        }
    }

    /**
     * Reads the sign-up reply as JSON and takes the first branch that matches, in the order
     * written. Several keys are resource strings, so matching uses the current locale. A null or
     * empty body only hides the loader. A body that is not JSON ends in the invalid-e-mail dialog
     * through the catch.
     */
    private fun onSuccess(result: String?) {
        val uiState = (signUpViewModel.signUpUiStateFlow.value as SignUpUiState)
        hideLoader()
        if (result.isNullOrEmpty()) return
        try {
            val responseMessage = JSONObject(result)
            when {
                // A generic "error" or "errors" key takes precedence over every specific case
                // below, and it is only recorded as a diagnostic.
                responseMessage.has("error") or
                        responseMessage.has("errors") -> {
                    profileDiagnosticsAPICall("sign up", "something wrong", "failure",)
                }

                responseMessage.has("Precondition failed") -> {
                    profileDiagnosticsAPICall("sign up", "validation error", "failure",)
                    signUpViewModel.showHideSnackBar(true)
                    signUpViewModel.showSnackBar(getString(R.string.login_validation_error))
                }

                responseMessage.has(getString(R.string.login_failed_txt)) -> {
                    signUpViewModel.showHideSnackBar(true)
                    val message = responseMessage.optString(resources.getString(R.string.login_failed_txt))
                    signUpViewModel.showSnackBar(message)
                }

                responseMessage.has(getString(R.string.error_400)) -> {
                    showErrorDialog(
                        this,
                        responseMessage.optString(getString(R.string.error_400)),
                    )
                    profileDiagnosticsAPICall("sign up", "too many attempts", "failure",)
                }

                responseMessage.has(getString(R.string.otp_error_400)) -> {
                    var message: String =
                        responseMessage.optString(getString(R.string.otp_error_400))
                    // A literal SEND_OTP_LOCKED_MSG value is replaced with the localized
                    // otp_error_400 text before it is shown.
                    if (message == "SEND_OTP_LOCKED_MSG") {
                        message = getString(R.string.otp_error_400)
                    }
                    signUpViewModel.showHideSnackBar(true)
                    signUpViewModel.showSnackBar(message)
                    profileDiagnosticsAPICall("sign up", "too many attempts", "failure",)
                }

                // This key matches and does nothing, which still keeps the later branches from
                // running.
                responseMessage.has(getString(R.string.error_five_hundred)) -> {}
                responseMessage.has(getString(R.string.already_registered)) -> {
                    profileDiagnosticsAPICall("sign up", "already registered", "failure",)
                    redirectToSignInPage(getString(R.string.already_registered))
                }

                responseMessage.has("Limit exceeded") -> {
                    showDialog(responseMessage.optString("Limit exceeded"))
                }

                // Mail was sent for an e-mail sign-up. A default display name is stored if none
                // exists, the OTP layout replaces the sign-up fields, and Next shows the submit
                // text but stays disabled.
                result.contains("sendMail") && result.contains("email") -> {
                    if (!sharedPreferencesManager.getGetName().isValidAndNotEmpty()) {
                        sharedPreferencesManager.setName("LorlaNiaUser")
                    }
                    mEnteredMobileNumber = uiState.editSignupEmailOrPhone
                    signUpViewModel.updateSignUpLayoutVisibility(false, true)
                    signUpViewModel.updateNextButtonState(resources.getString(R.string.signup_submit), false)
                    signUpViewModel.updateEmailOrPhone(mEnteredMobileNumber.toString())
                }

                // A phone sign-up was accepted. The SMS reader starts, the OTP layout replaces the
                // sign-up fields, and Next becomes an enabled Sign Up button.
                // isAfterSubmitOtpLayoutVisible is turned on, so the next userSignIn verifies the
                // code. The OTP-sent dialog picks its text from mRepeatSignUp.
                TextUtils.isDigitsOnly(uiState.editSignupEmailOrPhone) -> {
                    uiState.isSignUpLayoutVisible
                    profileDiagnosticsAPICall("sign up", "opt send", "succeeded",)
                    smsReader.initiate()
                    mEnteredMobileNumber = uiState.editSignupEmailOrPhone
                    signUpViewModel.updateEmailOrPhone(mEnteredMobileNumber.toString())
                    signUpViewModel.updateSignUpLayoutVisibility(false, true)
                    signUpViewModel.updateNextButtonState(getString(R.string.sign_up), true)
                    signUpViewModel.updateOTPSignUpValues((signUpViewModel.signUpUiStateFlow.value as SignUpUiState).copy(isAfterSubmitOtpLayoutVisible = true))
                    updateForRepeatSignUpNo(mRepeatSignUp)
                }

                else -> { // email
                    // Any other accepted reply for an entry that is not all digits is treated as
                    // an e-mail sign-up and opens the confirmation dialog.
                    mEnteredMobileNumber = uiState.editSignupEmailOrPhone
                    signUpViewModel.updateEmailOrPhone(mEnteredMobileNumber.toString())
                    showConfirmationDialog(mEnteredMobileNumber)
                }
            }
        } catch (exception: Exception) {
            LorlaNiaExceptionHandler.handle(exception)
            showDialog(getString(R.string.email_valid))
        }
    }

    private fun makeSubmitActive() {
        val uiState = (signUpViewModel.signUpUiStateFlow.value as SignUpUiState)
        when {
            uiState.editSignupEmailOrPhone.isNotBlank() &&
                    (uiState.editSignupFirstname.trim().length >= 2) &&
                    (uiState.editSignupLastname.trim().length >= 2) &&
                    (uiState.editSignupEmailOrPhone.contains("@")) &&
                    (uiState.isTermsAndConditionCheck) &&
                    (ValidationExtensions.isValidEmailId(uiState.editSignupEmailOrPhone.trim())) -> {
                signUpViewModel.updateIsSignUpNextButtonEnable(true)
            }

            TextUtils.isDigitsOnly(
                uiState.editSignupEmailOrPhone,
            ) && ValidationExtensions.isValidPhoneNumber(uiState.editSignupEmailOrPhone) &&
                    (uiState.editSignupFirstname.trim().length >= 2) &&
                    (uiState.editSignupLastname.trim().length >= 2) &&
                    (uiState.isTermsAndConditionCheck) -> {
                signUpViewModel.updateIsSignUpNextButtonEnable(true)
            }

            else -> {
                signUpViewModel.updateIsSignUpNextButtonEnable(false)
            }
        }
    }

    @SuppressLint("CheckResult")
    fun isOttUser(phonenNo: String) {
        // The request body is a JSON object with a single "phoneNo" field.
        val phoneNoJsonObject = JSONObject()
        phoneNoJsonObject.put("phoneNo", phonenNo)
        val uiState = signUpViewModel.signUpUiStateFlow.value as SignUpUiState
        val isOttUser: LiveData<Result<IsOttUserResponse>> =
            authViewModel.isOttUser(
                phoneNoJsonObject,
            )
        isOttUser.observe(this) { response: Result<IsOttUserResponse> ->
            when (response) {
                is Result.Loading -> {
                    showLoader()
                }
                is Result.Success -> {
                    hideLoader()
                    response.data?.let {
                        if (it.isOTT) {
                            hideLoader()
                            mRepeatSignUp = true
                        }
                        otpLogin(false, uiState)
                    }
                }
                is Result.Failure -> {
                    hideLoader()
                    val errResp = response.networkError.errorCode
                    if (errResp == 400 || errResp == 404) {
                        otpLogin(false, uiState)
                    }
                }
                else -> {
                    hideLoader()
                }
            }
        }
    }

    /**
     * Method to redirect to SignInPage from SignUpPage.
     */
    private fun redirectToSignInPage(message: String) {
        // Offers a move to sign-in. For the domain-registered message, the bundle carries
        // domainLogin=false; otherwise the bundle is empty. Cancel only closes the dialog.
        alert(
            message = message,
            positiveText = getString(R.string.sign_in),
            positiveClick = DialogInterface.OnClickListener { dialog, _ ->
                val bundle = Bundle()
                if (message.contains(getString(R.string.already_reg_domain_popup), true)) {
                    bundle.putBoolean("domainLogin", false)
                }
                openActivity<OTPLoginActivity>(bundle, shouldFinish = true)
                dialog.dismiss()
            },
            negativeText = getString(R.string.cancel),
            negativeClick = DialogInterface.OnClickListener { dialog, _ ->
                dialog.dismiss()
            },
        )
    }

    override fun cancelCountDownTimer() {
        return
    }

    /**
     * Returns this screen's AuthenticationViewModel for the override.
     */
    override fun nextButton(): AuthenticationViewModel {
        return signUpViewModel
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar home button acts like the screen's back action and also hides the
            // keyboard.
            android.R.id.home -> {
                onBackPress()
                Extensions.hideKeyboard(this)
                return true
            }

            else -> return super.onOptionsItemSelected(item)
        }
    }

    /**
     * Sets the field's character cap from its content: 10 when the text is non-empty digits,
     * otherwise 50. A warning dialog appears once non-digit text reaches 50 characters. Example:
     * "98765" gets 10, and "a@b" gets 50. The cap is written straight onto the current state
     * object, not through an update call.
     */
    private fun setupPhoneEdittextChangeListener(enteredText: String) {
        val signUpState = (signUpViewModel.signUpUiStateFlow.value as SignUpUiState)
        if (TextUtils.isDigitsOnly(enteredText) && enteredText.isNotEmpty()) {
            signUpState.maxCharacterAllowedForPhoneOrEmail = 10
        } else {
            signUpState.maxCharacterAllowedForPhoneOrEmail = 50
            if ((enteredText.length >= 50)) {
                CustomView.showsInvitesCountDialog(
                    this,
                    getString(R.string.exceeded_50_limit_email),
                    null,
                ).show()
            }
        }
        // Clearing the field resets the button label to the submit text and enables it.
        // makeSubmitActive then decides the enabled state from the whole form.
        if (enteredText.isEmpty()) {
            signUpViewModel.updateNextButtonState(resources.getString(R.string.signup_submit), true)
        }
        signUpViewModel.updateEmailOrPhone(enteredText)
        makeSubmitActive()
    }

    /**
     * Caps the first name at nameLimit. Over 50 trimmed characters shows a warning and keeps the
     * first 50 characters of the untrimmed text; otherwise the text is kept unchanged. Example: a
     * 55-character name is stored as its first 50 characters. The stored value, not the raw input,
     * is what goes to the view model.
     */
    private fun setupFirstNameEdittextChangeListener(prevFirstName: String) {
        if (prevFirstName.trim().length > nameLimit) {
            CustomView.showsInvitesCountDialog(
                this,
                getString(R.string.exceeded_50_limit_first_name),
                null,
            )
                .show()
            if (prevFirstName.trim().length > 2) {
                this.prevFirstName = prevFirstName.substring(0, nameLimit)
            }
        } else {
            this.prevFirstName = prevFirstName
        }
        signUpViewModel.updateFirstName(this.prevFirstName.toString())
        makeSubmitActive()
    }
    private fun setupLastNameEdittextChangeListener(prevLastName: String) {
        // Works like the first-name cap, but it triggers at exactly 50 trimmed characters, so a
        // 50-character last name also shows the warning and keeps its first 50 characters.
        if (prevLastName.trim().length >= nameLimit) {
            CustomView.showsInvitesCountDialog(this, getString(R.string.exceeded_50_limit_last_name), null).show()
            if (prevLastName.trim().length >= 2) {
                this.prevLastName = prevLastName.substring(0, nameLimit)
            }
        } else {
            this.prevLastName = prevLastName
        }
        signUpViewModel.updateLastName(this.prevLastName.toString())
        makeSubmitActive()
    }

    /**
     * With a six-character code, makeSubmitActive decides from the other fields. That check does
     * not read the OTP, so it does not matter that the box is updated only afterwards. Any other
     * length disables Next.
     */
    private fun setupOtpEdittextChangeListener(enteredText: String) {
        if (enteredText.isNotBlank() && enteredText.length == 6) {
            makeSubmitActive()
        } else {
            signUpViewModel.updateIsSignUpNextButtonEnable(false)
        }

        signUpViewModel.updateOtpBoxValue(enteredText)
    }

    /**
     * Loads the profile after a successful verification. Success clears the stored meeting user
     * preferences, sends the logged-in event, and saves the banner flag and the debug logging
     * level (0 when absent). It then runs the key login step and opens the dashboard only if
     * userName was filled by the phone path; otherwise it shows the account-exists toast.
     */
    private fun getProfileDetails() {
        val getProfileLiveData = profileViewModel.getProfileData()
        getProfileLiveData.observe(this) { response ->
            when (response) {
                is Result.Loading -> {
                    showLoader()
                }

                is Result.Success -> {
                    hideLoader()
                    sharedPreferencesManager.clearMeetingUserPref()

                    sendCleverTapLoggedInEvent()

                    response.data?.let { profileData ->

                        sharedPreferencesManager.setWhatsAppNotificationBannerEnabled(
                            ProfileExtensions.isWhatsAppBannerEnabled(profileData),
                        )

                        sharedPreferencesManager.setProfileDebugLoggingLevel(
                            profileData.clientFeatureFlags?.debugLoggingLevel ?: 0,
                        )
                        if (userName.isNotEmpty()) {
                            processJioCloudLogin(profileData)
                            openActivity<DashboardActivity>(intentFlag = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK, shouldFinish = true)
                        } else {
                            CustomView.ShowToast(this, getString(R.string.account_already_exists))
                        }
                    }
                }

                is Result.Failure -> {
                    hideLoader()
                    when (response.networkError.errorCode) {
                        // A 403 shows the tenant-deleted toast and logs out at once. 502 and 503
                        // show the server-down toast. Other failures are silent.
                        403 -> {
                            CustomView.ShowToast(this, getString(R.string.tenant_delete))
                            logoutImmediate()
                        }

                        502, 503 -> {
                            CustomView.ShowToast(this, getString(R.string.server_down))
                        }
                    }
                }
            }
        }
    }

    /**
     * Calls the logout API. Both failure and success call loginStateStream.logOut(), but
     * onLogoutSuccess runs only on success, with 0, or on a 401 failure, with 401. When offline,
     * nothing is logged out, and only a log line is written.
     */
    private fun logoutImmediate() {
        try {
            if (HelperUtility.internetCheck(this)) {
                val callLogoutApi: LiveData<Result<SuccessResponse>> = authViewModel.logout()
                callLogoutApi.observe(
                    this,
                ) { logoutResponse ->
                    when (logoutResponse) {
                        is Result.Loading -> {
                            showLoader()
                        }

                        is Result.Failure -> {
                            hideLoader()
                            MainApplication.loginStateStream.logOut()

                            if (logoutResponse.networkError.errorCode == 401) {
                                onLogoutSuccess(401)
                            }
                        }

                        is Result.Success -> {
                            hideLoader()
                            Extensions.isCoreSDKEnabledForGuest(sharedPreferencesManager)

                            MainApplication.loginStateStream.logOut()

                            onLogoutSuccess(0)
                        }
                    }
                }
            } else {
                Logger.info(
                    TAG,
                    this.getString(R.string.no_internet),
                )
            }
        } catch (e: Exception) {
            Log.e("TAG", "Exception = $e")
        }
    }

    /**
     * Method to process JioCloud
     */
    private fun processJioCloudLogin(profileData: ProfileResponse) {
        // Runs only when the tenant enables this step. The profile id is stored as the owner id
        // before any other check.
        if (!ResultErrorHandler.isJioCloudEnabled(TenantConfig.Companion)) return
        sharedPreferencesManager.setOwnerId(
            profileData.id,
        )

        // The login itself needs all four conditions: an isOTT profile, no e-mail, a digits-only
        // phone number, and chat attachments enabled.
        if (profileData.isOTT && TextUtils.isEmpty(profileData.email) &&
            TextUtils.isDigitsOnly(profileData.phoneNo) &&
            sharedPreferencesManager.getGetChatAttachmentEnable()
        ) {
            // Keys already present in the profile's jcData are used directly, with jcId passed as
            // both id arguments and "" used when it is absent. Otherwise the keys are fetched
            // separately.
            if (profileData.jcData != null) {
                try {
                    sharedPreferencesManager.setBPUserId(profileData.jcData.bpUserId)
                    mjioCloudPublicKeys = profileData.jcData.jcKey
                    jioCloudLogin.loginUser(
                        mjioCloudPublicKeys!!,
                        profileData.jcData.jcId ?: "",
                        profileData.jcData.jcId ?: "",
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                try {
                    val jioCloudKeys: LiveData<Result<JioCloudKeyResponse>> =
                        authViewModel.getJioCloudKeys()
                    // Fetched keys first go through the ChatUtil token call and then to loginUser,
                    // with jcID passed as both id arguments. Failures and other results are only
                    // logged.
                    jioCloudKeys.observe(this) { response: Result<JioCloudKeyResponse> ->
                        if (response is Result.Success) {
                            response.data?.let { json ->
                                Log.v(TAG, "jcKey   " + json.jcKey)
                                try {
                                    sharedPreferencesManager.setBPUserId(json.bpUserId)
                                    ChatUtil.getJioCloudEncTokenValue(
                                        json.jcKey ?: "",
                                        json.bpUserId ?: "",
                                        this@SignupActivity,
                                        sharedPreferencesManager,
                                    )
                                    jioCloudLogin.loginUser(
                                        json.jcKey ?: "",
                                        json.jcID ?: "",
                                        json.jcID ?: "",
                                    )
                                } catch (ex: java.lang.Exception) {
                                    ex.printStackTrace()
                                    Log.v(TAG, ex.message)
                                }
                            }
                        } else if (response is Result.Failure) {
                            val errorResponse = response.networkError
                            Log.e(
                                TAG,
                                errorResponse.errorMessage,
                            )
                        } else {
                            Log.e(TAG, "Failed to fetch JioCloud keys")
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Yes repeats verifyOtpForSignUP with the current state, and No only closes the dialog. Both
     * buttons close it through AlertDialog's default button handling.
     */
    private fun openAlertDialogue(title: String, message: String) {
        val builder = AlertDialog.Builder(this)

        builder.setTitle(title)
        builder.setMessage(message)
        builder.setPositiveButton(getString(R.string.logout_yes)) { dialog: DialogInterface, i: Int ->
            verifyOtpForSignUP()
        }
        builder.setNegativeButton(getString(R.string.logout_no)) { dialog: DialogInterface, i: Int ->
            dialog.dismiss()
        }

        val alertDialog = builder
            .create()

        alertDialog.show()
    }

    private fun profileDiagnosticsAPICall(event_details: String, success: String) {
        val map: HashMap<String, String> = HashMap()
        map["eventName"] = "sing in"
        map["event_details"] = event_details
        map["success"] = success
        if (sharedPreferencesManager.getGetMobileNumber().isValidAndNotEmpty()) {
            map["userId"] = sharedPreferencesManager.getGetMobileNumber()!!
        } else if (sharedPreferencesManager.getGetLoginEmail().isValidAndNotEmpty()) {
            map["userId"] = sharedPreferencesManager.getGetLoginEmail()!!
        }
    }

    private fun profileDiagnosticsAPICall(eventName: String, event_details: String, success: String) {
        val map: HashMap<String, String> = HashMap()
        map["eventName"] = eventName
        map["event_details"] = event_details
        map["success"] = success
        if (sharedPreferencesManager.getGetMobileNumber().isValidAndNotEmpty()) {
            map["userId"] = sharedPreferencesManager.getGetMobileNumber()!!
        } else if (sharedPreferencesManager.getGetLoginEmail().isValidAndNotEmpty()) {
            map["userId"] = sharedPreferencesManager.getGetLoginEmail()!!
        }
    }

    /**
     * Subscribes on lifecycleScope. A received code fills the OTP box and enables Next exactly
     * when the code has six characters. If Next is then enabled and a phone or e-mail is present,
     * userSignIn runs at once, and in the OTP step that submits the code. A timeout only clears
     * isAfterSubmitOtpLayoutVisible, so the next Next press goes back to requesting a sign-up.
     */
    private fun subscribeEvent() {
        EventBus.subscribe(lifecycleScope) { event ->
            when (event) {
                is OtpReceivedEvent -> {
                    signUpViewModel.updateOTPSignUpValues((signUpViewModel.signUpUiStateFlow.value as SignUpUiState).copy(
                        isNextButtonEnable = event.otp.length == 6,
                        otpBox = event.otp,
                    ))
                    if((signUpViewModel.signUpUiStateFlow.value as SignUpUiState).isNextButtonEnable && (signUpViewModel.signUpUiStateFlow.value as SignUpUiState).editSignupEmailOrPhone.isValidAndNotEmpty()){
                        userSignIn()
                    }
                }

                is OtpReceiverTimeout -> {
                    signUpViewModel.updateOTPSignUpValues((signUpViewModel.signUpUiStateFlow.value as SignUpUiState).copy(isAfterSubmitOtpLayoutVisible = false))
                }
            }
        }
    }

    /**
     * A successful and a failed OTP verification go to different analytics calls under the same
     * category and label.
     */
    private fun trackVerifyOTPEvent(isPositive: Boolean) {
        if (isPositive) {
            AuthenticationGAEvent.trackSignUpGAEvent(diagnosticsRepository, "sign_up_with_mobile", "verify_otp")
        } else {
            AuthenticationGAEvent.trackSignUpWithFailGAEvent(diagnosticsRepository, "sign_up_with_mobile", "verify_otp")
        }
    }
}

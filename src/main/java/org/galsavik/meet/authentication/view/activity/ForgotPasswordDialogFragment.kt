/*
 * Runs the forgot-password screen as a full-screen dialog: it takes an email, checks it locally,
 * then asks the backend to send a reset link. A reset tap goes through onClick to resetPassword,
 * which checks the input and connectivity and then calls callForgotAPI either directly or after
 * callEmailIdentifyAPI has switched the base configuration for the email's domain. Results come
 * back as LiveData of Result, and both call paths drive the shared progress spinner and the
 * invalidEmailPhone view. Outcomes end in a toast, an inline sign-up prompt, or a confirmation
 * alert whose OK closes the whole dialog.
 */
package org.galsavik.meet.authentication.view.activity

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.content.DialogInterface
import android.view.View
import android.widget.TextView

import androidx.fragment.app.viewModels

import dagger.hilt.android.AndroidEntryPoint

import databinding.FragmentForgotPasswordBinding

import com.galsavik.meet.lite.R

import javax.inject.Inject

import org.galsavik.meet.authentication.viewmodels.EmailIdentityViewModel
import org.galsavik.meet.authentication.viewmodels.PasswordViewModel
import org.galsavik.meet.common.customview.CustomView
import org.galsavik.meet.common.extensions.alert
import org.galsavik.meet.common.extensions.gone
import org.galsavik.meet.common.extensions.hideKeyboard
import org.galsavik.meet.common.extensions.isValidAndNotEmpty
import org.galsavik.meet.common.extensions.isValidEmailId
import org.galsavik.meet.common.extensions.openActivity
import org.galsavik.meet.common.extensions.parseHtml
import org.galsavik.meet.common.extensions.preventDoubleClick
import org.galsavik.meet.common.extensions.visible
import org.galsavik.meet.common.utilities.HelperUtility
import org.galsavik.meet.common.utilities.NetworkBaseUrl
import org.galsavik.meet.network.data.Result
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager
import org.galsavik.meet.common.util.ViewBindingDialogFragment

/**
 * Hilt injects the preferences manager before onCreate, so the field is set before any click
 * handler or network callback reads it.
 */
@AndroidEntryPoint
class ForgotPasswordDialogFragment :
    Hilt_ForgotPasswordDialogFragment<FragmentForgotPasswordBinding>(), View.OnClickListener {
    @Inject
    lateinit var sharedPreferencesManager: SharedPreferencesManager

    companion object {
        const val TAG = "ForgotPasswordDialogFragment"

        /** OK on the reset-mail-sent alert closes the alert and the form together. */
        @JvmStatic
        fun dismissResetPasswordSentDialog(fragment: ForgotPasswordDialogFragment, dialog: DialogInterface?, which: Int) {
            dialog?.dismiss()
            fragment.dismiss()
        }
    }

    override fun provideBinding(inflater: LayoutInflater): FragmentForgotPasswordBinding {
        return FragmentForgotPasswordBinding.inflate(inflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect when it is called before the dialog is built, which is why it
        // sits in onCreate and not in onViewCreated.
        this.setStyle(STYLE_NORMAL, R.style.Theme_App_NewUi)
    }

    /**
     * Both view models are scoped to this fragment, so they live only as long as the dialog.
     */
    private val emailIdentityViewModel: EmailIdentityViewModel by viewModels()
    private val passwordViewModel: PasswordViewModel by viewModels()


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadUI()
    }

    private fun loadUI() {
        with(binding) {
            btnResetPassword.setOnClickListener(this@ForgotPasswordDialogFragment)
            val signInOtp = parseHtml(resources.getString(R.string.sign_in_with_otp))
            this.signInOtp.text = signInOtp
            this.signInOtp.setOnClickListener(this@ForgotPasswordDialogFragment)
            toolbar.imageBack.setOnClickListener(this@ForgotPasswordDialogFragment)
            toolbar.textTitle.text = getString(R.string.forget_password_title)
            // The button starts disabled and is enabled only by the watcher below, so a blank
            // field cannot trigger a request from the button.
            btnResetPassword.isEnabled = false
            editEmailId.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable) {
                    // Emptying the field drops focus, and typing gets focus back.
                    if (s.toString().isEmpty()) editEmailId.clearFocus()
                    else editEmailId.requestFocus()
                }

                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    // Each keystroke recomputes the enabled state, so deleting the last character
                    // disables the button again.
                    btnResetPassword.isEnabled = s.toString().isNotEmpty()
                }

            })
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_reset_password -> {
                // A not-registered message left from an earlier attempt is hidden before a new
                // request, so it cannot stay on screen beside a new result.
                if (binding.invalidEmailPhone.visibility == View.VISIBLE) binding.invalidEmailPhone.gone()
                resetPassword()
            }

            // Three different back or sign-in-with-OTP controls share this branch, and each one
            // only closes the dialog.
            R.id.back_arrow, R.id.sign_in_otp, R.id.imageBack -> {
                v.preventDoubleClick()
                dismiss()
            }

        }
    }

    private fun resetPassword() {

        // The trim drops every leading and trailing character at or below the space code, so
        // control characters are removed as well as spaces.
        var email = binding.editEmailId.text.toString().trim { it <= ' ' }
        if (email.isEmpty()) {
            binding.editEmailId.error = getString(R.string.email_blank)
            return
        }
        if (!email.isValidEmailId()) {
            binding.editEmailId.error = getString(R.string.email_valid)
            return
        }
        // Without a connection no request is made and only the network toast is shown.
        if (HelperUtility.internetCheck(requireContext())) {
            val cloudDomainList = HelperUtility.getCloudDomainTenantList(sharedPreferencesManager)
            // When the stored cloud tenant list is empty, domain lookup is skipped. Otherwise only
            // emails whose domain is not in the list get the identity lookup first. For example,
            // with the list holding one domain, an email on that domain goes straight to
            // callForgotAPI.
            if (cloudDomainList.isNotEmpty()) {
                if (!cloudDomainList.contains(HelperUtility.getEmailDomain(email))) callEmailIdentifyAPI(
                    email
                )
                else callForgotAPI(email)
            } else {
                callForgotAPI(email)
            }


        } else {
            CustomView.showNetworkErrorToast(requireContext())
        }
    }

    private fun callEmailIdentifyAPI(email: String) {
        // The identity call's Loading state shows no spinner, so the spinner appears only once the
        // forgot request itself starts loading.
        emailIdentityViewModel.emailIdentityApi(email).observe(this) { result ->
            when (result) {
                is Result.Loading -> {

                }
                is Result.Failure -> {
                    // On failure the base URL falls back to the default, and the reset request is
                    // sent against it.
                    NetworkBaseUrl.setDefaultBaseUrl(sharedPreferencesManager)
                    callForgotAPI(email)
                }
                is Result.Success -> {
                    // A backend value other than the two matched strings, or a null backend,
                    // leaves the current base configuration unchanged. Either way the reset
                    // request follows.
                    result.data?.backend?.let {
                        when (it) {
                            "ril" -> {
                                HelperUtility.setRilBaseConfig(sharedPreferencesManager)
                            }
                            "cloud" -> {
                                HelperUtility.setCloudBaseConfig(sharedPreferencesManager)
                            }
                        }
                    }
                    callForgotAPI(email)

                }
            }
        }
    }

    private fun callForgotAPI(email: String) {
        passwordViewModel.forgotPassword(email).observe(this) { result ->
            when (result) {
                is Result.Loading -> {
                    showLoader()
                }
                is Result.Failure -> {
                    hideLoader()
                    profileDiagnosticsAPICall(
                        "forgot password",
                        "validation error", "failure"
                    )
                    // A 412 code gets a generic validation toast. Any other failure passes its
                    // server message on, so the not-registered case can be detected by its text.
                    when (result.networkError.errorCode) {
                        412 -> {
                            CustomView.ShowToast(
                                requireContext(),
                                getString(R.string.validation_error)
                            )

                        }
                        else -> {
                            displayAlertDialog(result.networkError.errorMessage)
                        }
                    }
                }
                is Result.Success -> {
                    hideLoader()
                    // Success passes an empty message, because the success alert is built from the
                    // entered email and not from server text.
                    displayAlertDialog("")
                    profileDiagnosticsAPICall(
                        "forgot password", "reset link sent",
                        eventSuccess = "succeeded"
                    )

                }
            }
        }
    }

    /**
     * Builds a two-part message. The invalid-email text is colored red, then a space and a styled
     * sign-up link are appended. The clickable span starts at the old length, so it covers the
     * space and the link. For example, with a 30-character base text, red spans 0 to 30 and the
     * click span runs from 30 to the new end.
     */
    private fun customTextView(view: TextView?) {
        val spanTxt = SpannableStringBuilder(
            getString(R.string.invalid_email_forgotpassword)
        )

        val red = ForegroundColorSpan(Color.RED)
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                launchSignUpPage()
                widget.invalidate()
            }

        }

        val blackSpanTxtLength = spanTxt.length

        // The exclusive-exclusive flags keep text appended at the span's end from taking on the
        // red color.
        spanTxt.setSpan(
            red, 0, blackSpanTxtLength,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        spanTxt.append(' ')

        spanTxt.append(
            parseHtml(
                "<font color=#0033CC font-family='mukta_medium'><b>" + "<u>" + getString(
                    R.string.click_here_to_sign_up
                ) + "</u>" + "</b>" + "</font>"
            )
        )
        spanTxt.setSpan(
            clickableSpan, blackSpanTxtLength, spanTxt.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        if (view != null) {
            // LinkMovementMethod is needed for the ClickableSpan to get taps. A null view leaves
            // the built text unused.
            view.movementMethod = LinkMovementMethod.getInstance()
            view.setText(spanTxt, TextView.BufferType.SPANNABLE)
        }

    }

    private fun launchSignUpPage() {
        hideKeyboard()
        // The sign-up screen gets an empty invite_code entry in its extras.
        val bundle = Bundle()
        bundle.putString("invite_code", "")
        requireActivity().openActivity(
            SignupActivity::class.java,
            bundle,
            null,
            null,
            true
        )
    }

    private fun displayAlertDialog(errorMessage: String) {
        // The not-registered check is a case-insensitive substring match of the error text against
        // the localized string.
        if (errorMessage.contains(getString(R.string.email_not_registered), ignoreCase = true)) {
            binding.invalidEmailPhone.visible()
            customTextView(binding.invalidEmailPhone)
        } else resetPasswordSent(
            getString(R.string.reset_email_sent_description, binding.editEmailId.text.toString())
        )

    }

    /**
     * Shows the reset-sent alert with one OK button, which dismisses the alert and then this
     * dialog.
     */
    fun resetPasswordSent(message: String?) {
        alert(
            getString(R.string.reset_email_sent),
            message,
            null,
            true,
            getString(R.string.ok),
            { dialogInterface, which ->
                dialogInterface.dismiss()
                this.dismiss()
            },
            null,
            null,
            null,
            -1,
            null
        )

    }

    /**
     * Puts the event name, details and success flag into a map. It adds a userId only when a
     * stored value passes isValidAndNotEmpty, and prefers the mobile number over the login email.
     */
    private fun profileDiagnosticsAPICall(
        eventName: String,
        eventDetails: String,
        eventSuccess: String
    ) {
        val map = HashMap<String, String>()
        map["eventName"] = eventName
        map["event_details"] = eventDetails
        map["success"] = eventSuccess
        if (sharedPreferencesManager.getGetMobileNumber()
                .isValidAndNotEmpty()
        ) {
            // The non-null assertion relies on the check just above having passed for the same
            // getter.
            map["userId"] = sharedPreferencesManager.getGetMobileNumber()!!
        } else if (sharedPreferencesManager.getGetLoginEmail().isValidAndNotEmpty()
        ) {
            map["userId"] = sharedPreferencesManager.getGetLoginEmail()!!
        }

    }


    /**
     * The spinner is shown on Loading from the forgot request and hidden on both its failure and
     * success paths.
     */
    fun showLoader() {
        binding.progressSpinner.visible()
    }

    fun hideLoader() {
        binding.progressSpinner.gone()
    }
}

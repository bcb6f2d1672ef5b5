/*
 * Runs a bottom-sheet dialog where the user submits a WhatsApp notification number and then, if
 * the server reports it unverified, types an OTP into the same input field. The show() helper
 * stores a result listener and displays the sheet. onViewCreated prefills the field and wires the
 * listeners. The primary button calls changeNumber or verifyOtp depending on verificationState. A
 * change response with isVerified false calls switchToOtpMode. When the sheet closes, onDismiss
 * reports resultType to the stored listener and clears it.
 */
package org.galsavik.meet.notifications.ui

import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBindings
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.galsavik.meet.lite.R
import com.galsavik.meet.lite.R.id as ViewIds
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.galsavik.meet.common.customview.CustomView
import org.galsavik.meet.common.extensions.isValidAndNotEmpty
import org.galsavik.meet.common.extensions.isValidPhoneNumber
import org.galsavik.meet.common.extensions.visible
import org.galsavik.meet.network.data.Result
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager
import org.galsavik.meet.notifications.utils.DialogResultListener
import org.galsavik.meet.notifications.utils.NotificationUtil
import org.galsavik.meet.notifications.utils.ResultType
import org.galsavik.meet.notifications.viewmodels.NotificationsViewModel
import app.databinding2.FragmentChangeWhatsappNumberBinding
import android.content.DialogInterface

@AndroidEntryPoint
class ChangeNumberBottomSheet :
    Hilt_ChangeNumberBottomSheet<FragmentChangeWhatsappNumberBinding>() {

    /**
     * Read only from onViewCreated onward, by which point Hilt field injection into the fragment
     * has already run.
     */
    @Inject
    lateinit var preferences: SharedPreferencesManager

    private val notificationsViewModel by viewModels<NotificationsViewModel>()

    /**
     * Starts as VERIFY_NUMBER and changes only in switchToOtpMode, to VERIFY_OTP, with no way
     * back; it decides what the primary button and the text watcher do.
     */
    private var verificationState: VerificationState = VerificationState.VERIFY_NUMBER
    /**
     * Defaults to FAILURE, so a sheet closed without a successful response reports FAILURE;
     * success paths set SUCCESS before calling dismiss().
     */
    private var resultType: ResultType = ResultType.FAILURE

    /**
     * Single-slot filter array that switchToOtpMode fills with a length cap and assigns to the
     * input field.
     */
    private val maxLength = arrayOfNulls<InputFilter>(1)
    /**
     * The number being changed or verified; an empty value tells changeNumber to read the field.
     * It is kept after entering OTP mode, so verifyOtp and resend still send the number while the
     * field holds the OTP.
     */
    private var phoneNumber = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.NewUi_BottomSheet_Theme)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Delivers the result once, then clears the shared listener, so a repeated dismiss reports
        // nothing.
        resultListener?.onResult(resultType)
        resultListener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)

        // The title is swapped only when a WhatsApp number is already saved; otherwise the
        // layout's own title stays.
        if (isValidAndNotEmpty(preferences.getGetUserWhatsAppNotificationNumber())) {
            binding.title.text = getString(R.string.change_wa_number)
        }

        setUpListeners()
    }

    /**
     * Builds the binding by hand: each nested lookup first records its id in missingId, so a
     * failure names the first view not found. For example, if description is absent, the exception
     * names the description resource.
     */
    override fun provideBinding(inflater: LayoutInflater): FragmentChangeWhatsappNumberBinding {
        val view = inflater.inflate(R.layout.fragment_change_whatsapp_number, null, false)
        // Tracks the view being looked up so a missing one can be reported by name
        var missingId = ViewIds.buttonSubscribe
        val buttonSubscribe = ViewBindings.findChildViewById<Button>(view, ViewIds.buttonSubscribe)
        if (buttonSubscribe != null) {
            missingId = ViewIds.description
            val description = ViewBindings.findChildViewById<TextView>(view, ViewIds.description)
            if (description != null) {
                missingId = ViewIds.phoneNumberEditText
                val phoneNumberEditText =
                    ViewBindings.findChildViewById<TextInputEditText>(view, ViewIds.phoneNumberEditText)
                if (phoneNumberEditText != null) {
                    missingId = ViewIds.phoneNumberTextInputLayout
                    val phoneNumberTextInputLayout =
                        ViewBindings.findChildViewById<TextInputLayout>(view, ViewIds.phoneNumberTextInputLayout)
                    if (phoneNumberTextInputLayout != null) {
                        missingId = ViewIds.textViewResendOtp
                        val textViewResendOtp =
                            ViewBindings.findChildViewById<TextView>(view, ViewIds.textViewResendOtp)
                        if (textViewResendOtp != null) {
                            missingId = ViewIds.title
                            val title = ViewBindings.findChildViewById<TextView>(view, ViewIds.title)
                            if (title != null) {
                                // The inflated root must be a ConstraintLayout, or this cast
                                // throws ClassCastException.
                                return FragmentChangeWhatsappNumberBinding(
                                    view as ConstraintLayout,
                                    buttonSubscribe,
                                    description,
                                    phoneNumberEditText,
                                    phoneNumberTextInputLayout,
                                    textViewResendOtp,
                                    title
                                )
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    private fun changeNumber(
        isResend: Boolean = false
    ) {
        // A fresh submit arrives with phoneNumber cleared, so the field is read; a resend keeps
        // the stored number, because the field then holds OTP digits.
        if (phoneNumber.isEmpty()) phoneNumber = binding.phoneNumberEditText.text.toString()

        if (!phoneNumber.isValidPhoneNumber()) {
            // No request is made on an invalid number; the error stays until the text watcher
            // disables it on the next edit.
            binding.phoneNumberTextInputLayout.error = getString(R.string.invalid_mobile_number)
            return
        }

        // Each call adds a new observer tied to the fragment's lifecycle.
        notificationsViewModel
            .changeWhatsAppNumber(phoneNumber)
            .observe(this) {
                when (it) {
                    is Result.Loading -> {
                        //Do nothing
                    }

                    is Result.Success -> {
                        // Null data, or isSuccess other than true, changes nothing: resultType
                        // keeps its value and the sheet stays open.
                        it.data?.let { response ->
                            if (response.isSuccess == true) {
                                // Only an explicit false leads to OTP entry; a true or null
                                // isVerified is treated as already verified and closes with
                                // SUCCESS.
                                if (response.isVerified == false) {
                                    this.switchToOtpMode(isResend)
                                } else {
                                    resultType = ResultType.SUCCESS
                                    dismiss()
                                }
                            }
                        }
                    }

                    is Result.Failure -> {
                        resultType = ResultType.FAILURE
                        // On a network failure the sheet stays open, so the user can retry.
                        CustomView.ShowShortToast(context, it.networkError.errorMessage)
                    }
                }
            }
    }


    private fun verifyOtp() {
        // Sends the stored number together with the field's current text as the OTP.
        notificationsViewModel
            .verifyWhatsAppNumber(
                phoneNumber,
                binding.phoneNumberEditText.text.toString()
            )
            .observe(this) {
                when (it) {
                    is Result.Loading -> {
                        //Do nothing
                    }

                    is Result.Success -> {
                        it.data?.let { response ->
                            if (response.isSuccess == true) {
                                resultType = ResultType.SUCCESS
                                dismiss()
                            } else {
                                // A rejected OTP keeps the sheet open for another attempt.
                                CustomView.ShowShortToast(
                                    context,
                                    getString(R.string.otp_error_message)
                                )
                                resultType = ResultType.FAILURE
                            }
                        }
                    }

                    is Result.Failure -> {
                        resultType = ResultType.FAILURE
                        CustomView.ShowShortToast(context, it.networkError.errorMessage)
                    }
                }
            }
    }

    private fun setUpListeners() {

        val context = binding
        // Prefill order: saved WhatsApp number, then mobile number, else an empty string. The
        // chosen value is passed through cleanNumber and also kept for the unchanged-number check
        // below.
        val currentNumber = NotificationUtil.cleanNumber(
            if (isValidAndNotEmpty(preferences.getGetUserWhatsAppNotificationNumber())) {
                preferences.getGetUserWhatsAppNotificationNumber().orEmpty()
            } else if (isValidAndNotEmpty(preferences.getGetMobileNumber())) {
                preferences.getGetMobileNumber().orEmpty()
            } else {
                ""
            }
        )

        // The text is set before the watcher is registered, so prefilling does not itself enable
        // or disable the button.
        context.phoneNumberEditText.setText(currentNumber)
        // The button starts enabled only when notifications are off and no WhatsApp number is
        // saved; otherwise it waits for the first edit.
        if (!preferences.isWhatsAppNotificationEnabled() &&
            preferences.getGetUserWhatsAppNotificationNumber().isNullOrEmpty()
        ) {
            context.buttonSubscribe.isEnabled = true
        }

        // In number mode any non-empty text enables the button. In OTP mode the length must equal
        // max_otp_length exactly: if that integer is 6, five digits leave the button disabled.
        context.phoneNumberEditText.doAfterTextChanged {
            val enteredText = context.phoneNumberEditText.text.toString()
            context.phoneNumberTextInputLayout.isErrorEnabled = false
            if (verificationState == VerificationState.VERIFY_NUMBER) {
                context.buttonSubscribe.isEnabled = enteredText.isNotEmpty()
            } else if (verificationState == VerificationState.VERIFY_OTP) {
                context.buttonSubscribe.isEnabled =
                    enteredText.length == resources.getInteger(R.integer.max_otp_length)
            }
            // Also disabled while the number is unchanged and notifications are already on
            context.buttonSubscribe.isEnabled = context.buttonSubscribe.isEnabled &&
                !(currentNumber == enteredText && preferences.isWhatsAppNotificationEnabled())
        }


        // Both clicks are routed to the companion handlers, which receive this sheet as the
        // receiver.
        context.buttonSubscribe.setOnClickListener { onPrimaryButtonClick(this, it) }

        context.textViewResendOtp.setOnClickListener { onResendNumberClick(this, it) }
    }

    private fun switchToOtpMode(isResend: Boolean) {
        verificationState = VerificationState.VERIFY_OTP
        binding.textViewResendOtp.visible()
        // verificationState is already VERIFY_OTP here, so the watcher fired by this clear sees
        // empty text and disables the button.
        binding.phoneNumberEditText.text?.clear()
        // Caps typed input at the OTP length, matching the watcher's exact-length rule.
        maxLength[0] = InputFilter.LengthFilter(resources.getInteger(R.integer.max_otp_length))
        binding.phoneNumberEditText.filters = maxLength
        binding.phoneNumberEditText.inputType = InputType.TYPE_CLASS_NUMBER
        binding.phoneNumberEditText.hint = getString(R.string.enter_otp)
        // Clears the number prefix so it does not appear before the OTP.
        binding.phoneNumberTextInputLayout.prefixText = ""
        binding.description.text = getString(R.string.otp_confirmation_description)
        binding.buttonSubscribe.isEnabled = false
        binding.buttonSubscribe.setText(R.string.confirm_otp)
        // Toast text depends on the caller: the resend handler passes true, while a first submit
        // passes false.
        if (isResend) {
            CustomView.ShowShortToast(context, getString(R.string.otp_resent_success_fully))
        } else {
            CustomView.ShowShortToast(context, getString(R.string.signup_otp_sent))
        }
    }

    companion object {
        const val TAG = "ChangeNumberBottomSheet"
        /**
         * A single static slot shared by every instance; each show() call overwrites it.
         */
        private var resultListener: DialogResultListener? = null

        @JvmStatic
        fun show(
            context: FragmentActivity,
            resultListener: DialogResultListener
        ): ChangeNumberBottomSheet {
            // Stored before showing, so onDismiss can report to it.
            this.resultListener = resultListener
            val alertDialog = ChangeNumberBottomSheet()
            val transition = context.supportFragmentManager.beginTransaction()
            // DialogFragment.show with a transaction adds the sheet under TAG and commits that
            // transaction.
            alertDialog.show(transition, TAG)
            return alertDialog
        }

        // The handlers of the subscribe and resend lambdas above, which ChangeNumberClickListener names.
        @JvmStatic
        fun onPrimaryButtonClick(sheet: ChangeNumberBottomSheet, view: View?): Unit = with(sheet) {

            if (verificationState == VerificationState.VERIFY_NUMBER) {
                // Clears the stored number so changeNumber reads the field again, picking up any
                // edit the user made.
                phoneNumber = ""
                changeNumber(false)
            } else if (verificationState == VerificationState.VERIFY_OTP) {
                verifyOtp()
            }

        }

        @JvmStatic
        fun onResendNumberClick(sheet: ChangeNumberBottomSheet, view: View?): Unit = with(sheet) {
            // Keeps the stored number and passes true, so the request repeats for the same number
            // and the resend toast is shown.
            changeNumber(true)
        }
    }

}

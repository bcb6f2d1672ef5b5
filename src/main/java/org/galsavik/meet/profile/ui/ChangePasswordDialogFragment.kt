/*
 * Lets the user change their password in a full-screen dialog fragment. Text watchers on the three
 * password fields turn the save button on and off, and a save click runs validation. Valid input
 * opens a confirmation dialog about signing out of all devices, and only its Yes button asks the
 * view model to change the password. The observed result drives a progress dialog through the
 * shared mProgressDialog field, shows a toast, and logs out on a "success" status.
 */
package org.galsavik.meet.profile.ui

import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.viewModels
import com.galsavik.meet.lite.R
import dagger.hilt.android.AndroidEntryPoint
import app.databinding2.FragmentChangePasswordBinding
import app.databinding2.LeaveChannelDialogBinding
import javax.inject.Inject
import org.galsavik.meet.appconfig.TenantConfig
import org.galsavik.meet.authentication.viewmodels.PasswordViewModel
import org.galsavik.meet.common.customview.CustomView
import org.galsavik.meet.common.customview.ProgressAnimDialog
import org.galsavik.meet.common.extensions.gone
import org.galsavik.meet.common.extensions.ValidationExtensions
import org.galsavik.meet.common.extensions.logout
import org.galsavik.meet.common.extensions.setOnSingleClickListener
import org.galsavik.meet.common.utilities.LorlaNiaExceptionHandler
import org.galsavik.meet.network.data.Result
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager
import org.galsavik.meet.common.util.ViewBindingFragment

@AndroidEntryPoint
class ChangePasswordDialogFragment : Hilt_ChangePasswordDialogFragment<FragmentChangePasswordBinding>() {

    /**
     * Injected by Hilt and used only to log out after a successful password change.
     */
    @Inject lateinit var sharedPreferencesManager: SharedPreferencesManager
    private val passwordViewModel: PasswordViewModel by viewModels()
    /**
     * Created by showLoader and dismissed by hideLoader; stays null until the first Loading
     * result, and each showLoader call replaces it.
     */
    private var mProgressDialog: ProgressAnimDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // DialogFragment styles must be set before the dialog is created, so this call belongs in
        // onCreate and not in onViewCreated.
        setStyle(STYLE_NORMAL, R.style.Theme_App_NewUi)
    }

    override fun provideBinding(inflater: LayoutInflater): FragmentChangePasswordBinding {
        return FragmentChangePasswordBinding.inflate(inflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners can only be attached once the binding's views exist, which is why this runs
        // after the view is created.
        initializeViews()
    }


    /**
     * Disable save button
     */
    private fun disableSavePassword() {
        binding.buttonSave.isEnabled = false
    }

    /**
     * Enable save button
     */
    private fun enableSavePassword() {
        binding.buttonSave.isEnabled = true
    }

    /**
     * Initializes views and setting click listeners
     */
    private fun initializeViews() {
        binding.toolbar.setNavigationOnClickListener { dismiss() }
        binding.buttonSave.setOnClickListener { validatePassword() }

        // Save stays enabled once turned on until one of the fields becomes empty
        binding.editExistingPassword.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                // The edited field must have more than three characters to enable save, while the
                // other two only need to be non-empty. If all three are filled but this one has
                // one to three characters, the button keeps its current state. For example, with
                // existing "abc" and the other fields filled, a disabled button stays disabled,
                // and typing "abcd" enables it. Untrimmed length is used, so spaces count here.
                if (editable.toString().length > 0 && binding.editNewPassword.text.toString().length > 0 && binding.editConfirmPassword.text.toString().length > 0) { if (editable.toString().length > 3) enableSavePassword() } else disableSavePassword()
            }
        })
        binding.editNewPassword.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                // Same gating rule as the existing-password watcher, applied when the new password
                // changes.
                if (editable.toString().length > 0 && binding.editExistingPassword.text.toString().length > 0 && binding.editConfirmPassword.text.toString().length > 0) { if (editable.toString().length > 3) enableSavePassword() } else disableSavePassword()
            }
        })
        binding.editConfirmPassword.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                if (editable.toString().length > 0 && binding.editNewPassword.text.toString().length > 0 && binding.editExistingPassword.text.toString().length > 0) { if (editable.toString().length > 3) enableSavePassword() } else disableSavePassword()
                // Clears any mismatch or empty error from validatePassword as soon as the user
                // edits the confirmation field.
                binding.textInputConfirmPassword.error = null
            }
        })
    }

    /**
     * Validates the entered passwords before changing the password
     */
    private fun validatePassword() {
        // The trim predicate drops leading and trailing characters at or below a space, including
        // control characters, so "  pass1 " becomes "pass1".
        val existingPassword = binding.editExistingPassword.text.toString().trim { it <= ' ' }
        val newPassword = binding.editNewPassword.text.toString().trim { it <= ' ' }
        val confirmPassword = binding.editConfirmPassword.text.toString().trim { it <= ' ' }

        when {
            existingPassword.isEmpty() -> binding.editExistingPassword.error = getString(R.string.password_existinig_pass_empty)
            newPassword.isEmpty() -> binding.textInputNewPassword.error = getString(R.string.password_new_pass_empty)
            confirmPassword.isEmpty() -> binding.textInputConfirmPassword.error = getString(R.string.password_confirm_pass_empty)
            // Both values are compared after trimming, so "abc1 " and "abc1" count as a match.
            newPassword != confirmPassword -> binding.textInputConfirmPassword.error = getString(R.string.password_pass_mismatch)
            else -> {
                // Checking confirmPassword is the same as checking newPassword, because the branch
                // above has already made them equal.
                if(!ValidationExtensions.isValidPassword(confirmPassword)){
                    validationMessageDialog()
                }else {
                    signOutFromAllDevices(existingPassword, newPassword)
                }
            }
        }
    }


    /**
     * Reuses the leave-channel layout as a single-button notice, with Cancel hidden. The message
     * text depends on the tenant's isSciVC flag.
     */
    private fun validationMessageDialog() {
        val dialog = Dialog(requireContext(), R.style.full_screen_dialog).apply {
            setContentView(LeaveChannelDialogBinding.inflate(LayoutInflater.from(this@ChangePasswordDialogFragment.context)).apply {
                messageText.text = when {
                    TenantConfig.tenantConfig.isSciVC -> getString(R.string.error_invalid_password_sci_vc)
                    else -> getString(R.string.error_invalid_password)
                }
                buttonOk.text = getString(R.string.ok)
                buttonCancel.gone()
                buttonOk.setOnSingleClickListener {
                    cancel()
                }
            }.root)
        }
        dialog.show()
    }

    /**
     * sign out dialog
     */
    private fun signOutFromAllDevices(existingPassword: String, newPassword: String) {
        // Nothing is sent until the user presses Yes here; No only closes the dialog and keeps the
        // entered values.
        val dialog = Dialog(requireContext(), R.style.full_screen_dialog).apply {
            setContentView(LeaveChannelDialogBinding.inflate(LayoutInflater.from(this@ChangePasswordDialogFragment.context)).apply {
                titleText.text = getString(R.string.sign_ou_from_all)
                messageText.text = getString(R.string.change_password_alert)
                buttonOk.text = getString(R.string.yes)
                buttonCancel.text = getString(R.string.no)
                buttonCancel.setOnSingleClickListener {
                    cancel()
                }
                buttonOk.setOnSingleClickListener {
                    updatePassword(existingPassword, newPassword)
                    cancel()
                }
            }.root)
        }
        dialog.show()
    }

    private fun updatePassword(existingPassword: String, newPassword: String) {
        // Note the argument order: new password first, then existing. The observer is tied to the
        // fragment's lifecycle, and each Yes press adds a new observer.
        passwordViewModel.changePasswordFirstTime(
            newPassword,
            existingPassword
        ).observe(this@ChangePasswordDialogFragment) {
            when (it) {
                is Result.Success -> {
                    hideLoader()
                    it.data?.let {
                        // equals with ignoreCase false is a case-sensitive match, and a null
                        // status yields null, which is not true. Any other status only hides the
                        // loader and shows no message.
                        if(it.status?.equals("success", false) == true) {
                            CustomView.ShowToast(
                                context,
                                requireContext().getString(R.string.change_password_success_confirmation)
                            )
                            // Runs after the toast is requested, ending the session with the
                            // injected preferences manager.
                            logout(sharedPreferencesManager)
                        }
                    }
                }

                is Result.Loading -> {
                    showLoader()
                }
                is Result.Failure -> {
                    hideLoader()
                    // Failures report the network error's message and keep the user on this
                    // screen, so they can retry.
                    CustomView.ShowToast(
                        context,
                        it.networkError.errorMessage
                    )
                }
                else -> {}
            }
        }
    }

    /****
     * To show Loader
     */
    fun showLoader() {
        // Exceptions are passed to the handler instead of crashing, which covers, for example, a
        // call made while the fragment has no context.
        try {
            mProgressDialog = ProgressAnimDialog.show(context, getString(R.string.loading), true, null)
        } catch (ex: Exception) {
            LorlaNiaExceptionHandler.handle(ex)
        }

    }

    /***
     * To hide Loader
     */
    fun hideLoader() {
        try {
            // The null and isShowing checks let hideLoader run safely for a Success or Failure
            // that arrives without a prior Loading.
            if (null != mProgressDialog && mProgressDialog?.isShowing!!) {
                mProgressDialog?.dismiss()
            }
        } catch (ex: Exception) {
            LorlaNiaExceptionHandler.handle(ex)
        }
    }

    /**
     * Each entry point only forwards to the instance or dialog it is given. Because the companion
     * is inside the class, it can call the private validatePassword.
     */
    companion object {
        // The Java listeners (ChangePasswordClickListener, DialogButtonClickListener) reach the
        // same handlers as the lambdas above.
        @JvmStatic
        fun onNavigationClick(fragment: ChangePasswordDialogFragment, view: View?) = fragment.dismiss()

        @JvmStatic
        fun onSaveClick(fragment: ChangePasswordDialogFragment, view: View?) = fragment.validatePassword()

        /**
         * Closes the sign-out confirmation without starting the password update.
         */
        @JvmStatic
        fun onSignOutCancelClick(dialog: Dialog, view: View?) = dialog.cancel()

        /**
         * Closes the invalid-password notice shown by validationMessageDialog.
         */
        @JvmStatic
        fun onMessageOkClick(dialog: Dialog, view: View?) = dialog.cancel()
    }
}

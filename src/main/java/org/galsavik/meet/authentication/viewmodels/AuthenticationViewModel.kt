package org.galsavik.meet.authentication.viewmodels

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import org.galsavik.meet.authentication.model.OTPLoginUiState
import org.galsavik.meet.authentication.model.SignInOptionsUiState
import org.galsavik.meet.authentication.model.SignUpUiState
import javax.inject.Inject

@HiltViewModel
class AuthenticationViewModel @Inject constructor() : ViewModel() {

    // flow to maintain Binding of Sign Up Values
    private val _signUpUiStateFlow = MutableStateFlow(SignUpUiState())

    // flow to maintain Binding of OTP Login Values
    private val _otpLoginUiStateFlow = MutableStateFlow(OTPLoginUiState())

    // flow to maintain Binding of Sign In Options Values
    private val _signInOptionsUiStateFlow = MutableStateFlow(SignInOptionsUiState())

    /**
     * Compose state rather than a flow, so composables reading it recompose directly;
     * showHideSnackBar is its only writer here.
     */
    private val _showSnackBarState = mutableStateOf(false)

    /** flow to update ui values of otp login*/
    val otpLoginUiStateFlow: StateFlow<OTPLoginUiState> = _otpLoginUiStateFlow.asStateFlow()

    /** flow to update ui values of sign In Options Values */
    val signInOptionsUiStateFlow: StateFlow<SignInOptionsUiState> = _signInOptionsUiStateFlow.asStateFlow()

    /** flow to update ui values of sign Up Values */
    val signUpUiStateFlow: StateFlow<SignUpUiState> = _signUpUiStateFlow.asStateFlow()

    /**
     * Exposes the same MutableState instance as _showSnackBarState, so writes through either one
     * reach the same observers.
     */
    var showSnackBarState: MutableState<Boolean> = _showSnackBarState

    /** fun is to update ui values of otp login*/
    fun updateOTPLoginValues(values: OTPLoginUiState) {
        // Replaces the whole OTP login state; any field the caller leaves at its default is reset,
        // not merged.
        _otpLoginUiStateFlow.value = values
    }

    /** fun is to update ui values of sign up*/
    fun updateOTPSignUpValues(values: SignUpUiState) {
        _signUpUiStateFlow.value = values
    }

    /** fun is to update ui values of sign In Options*/
    fun updateSignInOptionsValues(signInOptionsValues: SignInOptionsUiState) {
        _signInOptionsUiStateFlow.value = signInOptionsValues
    }

    /** fun is to update ui values of Sign Up Next Button Text and Enable Status*/
    fun updateNextButtonState(nextButtonText: String, isEnable: Boolean) {
        // Sets isNextButtonEnable and the button text; copy keeps every other sign up field as it
        // was.
        _signUpUiStateFlow.update {
            _signUpUiStateFlow.value.copy(isNextButtonEnable = isEnable, nextButtonText = nextButtonText)
        }
    }

    /** fun is to update ui values of Sign In Next Button Layout Visibility Status*/
    fun updateSignUpLayoutVisibility(isVisible: Boolean, isOtherVisible: Boolean) {
        // Both flags are applied as given; nothing here keeps the two layouts mutually exclusive.
        _signUpUiStateFlow.update {
            _signUpUiStateFlow.value.copy(
                isSignUpLayoutVisible = isVisible,
                isAfterSubmitOtpLayoutVisible = isOtherVisible
            )
        }
    }

    /** fun is to update ui values of Sign Up Next Button Enable Status*/
    fun updateIsSignUpNextButtonEnable(isEnabled: Boolean) {
        _signUpUiStateFlow.update {
            _signUpUiStateFlow.value.copy(
                isNextButtonEnable = isEnabled
            )
        }
    }

    /** fun is to update the first name and clear its error*/
    fun updateFirstName(firstName: String) {
        // errorMessage is the one message shared by all three fields (see setErrorMessage), so
        // editing any field clears it.
        _signUpUiStateFlow.update {
            _signUpUiStateFlow.value.copy(
                editSignupFirstname = firstName,
                isErrorInFirstName = false,
                errorMessage = ""
            )
        }
    }

    /** fun is to update the last name and clear its error*/
    fun updateLastName(lastName: String) {
        _signUpUiStateFlow.update {
            _signUpUiStateFlow.value.copy(
                editSignupLastname = lastName,
                isErrorInLastName = false,
                errorMessage = ""
            )
        }
    }

    /** fun is to update the email or phone and clear its error*/
    fun updateEmailOrPhone(emailOrPhone: String) {
        _signUpUiStateFlow.update {
            _signUpUiStateFlow.value.copy(
                editSignupEmailOrPhone = emailOrPhone,
                isErrorInEmail = false,
                errorMessage = ""
            )
        }
    }

    /**
     * Overwrites all three error flags and the shared message together; passing false clears a
     * flag set earlier.
     */
    fun setErrorMessage(
        isFirstNameError: Boolean,
        isLastNameError: Boolean,
        isEmailOrPhoneError: Boolean,
        errorMessage: String
    ) {
        _signUpUiStateFlow.update {
            _signUpUiStateFlow.value.copy(
                isErrorInFirstName = isFirstNameError,
                isErrorInLastName = isLastNameError,
                isErrorInEmail = isEmailOrPhoneError,
                errorMessage = errorMessage
            )
        }
    }

    fun showHideSnackBar(show: Boolean) {
        _showSnackBarState.value = show
    }

    /**
     * Only stores the text; whether the snack bar shows is driven separately by showHideSnackBar.
     */
    fun showSnackBar(snackBarMessage: String) {
        _signUpUiStateFlow.update {
            _signUpUiStateFlow.value.copy(
                snackBarMessage = snackBarMessage
            )
        }
    }

    fun updateTermsAndConditionCheck(isChecked: Boolean) {
        _signUpUiStateFlow.update {
            _signUpUiStateFlow.value.copy(
                isTermsAndConditionCheck = isChecked
            )
        }
    }

    /** fun is to update ui values of Otp Box Values In CaseOF If Paste by use*/
    fun updateOtpBoxValue(otpBoxValue: String) {
        // Stores the pasted text as given; no length or digit check happens here.
        _signUpUiStateFlow.update {
            _signUpUiStateFlow.value.copy(
                otpBox = otpBoxValue
            )
        }
    }

}

/*
 * Wraps the injected PasswordRepository's change-password and forgot-password calls as LiveData
 * for the UI; each call returns a new stream that emits Loading and then the repository's Result.
 */
package org.galsavik.meet.authentication.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import dagger.hilt.android.lifecycle.HiltViewModel
import org.galsavik.meet.authentication.model.ChangePasswordResponse
import org.galsavik.meet.authentication.repository.PasswordRepository
import org.galsavik.meet.authentication.source.dto.ForgotPasswordResponse
import org.galsavik.meet.network.data.Result
import javax.inject.Inject

@HiltViewModel
class PasswordViewModel @Inject constructor(private val passwordRepository: PasswordRepository) :
    ViewModel() {
    /**method is for change password API*/
    fun changePasswordFirstTime(
        newPassword: String, oldPassword: String,
    ): LiveData<Result<ChangePasswordResponse>> =
        liveData {
            emit(Result.Loading)
            // Arguments go to changeNewPassword in the same new-then-old order this method
            // receives them.
            emit(passwordRepository.changeNewPassword(newPassword, oldPassword))
        }

    /**method is to for forgot password link API*/
    fun forgotPassword(emailID: String): LiveData<Result<ForgotPasswordResponse>> =
        liveData {
            emit(Result.Loading)
            // The repository's Result, success or failure, is emitted unchanged; nothing is mapped
            // here.
            emit(passwordRepository.forgotPassword(emailID))
        }
}

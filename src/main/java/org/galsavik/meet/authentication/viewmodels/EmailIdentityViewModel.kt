/*
 * Turns the injected repository's email identity lookup into LiveData the UI can observe, with a
 * fresh stream built for each call.
 */
package org.galsavik.meet.authentication.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import dagger.hilt.android.lifecycle.HiltViewModel
import org.galsavik.meet.authentication.model.EmailIdentityModel
import org.galsavik.meet.authentication.repository.EmailIdentityRepository
import org.galsavik.meet.network.data.Result
import javax.inject.Inject

@HiltViewModel
class EmailIdentityViewModel @Inject constructor(private val emailIdentityRepository: EmailIdentityRepository) :
    ViewModel() {
    /**method is for emailIdentityApi API*/
    fun emailIdentityApi(
        emailId: String,
    ): LiveData<Result<EmailIdentityModel>> =
        liveData {
            // Loading goes out first, so observers can show progress before the repository call
            // below returns its Result.
            emit(Result.Loading)
            emit(emailIdentityRepository.emailIdentityApi(emailId))
        }
}

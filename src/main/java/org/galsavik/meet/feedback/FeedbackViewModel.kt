/*
 * Turns feedback submission into LiveData for the UI, which first reports loading and then the
 * repository's result. Each call builds a new liveData block, so each call starts its own
 * submission once it is observed.
 */
package org.galsavik.meet.feedback

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import javax.inject.Inject
import org.galsavik.meet.feedback.data.repository.FeedbackRepository
import org.galsavik.meet.feedback.data.source.remote.entity.FeedbackResponse
import org.galsavik.meet.network.data.Result

class FeedbackViewModel @Inject constructor(private val repository: FeedbackRepository) : ViewModel() {
    fun submitFeedback(feedback: Feedback): LiveData<Result<FeedbackResponse>> {
        return liveData {
            // Loading goes out first so observers can show progress while the request runs.
            emit(Result.Loading)
            emit(repository.submitFeedback(feedback))
        }
    }

    fun submitFeedbackForGuestUser(guestToken: String, userId: String, feedback: Feedback): LiveData<Result<FeedbackResponse>> {
        return liveData {
            emit(Result.Loading)
            emit(repository.submitFeedbackForGuestUser(guestToken, userId, feedback))
        }
    }
}

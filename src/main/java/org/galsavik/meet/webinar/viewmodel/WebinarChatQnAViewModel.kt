/*
 * Exposes a webinar's like state and reactions to the UI as LiveData, passing every request to the
 * injected repository. Each method builds a new liveData block. The block emits Loading, then,
 * only when the meeting id is non-null, emits the single repository result. It uses the guest
 * variant when isGuestUser is true. Nothing is shared between calls, so each returned LiveData
 * runs its own request once observed.
 */
package org.galsavik.meet.webinar.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import javax.inject.Inject
import org.galsavik.meet.conference.model.WebinarHasLiked
import org.galsavik.meet.network.data.Result
import org.galsavik.meet.webinar.data.repository.WebinarRepository
import org.galsavik.meet.webinar.model.ReactionsModel
import org.galsavik.meet.webinar.model.SuccessResponse

class WebinarChatQnAViewModel @Inject constructor(
    private val repository: WebinarRepository,
) : ViewModel() {

    fun hasLikedWebinar(
        meetingId: String?,
        isGuestUser: Boolean = false
    ): LiveData<Result<WebinarHasLiked>> {
        return liveData {
            emit(Result.Loading)
            // A null meetingId leaves Loading as the only emitted value, so observers never get a
            // success or error.
            meetingId?.let {
                if (isGuestUser)
                    emit(repository.hasLikedWebinarGuest(it))
                else
                    emit(repository.hasLikedWebinar(it))
            }
        }
    }

    fun likeWebinar(
        meetingId: String?,
        type: String,
        isGuestUser: Boolean = false
    ): LiveData<Result<SuccessResponse>> {
        return liveData {
            emit(Result.Loading)
            meetingId?.let {
                if (isGuestUser)
                    emit(repository.likeWebinarGuest(it, type))
                else
                    emit(repository.likeWebinar(it, type))
            }

        }
    }

    fun unLikeWebinar(
        meetingId: String?,
        isGuestUser: Boolean = false
    ): LiveData<Result<SuccessResponse>> {
        return liveData {
            emit(Result.Loading)
            meetingId?.let {
                if (isGuestUser)
                    emit(repository.unLikeWebinarGuest(it))
                else
                    emit(repository.unLikeWebinar(it))
            }
        }
    }

    /**
     * There is no guest flag here, so guests and members use the same repository call.
     */
    fun attendeeLikeDetails(
        meetingId: String?,
    ): LiveData<Result<List<ReactionsModel>>> {
        return liveData {
            emit(Result.Loading)
            meetingId?.let {
                emit(repository.attendeeLikeDetails(it))
            }
        }
    }
}

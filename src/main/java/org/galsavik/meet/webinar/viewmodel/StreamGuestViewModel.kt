/*
 * Exposes webinar stream actions to a screen. Each method returns a new LiveData made with the
 * liveData coroutine builder. That LiveData first emits Result.Loading and then the Result of one
 * WebinarRepository call. No state is kept between calls, so each returned LiveData starts its own
 * request once it is observed.
 */
package org.galsavik.meet.webinar.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import javax.inject.Inject
import org.galsavik.meet.network.data.Result
import org.galsavik.meet.webinar.data.repository.WebinarRepository
import org.galsavik.meet.webinar.data.source.remote.dto.WebinarJoinGuestRequest
import org.galsavik.meet.webinar.model.GuestJoinModel
import org.galsavik.meet.webinar.model.StreamGuestJoinModel
import org.galsavik.meet.webinar.model.StreamLinkModel
import org.galsavik.meet.webinar.model.SuccessResponse
import org.galsavik.meet.webinar.model.WebinarFeedback

/**
 * The injected repository is the only dependency, and every method hands its work to it.
 */
class StreamGuestViewModel @Inject constructor(private val repository: WebinarRepository) :
    ViewModel() {

    fun fetchStreamLink(meetingId: String?, isGuestUser: Boolean = false): LiveData<Result<StreamLinkModel>> =
        liveData<Result<StreamLinkModel>> {
            emit(Result.Loading)
            // A null id ends the block right after Loading, so observers never receive a success
            // or error value.
            if (meetingId == null) return@liveData
            // The flag picks between the guest stream URL request and the regular one for the same
            // id.
            if (isGuestUser) {
                emit(repository.getStreamGuestUrl(meetingId))
            } else {
                emit(repository.getStreamUrl(meetingId))
            }
        }

    fun getJoinDetail(meetingId: String?) = liveData<Result<GuestJoinModel>> {
        emit(Result.Loading)
        if (meetingId == null) return@liveData
        emit(repository.getJoinDetails(meetingId))
    }

    fun joinAsGuest(meetingId: String?, webinarJoinGuestRequest: WebinarJoinGuestRequest) =
        liveData<Result<StreamGuestJoinModel>> {
            emit(Result.Loading)
            if (meetingId == null) return@liveData
            emit(repository.webinarJoinAsGuest(meetingId, webinarJoinGuestRequest))
        }

    fun leaveWebinarAttendee(meetingId: String, isGuestUser: Boolean = false) =
        liveData<Result<SuccessResponse>> {
            emit(Result.Loading)
            // Here meetingId is non-null, so a repository call always follows Loading.
            if (isGuestUser) {
                emit(repository.leaveWebinarAttendee(meetingId))
            } else {
                emit(repository.leaveWebinarGuest(meetingId))
            }
        }

    fun postWebinarAttendeeFeedback(
        meetingId: String,
        webinarFeedback: WebinarFeedback,
        isGuestUser: Boolean = false
    ) = liveData<Result<SuccessResponse>> {
        emit(Result.Loading)
        // isGuestUser picks which repository feedback call gets the same id and feedback.
        if (isGuestUser) {
            emit(repository.postWebinarAttendeeFeedback(meetingId, webinarFeedback))
        } else {
            emit(repository.postWebinarGuestFeedback(meetingId, webinarFeedback))
        }
    }

}

package org.galsavik.meet.webinar.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import javax.inject.Inject
import org.galsavik.meet.conference.model.Comments
import org.galsavik.meet.conference.model.WebinarComments
import org.galsavik.meet.network.data.Result
import org.galsavik.meet.webinar.data.repository.WebinarRepository

/**
 * ViewModel for Webinar Chat functionality
 * Handles attendee comments
 */
class WebinarChatViewModel @Inject constructor(
    private val repository: WebinarRepository
) : ViewModel() {

    /**
     * Retrieves webinar comments for attendees
     * @param meetingId The meeting ID
     * @param limit Number of comments to fetch
     * @param offset Offset for pagination
     * @param isGuestUser Whether the user is a guest
     */
    fun attendeeComments(
        meetingId: String?,
        limit: Int,
        offset: Int = 0,
        from: String = "",
        isGuestUser: Boolean = false
    ): LiveData<Result<WebinarComments>> = liveData {
        // Observers see Loading before the request starts. Each call returns a new LiveData and so
        // sends a new request.
        emit(Result.Loading)
        // With no meeting id the stream ends after Loading, so observers never get a Success or
        // Failure.
        if (meetingId == null) {
            return@liveData
        }
        
        // Guest users go through the separate guest call with the same arguments.
        val response = if (isGuestUser) {
            repository.attendeeWebinarCommentsGuest(meetingId, limit, offset, from)
        } else {
            repository.attendeeWebinarComments(meetingId, limit, offset, from)
        }
        emit(response)
    }

    /**
     * Posts a comment from attendee
     * @param meetingId The meeting ID
     * @param messageType Type of message
     * @param content Message content
     * @param isGuestUser Whether the user is a guest
     */
    fun postAttendeeComment(
        meetingId: String?,
        messageType: String,
        content: String,
        isGuestUser: Boolean = false
    ): LiveData<Result<Comments>> = liveData {
        emit(Result.Loading)
        // A null id leaves the observer on Loading, and nothing is posted.
        if (meetingId == null) {
            return@liveData
        }
        
        val response = if (isGuestUser) {
            repository.postAttendeeCommentGuest(meetingId, messageType, content)
        } else {
            repository.postAttendeeComment(meetingId, messageType, content)
        }
        emit(response)
    }
}

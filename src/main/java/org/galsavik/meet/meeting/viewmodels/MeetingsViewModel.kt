/*
 * Exposes meeting-related repository calls to the UI as LiveData. Each method wraps one suspend
 * repository call in the liveData builder, so the request runs once the returned LiveData gains an
 * active observer, and the repository's Result becomes its value. The add, dashboard,
 * meeting-detail and room-detail calls emit Result.Loading first so observers can show progress,
 * while the rest emit only the final Result. The only state held is the calendar view state, which
 * lives as long as the ViewModel does.
 */
package org.galsavik.meet.meeting.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import javax.inject.Inject
import org.galsavik.meet.calendar.ui.CalendarViewFragment
import org.galsavik.meet.conference.model.ConferenceHistoryModel
import org.galsavik.meet.meeting.data.repository.MeetingRepository
import org.galsavik.meet.meeting.model.AddToLorlaNia
import org.galsavik.meet.meeting.model.DashboardMeetings
import org.galsavik.meet.meeting.model.DecodeShortUrlRequest
import org.galsavik.meet.meeting.model.MeetingInviteResponse
import org.galsavik.meet.meeting.model.SessionResponse
import org.galsavik.meet.meeting.model.WebinarRequest
import org.galsavik.meet.meeting.model.WebinarResponse
import org.galsavik.meet.network.data.Result
import org.galsavik.meet.schedule.model.DecodeShortUrlResponse
import org.galsavik.meet.schedule.model.MeetingDetails
import org.galsavik.meet.schedule.model.ResponseModel

class MeetingsViewModel @Inject constructor(private val repository: MeetingRepository) :
    ViewModel() {
    /**
     * Held here rather than in the fragment so it outlives fragment recreation; it starts as
     * COLLAPSED via init.
     */
    var currentCalendarState: CalendarViewFragment.STATE

    init {
        currentCalendarState = CalendarViewFragment.STATE.COLLAPSED
    }

    /**
     * Each call builds a new LiveData and repeats the request, so observers of an earlier LiveData
     * receive no new values from it.
     */
    fun addUserToMeeting(addToLorlaNia: AddToLorlaNia): LiveData<Result<ResponseModel>> {
        return liveData {
            emit(Result.Loading)
            emit(repository.addUserToMeeting(addToLorlaNia))
        }
    }

    fun fetchAllTypesOfMeetings(date: String): LiveData<Result<DashboardMeetings>> {
        return liveData {
            emit(Result.Loading)
            emit(repository.getDashboardMeetingsList(date))
        }
    }

    fun fetchMeetingDetails(meetingId: String): LiveData<Result<List<MeetingDetails>>> {
        return liveData {
            emit(Result.Loading)
            emit(repository.getMeetingDetails(meetingId))
        }
    }

    fun fetchRoomDetails(
        decodeShortUrlRequest: DecodeShortUrlRequest,
        isBRPolling: Boolean,
    ): LiveData<Result<DecodeShortUrlResponse>> {
        return liveData {
            emit(Result.Loading)
            emit(repository.getRoomDetailsForLoggedInUser(decodeShortUrlRequest, isBRPolling))
        }
    }

    /**
     * No Loading value is emitted here, so observers receive only the final Result.
     */
    fun getActiveCallRoomDetails(historyId: String): LiveData<Result<ConferenceHistoryModel>> {
        return liveData {
            emit(repository.getActiveCallRoomDetails(historyId))
        }
    }

    fun getSessionsDetails(meetingId: String, isGuestUser: Boolean): LiveData<Result<SessionResponse>> {
        return liveData {
            // Guest users go through a separate repository call, and both branches yield the same
            // SessionResponse type.
            if (isGuestUser) emit(repository.getGuestSessionDetails(meetingId))
            else emit(repository.getSessionDetails(meetingId))
        }
    }

    fun isMeetingWebinar(webinarRequest: WebinarRequest): LiveData<Result<WebinarResponse>> {
        return liveData {
            emit(repository.isMeetingWebinar(webinarRequest))
        }
    }

    fun joinEventWithHashCode(hashCode: String): LiveData<Result<MeetingInviteResponse>> {
        return liveData {
            emit(repository.joinEventWithHashCode(hashCode))
        }
    }

    fun verifyHashCodeOfEvent(hashCode: String): LiveData<Result<MeetingInviteResponse>> {
        return liveData {
            emit(repository.verifyHashCodeOfEvent(hashCode))
        }
    }

    companion object {
        const val TAG = "MeetingsViewModel"
    }
}

/*
 * Exposes webinar schedule lookups as LiveData. Each getter builds a liveData block that first
 * emits Result.Loading and then the Result the repository returns for the meeting and date range.
 * Both calls pass the fixed type string, and only the past query passes the past flag.
 */
package org.galsavik.meet.webinar.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import javax.inject.Inject
import org.galsavik.meet.network.data.Result
import org.galsavik.meet.schedule.model.UpcomingDao
import org.galsavik.meet.webinar.data.repository.WebinarRepository

class UpcomingWebinarViewModel @Inject constructor(private val repository: WebinarRepository) : ViewModel() {

        private val type = "webinar"
        private val past = true



        fun getPastWebinar(meetingId: String, from: String, to: String): LiveData<Result<UpcomingDao>> =
            liveData {
                // Loading goes out before the suspending repository call, so an observer sees it
                // until the real result replaces it.
                emit(Result.Loading)
                emit(
                    repository.getPastWebinar(
                        meetingId,
                        type,
                        past,
                        from,
                        to
                    )
                )
            }

        fun getUpcomingWebinar(meetingId: String, from: String, to: String): LiveData<Result<UpcomingDao>> =
            liveData {
                emit(Result.Loading)
                emit(
                    repository.getUpcomingWebinar(
                        meetingId,
                        type,
                        from,
                        to
                    )
                )
            }

}

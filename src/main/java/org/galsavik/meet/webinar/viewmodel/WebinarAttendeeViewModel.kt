/*
 * Polls the repository for one meeting's attendee list and hands each result to the caller as a
 * flow. attendeePolling builds a producer that loops: it fetches with the current limit and
 * selectedType, sends the result, then waits five seconds. updateSorting changes those two fields,
 * and the loop reads them again on each pass. close only has an effect after attendeePolling has
 * run, because it cancels the context and producer scope that call stored.
 */
package org.galsavik.meet.webinar.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.flowOn

import javax.inject.Inject
import kotlin.coroutines.CoroutineContext

import org.galsavik.meet.network.data.Result
import org.galsavik.meet.webinar.AttendeePoller
import org.galsavik.meet.webinar.data.repository.WebinarRepository
import org.galsavik.meet.webinar.model.AttendeeResponse

class WebinarAttendeeViewModel @Inject constructor(private val repository: WebinarRepository) :
    ViewModel(),
    AttendeePoller {
    val attendeeListLiveData: MutableLiveData<AttendeeResponse> = MutableLiveData()
    val attendeeCountLiveData: MutableLiveData<Int> = MutableLiveData()
    private var limit = 200
    private var dispatcher: CoroutineContext? = null
    @Volatile
    private var pollingChannel: ProducerScope<Result<AttendeeResponse?>?>? = null
    private var isApiPolling = false
    var selectedType = "1"

    /**
     * Maps "atoz" to "1" and "ztoa" to "-1". Any other sortType leaves selectedType as it was, but
     * limit is always replaced. Both changes apply from the next fetch onward.
     */
    fun updateSorting(sortType: String, limit: Int) {
        this.limit = limit
        if (sortType == "atoz") {
            selectedType = "1"
        } else if (sortType == "ztoa") {
            selectedType = "-1"
        }
    }

    override fun attendeePolling(
        type: String,
        meetingId: String?,
        isGuest: Boolean,
        count: Int,
        dispatcher: CoroutineContext,
    ): Flow<Result<AttendeeResponse?>?> {
        this.dispatcher = dispatcher
        // Re-fetches the attendee list every 5 seconds until the channel is closed
        val data = channelFlow {
            // Keeps the producer scope so that close() can cancel it from outside the flow.
            pollingChannel = this
            while (true) {
                if (isClosedForSend) {
                    break
                }
                // Stays null when meetingId is null, so in that case collectors receive null every
                // five seconds.
                var response: Result<AttendeeResponse?>? = null
                meetingId?.let {
                    response = if (isGuest) repository.getGuestAttendeeList(
                        it,
                        0,
                        limit,
                        true,
                        true,
                        selectedType,
                        selectedType
                    ) else {
                        repository.getAttendeeList(
                            it,
                            0,
                            limit,
                            true,
                            true,
                            selectedType,
                            selectedType
                        )
                    }
                }
                this.send(response)
                delay(5000L)
            }
        }
        // Runs the producer on the context passed in, which is the same context that close() later
        // cancels.
        return data.flowOn(this.dispatcher!!)
    }

    override fun close() {
        // Cancels the context handed to attendeePolling and the polling producer, which ends the
        // polling loop; before any polling call this does nothing.
        dispatcher?.let { it.cancel() }
        pollingChannel?.cancel()
    }

    companion object {
        const val TAG = "WebinarAttendeeViewModel"
    }
}

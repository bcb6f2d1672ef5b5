/*
 * Collects an attendee-result flow into the dialog through AttendeeListCollector, suspending until
 * the flow completes or the coroutine is cancelled.
 */
package org.galsavik.meet.participants

import kotlinx.coroutines.flow.cancellable
import kotlinx.coroutines.flow.Flow
import org.galsavik.meet.network.data.Result
import org.galsavik.meet.webinar.model.AttendeeResponse

internal suspend fun ParticipantsDialog.collectAttendeeList(
    attendeeList: Flow<Result<AttendeeResponse?>?>
) {
    // the flow is made cancellable before collecting
    attendeeList.cancellable().collect(
        AttendeeListCollector(this)
    )
}

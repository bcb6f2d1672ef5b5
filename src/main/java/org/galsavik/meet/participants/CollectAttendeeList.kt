package org.galsavik.meet.participants

import bg.d_2
import bg.f_2
import kotlinx.coroutines.flow.Flow
import org.galsavik.meet.network.data.Result
import org.galsavik.meet.webinar.model.AttendeeResponse

/**
 * Suspends until the flow completes, applying each emission to this dialog.
 */
internal suspend fun ParticipantsDialog.collectAttendeeList(
    attendeeList: Flow<Result<AttendeeResponse>?>
) {
    // a flow that is not already a d_2 is wrapped in f_2 before collecting
    ((attendeeList as? d_2<*>) ?: f_2(attendeeList)).collect(
        AttendeeListCollector(this)
    )
}

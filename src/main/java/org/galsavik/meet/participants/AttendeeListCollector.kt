/*
 * Applies each attendee result from a flow to a ParticipantsDialog. It updates the dialog's count
 * and more-to-load flag, rebuilds the attendee list without duplicates, and refreshes the header.
 * It then refreshes either the plain list adapter or the search filter. Non-success results and
 * null data change nothing.
 */
package org.galsavik.meet.participants

import kotlinx.coroutines.flow.FlowCollector
import org.galsavik.meet.common.utilities.Log
import org.galsavik.meet.network.data.Result
import org.galsavik.meet.webinar.model.AttendeeResponse

class AttendeeListCollector(
    private val dialog: ParticipantsDialog
) : FlowCollector<Result<AttendeeResponse?>?> {
    override suspend fun emit(value: Result<AttendeeResponse?>?) {
        if (value is Result.Success) {
            value.data?.let { attendees ->
                dialog.attendeeCount = attendees.attendeesCount ?: 0
                // Cleared on every success, so the list holds only this response's attendees.
                dialog.attendeeList.clear()
                /*
                * Checking more attendees to load
                * */
                if (dialog.offset < (attendees.attendeesCount ?: 0) &&
                    (attendees.attendeesCount ?: 0) > 200
                ) {
                    // Set only when the total is over 200 and above the offset: offset 200 with
                    // count 350 sets it, count 150 does not. It is never set back to false here.
                    dialog.isMoreAttendeesAvailable = true
                }
                if (!attendees.attendeesList.isNullOrEmpty()) {
                    attendees.attendeesList!!.forEach { attendee ->
                        if (!dialog.attendeeList.contains(attendee)) {
                            dialog.attendeeList.add(attendee)
                        }
                    }
                }

                // A zero count swaps in a new empty list even if the response listed attendees.
                if (dialog.attendeeCount == 0) {
                    dialog.attendeeList = ArrayList()
                }

                Log.d("ParticipantsDialog", "attendeeList count " + dialog.attendeeList.size + " ")
                dialog.attendeeHeaderAdapter.updateParticipantCount(dialog.attendeeCount)
                if (dialog.attendeeSearchAdapter == null) {
                    // A copy is submitted, so later edits to attendeeList do not touch the
                    // adapter's list.
                    dialog.attendeeListAdapter?.submitList(dialog.attendeeList.toMutableList())
                } else {
                    dialog.attendeeSearchAdapter?.filter(
                        dialog.attendeeList,
                        dialog.queryAttendee
                    )
                }
            }
        }
    }
}

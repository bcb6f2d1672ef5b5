/*
 * Optionally ends the meeting for all, then leaves and logs out only on Agora-engine rooms.
 */
package com.lorlania.core.main

internal fun JMClient.leaveMeetingEnd(
    isHostEndMeetingForAll: Boolean
) {
    if (isHostEndMeetingForAll) {
        participantController.hostEndMeetingForAll(currentRoom)
    }

    if (currentRoom.mediaEngine == MediaEngine.AGORA.value) {
        participantController.leaveAndLogout()
    }
}

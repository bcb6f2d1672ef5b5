/*
 * Runnable that removes one remote share for a participant. It builds the share's key with
 * ComposeHelpers.concat from the participant uri and a suffix. It then drops that key from
 * remoteShares and usersMap, removes the matching entries from shareUsers and users, and schedules
 * a redraw. Entries that are not present are skipped without error.
 */
package org.galsavik.meet.conference.view.widget.composite

import org.galsavik.meet.conference.model.RemoteShareType
import org.galsavik.meet.conference.model.SdkParticipant

import unnamed.ComposeHelpers

internal class RemoveRemoteWindowShareTask(
    private val participant: SdkParticipant,
    private val shareType: RemoteShareType,
    private val adapter: CompositeAdapter
) : Runnable {
    override fun run() {
        var shareKey: String?

        val screenShareSuffix = "share"

        val whiteBoardShareSuffix = "shareWhiteBoardAudioOnly" // to manage white board audio shares

        shareKey = ComposeHelpers.concat(participant.uri, screenShareSuffix)

        // A whiteboard share replaces the default share key, so each run removes entries under
        // only one of the two keys.
        if (shareType.isWhiteBoardShare) {
            shareKey = ComposeHelpers.concat(
                participant.uri,
                whiteBoardShareSuffix
            ) // white board shares are kept under their own key
        }
        adapter.remoteShares.remove(shareKey)

        adapter.usersMap.remove(shareKey)
        val shareUser =
            adapter.shareUsers.firstOrNull { it.id == shareKey }
        shareUser?.let {
            adapter.shareUsers.remove(
                shareUser
            )
        }
        // also remove the share's tile from the user list
        val user = adapter.users.firstOrNull { it.id == shareKey }
        user?.let {
            adapter.users.remove(
                user
            )
        }
        adapter.scheduleInvalidate()
    }
}

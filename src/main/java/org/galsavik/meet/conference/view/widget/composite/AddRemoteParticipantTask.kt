/*
 * Runnable that registers a remote SdkParticipant as a User in the CompositeAdapter. The User gets
 * the adapter's active, loudest, pinned, raised-hand and reaction subjects. It is added to users,
 * and to usersMap keyed by uri, only when no existing user has the same id, and then a redraw is
 * scheduled.
 */
package org.galsavik.meet.conference.view.widget.composite

import org.galsavik.meet.conference.model.SdkParticipant
import org.galsavik.meet.conference.view.widget.composite.layout.util.addParticipantSizeTile
import org.galsavik.meet.conference.view.widget.composite.model.User

internal class AddRemoteParticipantTask(
    private val sdkParticipant: SdkParticipant,
    private val adapter: CompositeAdapter
) : Runnable {
    override fun run() {
        val user = User(
            id = sdkParticipant.uri,
            name = sdkParticipant.name,
            activeUsers = adapter.activeUsers,
            loudestUser = adapter.loudestUser,
            pinned = adapter.pinnedUsersSubject,
            raisedHands = adapter.raisedHandUsersSubject,
            showJioReactions = adapter.showJioReactionsSubject
        )
        // Keeps the mute state of an earlier entry with the same uri; a participant with no entry
        // starts muted (true).
        user.micMutedState = adapter.usersMap[sdkParticipant.uri]?.micMutedState ?: true

        var userExists = false
        if (adapter.users.isNotEmpty()) {
            for (item in adapter.users) {

                if (item.id == user.id) {
                    userExists = true
                    break
                }
            }
        }
        if (!adapter.users.contains(user) && !userExists) {
            adapter.users.add(user)
            adapter.usersMap[user.id] = user
            // Adds the size tile once, e.g. with a limit of 9 on the tenth user, if square tiles
            // are enabled; maxParticipantsShown stops it being added again.
            if (adapter.users.size > adapter.maxParticipantAllowed && !adapter.maxParticipantsShown && adapter.sharedPreferencesManager.isSquareTileEnabled()) {
               adapter.addParticipantSizeTile()
                adapter.maxParticipantsShown = true
            }
            adapter.scheduleInvalidate()
        }
    }
}

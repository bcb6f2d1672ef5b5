/*
 * Extension helpers on CompositeAdapter pick which users the gallery shows, keep an overflow tile
 * counting hidden participants, and choose page sizes from config. The tile sits in both users and
 * usersMap under one fixed id, and maxParticipantsShown records whether it is in the list.
 */
package org.galsavik.meet.conference.view.widget.composite.layout.util

import org.galsavik.meet.conference.view.widget.composite.CompositeAdapter
import org.galsavik.meet.conference.view.widget.composite.model.User
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager

internal fun CompositeAdapter.getGalleryUsersSubject(loudestUser: User): List<User> {
    // In picture-in-picture only the loudest user is shown; if that user is invalid, the first
    // user is dropped instead.
    return if (pictureInPicture) {
        if (loudestUser.valid) {
            listOf(loudestUser)
        } else {
            users.drop(1).toMutableList()
        }
    } else {
        users.toMutableList()
    }
}

internal fun CompositeAdapter.addParticipantSizeTile() {
    // The count is taken before insertion: with maxParticipantAllowed 9 and 12 users, the tile
    // reads 4 and goes to index 8, the last visible slot.
    val participantSizeTile = User(id = "GallerySizeTileId", name = (users.size - (maxParticipantAllowed - 1)).toString())
    users.add(maxParticipantAllowed - 1, participantSizeTile)
    usersMap[participantSizeTile.id] = participantSizeTile
}

private fun CompositeAdapter.removeParticipantSizeTile() {
    users.removeAll { it.id == "GallerySizeTileId" }
}

internal fun CompositeAdapter.participantSizeTileDynamicUpdate() {
    if (users.size > maxParticipantAllowed && !maxParticipantsShown) {
        addParticipantSizeTile()
        maxParticipantsShown = true
    } else if (users.size > maxParticipantAllowed + 1 && maxParticipantsShown) {
        val participantSizeTile = usersMap["GallerySizeTileId"] ?: User.Null
        if (participantSizeTile.valid) {
            users.remove(participantSizeTile)
            users.add(maxParticipantAllowed - 1, participantSizeTile)
        }
    } else if (users.size <= maxParticipantAllowed + 1 && maxParticipantsShown) {
        removeParticipantSizeTile()
        maxParticipantsShown = false
    }

    val participantSizeTile = usersMap["GallerySizeTileId"] ?: User.Null
    if (participantSizeTile.valid) {
        // The size now includes the tile: 13 entries with max 9 gives 4.
        participantSizeTile.name = (users.size - maxParticipantAllowed).toString()
    }
}

internal fun CompositeAdapter.canShowOnlyUserInCall(): Boolean {
    // if only user in call and not camera sharing, display only user in call
    return superPinUserId.isEmpty() && !isCallEnding && (!enableLocalCamera || !showSelfPreview) && getDisplayOnlyUserInCall()
}

internal fun CompositeAdapter.getPageSize(isSpeaker: Boolean, sharedPreferencesManager: SharedPreferencesManager): Int {
    return if(isSpeaker && sharedPreferencesManager.isSquareTileEnabled) {
        config.speakerPageSize
    }else if(isSpeaker && !sharedPreferencesManager.isSquareTileEnabled){
        config.basicSpeakerPageSize
    } else if (sharedPreferencesManager.isSquareTileEnabled){
        config.galleryPageSize
    }else{
        config.basicGalleryPageSize
    }
}

/*
 * Orders rooms by English-locale lowercased name, so "lab" sorts before "Zeta" even though raw 'Z'
 * (90) precedes 'l' (108).
 */
package org.galsavik.meet.conference.view.fragment

import java.util.Locale
import org.galsavik.meet.contacts.model.VideoConferenceRoomModel

internal object RoomNameComparator: Comparator<VideoConferenceRoomModel> {
    override fun compare(v1: VideoConferenceRoomModel, v2: VideoConferenceRoomModel): Int {
        val v1Name = v1.name.lowercase(Locale.ENGLISH)
        val v2Name = v2.name.lowercase(Locale.ENGLISH)
        return (v1Name).compareTo(v2Name)
    }
}

/*
 * Holds one call participant's ids, render view and mutable status flags, and builds the label
 * shown for that participant.
 */
package org.galsavik.meet.conference.compose.agoravideocall

import com.lorlania.core.mediaEngine.agora.model.RenderView
import java.util.Locale

data class AgoraUserInfo(
    val uid: String,
    val userId: String,
    var name: String = "",
    val videoView: RenderView,
    var isAudioMuted: Boolean = false,
    var isVideoMuted: Boolean = false,
    var isHandRaised: Boolean = false,
    var isPinned: Boolean = false,
    var isActiveSpeaker: Boolean = false,
    var isScreenShared: Boolean = false,
    val isLocalUser: Boolean = false,
    var isHost: Boolean = false,
    var isCoHost: Boolean = false,
    var participantType: String = "speaker"
) {
    fun displayName() =
        name.replaceFirstChar {
            // Only a lowercase first character is title-cased, so "alice" for the local user gives
            // "Alice (You)"; an empty name yields just the suffix or nothing.
            if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
        } + if (isLocalUser) {
            " (You)"
        } else {
            ""
        }
}

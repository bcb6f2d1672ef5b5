/*
 * Describes one call participant and the view that renders them. The status flags sit in the class
 * body, so equals, hashCode and copy ignore them.
 */
package com.lorlania.core.mediaEngine.agora.model

data class RtcParticipant(
    val uid: String = "",
    var rendererView: RenderView,
    val name: String = "",
) {
    var isAudioMuted = false
    var isVideoMuted = false
    var isLoudest = false
    var isHost = false
    var isCoHost = false
    var isRaisedHand = false
    var isSharingScreen = false
    var isRecording = false
}

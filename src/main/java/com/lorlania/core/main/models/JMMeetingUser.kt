/*
 * Participant record whose three constructor strings alone drive the generated equals and
 * hashCode, while role, mute, hand, recording, sharing and render state are mutable body
 * properties.
 */
package com.lorlania.core.main.models

import com.lorlania.core.mediaEngine.agora.model.RenderView

data class JMMeetingUser constructor(
    var uid: String,
    var userId: String,
    var displayName: String,
) {
    /**
     * Body properties are left out of equals, hashCode, toString and copy, so a copied user starts
     * with these defaults again.
     */
    var isHost = false
    var isCoHost = false
    var isSpeaker = false
    var isAudioMuted = false
    var isVideoMuted = false

    var participantType: String = "speaker"
    var isLoudest: Boolean = false
    var isHandRaised: Boolean = false
    var rendererView: RenderView? = null
    var deviceType: String = "Android"
    var isRecording: Boolean = false
    var isSharingScreen: Boolean = false
}

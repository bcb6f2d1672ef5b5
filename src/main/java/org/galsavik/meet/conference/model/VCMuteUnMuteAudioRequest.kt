/*
 * Mute toggle request exposed as public JVM fields; mute defaults to false.
 */
package org.galsavik.meet.conference.model

data class VCMuteUnMuteAudioRequest(@JvmField var roomID: String = "", @JvmField var participantID: String? = null, @JvmField var mute: Boolean? = false, @JvmField var historyId: String? = null)

/*
 * Mirrors the audio mute request field for field, with public JVM fields.
 */
package org.galsavik.meet.conference.model

data class VCMuteUnMuteVideoRequest(@JvmField var roomID: String = "", @JvmField var participantID: String? = null, @JvmField var mute: Boolean? = false, @JvmField var historyId: String? = null)

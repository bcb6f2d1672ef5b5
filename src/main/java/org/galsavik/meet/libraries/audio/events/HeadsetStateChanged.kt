/*
 * Event carrying the external audio device's state and its type.
 */
package org.galsavik.meet.libraries.audio.events

import org.galsavik.meet.libraries.audio.AudioDeviceType

data class HeadsetStateChanged(
    val state: ExternalDeviceState,
    val type: AudioDeviceType
)

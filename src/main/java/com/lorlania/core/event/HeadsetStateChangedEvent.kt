/*
 * Event that reports an external audio device's state together with its device type.
 */
package com.lorlania.core.event

import com.lorlania.core.audio.AudioDeviceType
import com.lorlania.core.audio.ExternalDeviceState

data class HeadsetStateChangedEvent(
    val state: ExternalDeviceState,
    val type: AudioDeviceType
) : Event

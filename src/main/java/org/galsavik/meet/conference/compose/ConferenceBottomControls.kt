package org.galsavik.meet.conference.compose

import org.galsavik.meet.conference.compose.model.ConferenceBottomControlInfo

/** Kotlin forms of the control lists kept in ConferenceBottomControlInfoListKt. */
val conferenceBottomControls: List<ConferenceBottomControlInfo>
    get() = ConferenceBottomControlInfoListKt.getConferenceBottomControls()

val conferenceCallingControls: List<ConferenceBottomControlInfo>
    get() = ConferenceBottomControlInfoListKt.getConferenceCallingControls()

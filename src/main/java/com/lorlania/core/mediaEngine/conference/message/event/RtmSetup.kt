/*
 * A ConferenceMessageShareEvent holding one Boolean, which Java reads through a generated getter.
 */
package com.lorlania.core.mediaEngine.conference.message.event

data class RtmSetup(
    val isRtmSetUp: Boolean
) : ConferenceMessageShareEvent

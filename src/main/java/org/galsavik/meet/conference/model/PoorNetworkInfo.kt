package org.galsavik.meet.conference.model

/** Header and text of the poor-network banner of the participants panel. */
data class PoorNetworkInfo(
    val title: String,
    val message: String
)

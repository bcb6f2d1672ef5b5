/*
 * Pairs a reaction image name with an integer asset value.
 */
package org.galsavik.meet.conference.model

data class JioReactions(
    val imageName: String,
    val lottieImageAsset: Int
)

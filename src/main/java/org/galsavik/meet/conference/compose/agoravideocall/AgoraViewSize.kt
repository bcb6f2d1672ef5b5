/*
 * Carries a tile's width, height and name container size, all zero by default.
 */
package org.galsavik.meet.conference.compose.agoravideocall

data class AgoraViewSize(
    val width: Float = 0F,
    val height: Float = 0F,
    val nameContainerSize: Int = 0,
)

/*
 * Pairs a liked flag with an icon position that defaults to -1.
 */
package org.galsavik.meet.webinar.model

data class LikeStatus(
    val isLiked: Boolean,
    val iconPosition: Int = -1
)

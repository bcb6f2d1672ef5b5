package org.galsavik.meet.rating

import sa.b

/**
 * ReviewViewModel compares totalRating for equality with totalFourStars plus totalFiveStars.
 */
data class ReviewInformation(@b("noOfCalls") val totalCallCount : Int, @b("totalFeedbackRating") val totalRating: Int, @b("4Stars") val totalFourStars : Int,
                                                       @b("5Stars") val totalFiveStars : Int)

/*
 * Review statistics mapped from JSON keys: call count, total feedback rating, and the counts of
 * four-star and five-star ratings.
 */
package org.galsavik.meet.rating

import com.google.gson.annotations.SerializedName

data class ReviewInformation(@SerializedName("noOfCalls") val totalCallCount : Int, @SerializedName("totalFeedbackRating") val totalRating: Int, @SerializedName("4Stars") val totalFourStars : Int,
                                                       @SerializedName("5Stars") val totalFiveStars : Int)

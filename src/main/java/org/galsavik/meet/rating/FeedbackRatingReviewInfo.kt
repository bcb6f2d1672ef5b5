/*
 * Holds the promptPopUp flag read by Gson; defaults to false.
 */
package org.galsavik.meet.rating

import com.google.gson.annotations.SerializedName

data class FeedbackRatingReviewInfo @JvmOverloads constructor(@SerializedName("promptPopUp") val promptPopUp : Boolean = false)

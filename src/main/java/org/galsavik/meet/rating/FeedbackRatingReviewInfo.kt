package org.galsavik.meet.rating

import sa.b

data class FeedbackRatingReviewInfo @JvmOverloads constructor(@b("promptPopUp") val promptPopUp : Boolean = false)

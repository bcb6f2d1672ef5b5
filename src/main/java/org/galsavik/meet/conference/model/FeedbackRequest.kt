/*
 * Feedback payload: a star rating and client, plus optional timestamp, reason map and description.
 */
package org.galsavik.meet.conference.model

data class FeedbackRequest(
    val star: Int,
    val client: String,
    val timestamp: String? = "",
    val reason: HashMap<String, String> = hashMapOf(),
    val description: String? = ""
)

/*
 * Wraps a JSON object's polls array so that Gson yields a list of Poll.
 */
package org.galsavik.meet.webinar.model.polls

import com.google.gson.annotations.SerializedName

data class Polls(
    @SerializedName("polls")
    val polls: List<Poll>,
)

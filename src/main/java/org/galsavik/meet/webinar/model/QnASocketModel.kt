/*
 * Gson maps the JSON fields event and data into this pair; both default to null.
 */
package org.galsavik.meet.webinar.model

import org.galsavik.meet.conference.model.Questions

import com.google.gson.annotations.SerializedName

data class QnASocketModel(
    @field:SerializedName("event") var event: String? = null,
    @field:SerializedName("data") var data: Questions? = null
)

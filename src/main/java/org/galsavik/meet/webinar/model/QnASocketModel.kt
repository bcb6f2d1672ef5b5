package org.galsavik.meet.webinar.model

import org.galsavik.meet.conference.model.Questions

import sa.b

/**
 * Both fields are mutable and default to null, so readers must null-check them.
 */
data class QnASocketModel(
    @field:b("event") var event: String? = null,
    @field:b("data") var data: Questions? = null
)

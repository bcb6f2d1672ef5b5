package org.galsavik.meet.webinar.data.source.remote.dto

import sa.b

/**
 * title and target are both nullable and can be reassigned after construction.
 */
data class WebinarQnARequest(
    @b("title")
    var title: String?,
    @b("target")
    var target: String?
)

package org.galsavik.meet.meeting.model

import sa.b

/**
 * Either field may be null, so check both before use.
 */
data class SocialMediaLinks(
    @field:b("platform")
    var platform: String? = null,

    @field:b("link")
    var link: String? = null
)

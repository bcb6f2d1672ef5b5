package org.galsavik.meet.meeting.model

import sa.b

/**
 * Only socialMediaLinks has no default and cannot be null, so every construction must pass a list,
 * possibly empty.
 */
data class SessionSpeakers(
    @field:b("_id")
    var id: String? = null,

    @field:b("userId")
    var userId: String? = null,

    @field:b("firstName")
    var firstName: String? = null,

    @field:b("lastName")
    var lastName: String? = null,

    @field:b("role")
    var role: String? = null,

    @field:b("jobTitle")
    var jobTitle: String? = null,

    @field:b("department")
    var department: String? = null,

    @field:b("description")
    var description: String? = null,

    @field:b("profileUrl")
    var profileUrl: String? = null,

    @field:b("socialMediaLinks")
    var socialMediaLinks: List<SocialMediaLinks>
)

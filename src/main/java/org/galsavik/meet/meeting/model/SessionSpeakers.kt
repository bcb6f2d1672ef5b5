/*
 * Holds one session speaker as decoded by Gson, with each JSON key mapped onto a mutable field
 * through its SerializedName annotation and a nested list of SocialMediaLinks entries.
 */
package org.galsavik.meet.meeting.model

import com.google.gson.annotations.SerializedName

/**
 * The JSON key "_id" fills id, and every field but socialMediaLinks is nullable with a null
 * default.
 */
data class SessionSpeakers(
    @field:SerializedName("_id")
    var id: String? = null,

    @field:SerializedName("userId")
    var userId: String? = null,

    @field:SerializedName("firstName")
    var firstName: String? = null,

    @field:SerializedName("lastName")
    var lastName: String? = null,

    @field:SerializedName("role")
    var role: String? = null,

    @field:SerializedName("jobTitle")
    var jobTitle: String? = null,

    @field:SerializedName("department")
    var department: String? = null,

    @field:SerializedName("description")
    var description: String? = null,

    @field:SerializedName("profileUrl")
    var profileUrl: String? = null,

    @field:SerializedName("socialMediaLinks")
    var socialMediaLinks: List<SocialMediaLinks>
)

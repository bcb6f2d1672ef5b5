/*
 * Holds one platform and link pair, which SessionSpeakers keeps in its socialMediaLinks list.
 */
package org.galsavik.meet.meeting.model

import com.google.gson.annotations.SerializedName

data class SocialMediaLinks(
    @field:SerializedName("platform")
    var platform: String? = null,

    @field:SerializedName("link")
    var link: String? = null
)

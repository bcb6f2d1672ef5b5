package org.galsavik.meet.profile.data.source.remote.entity

import sa.JsonKey

/**
 * All four flags are required non-null Booleans with no defaults.
 */
data class SchoolData(
    @JsonKey("tnc_authorized")
   val tncAuthorized: Boolean,
    @JsonKey("tnc_privacy")
   val tncPrivacy: Boolean,
    @JsonKey("tnc_purpose")
   val tncPurpose: Boolean,
    @JsonKey("tnc_service")
   val tncService: Boolean
)

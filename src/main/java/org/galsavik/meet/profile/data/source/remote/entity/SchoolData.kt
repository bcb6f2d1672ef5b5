/*
 * A Gson-mapped record of four non-null Boolean flags, each bound to a snake_case JSON key such as
 * tnc_privacy.
 */
package org.galsavik.meet.profile.data.source.remote.entity

import com.google.gson.annotations.SerializedName

data class SchoolData(
    @SerializedName("tnc_authorized")
   val tncAuthorized: Boolean,
    @SerializedName("tnc_privacy")
   val tncPrivacy: Boolean,
    @SerializedName("tnc_purpose")
   val tncPurpose: Boolean,
    @SerializedName("tnc_service")
   val tncService: Boolean
)

/*
 * Carries three nullable strings that Gson reads from matching JSON fields.
 */
package org.galsavik.meet.authentication.model

import com.google.gson.annotations.SerializedName

data class JioCloudKeyResponse(
    @SerializedName("jcId") val jcID: String? = null,
    @SerializedName("jcKey") val jcKey: String? = null,
    @SerializedName("bpUserId") val bpUserId: String? = null
    )

/*
 * Gson-mapped holder for a single optional lorlaniaId, null unless set.
 */
package org.galsavik.meet.conference.model

import com.google.gson.annotations.SerializedName

data class ShareLinkPayLoadModel(
    @SerializedName("lorlaniaId")
    var lorlaniaId: String? = null,

)

/*
 * Gson maps the three JSON keys; because every parameter has a default, absent keys keep false or
 * empty string, while an explicit JSON null gives null.
 */
package org.galsavik.meet.profile.model

import com.google.gson.annotations.SerializedName

data class ProfileUpdateDataModel(
    @SerializedName("picRefreshRequired")
    var picRefreshRequired: Boolean? = false,
    @SerializedName("journalId")
    var journalId: String? = "",
    @SerializedName("isDeleted")
    var isDeleted: Boolean? = false
)

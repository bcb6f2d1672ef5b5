/*
 * Host details parsed by Gson from a response; every field is nullable, defaults to null and stays
 * null when its JSON key is absent, and the id is read from the key _id.
 */
package org.galsavik.meet.whiteboard.model

import androidx.compose.runtime.internal.StabilityInferred

import com.google.gson.annotations.SerializedName

@StabilityInferred(parameters = 0)
data class HostInfo(
    @JvmField
    @SerializedName("_id")
    var _id: String? = null,
    @JvmField
    @SerializedName("name")
    var name: String? = null,
    @JvmField
    @SerializedName("lname")
    var lname: String? = null,
    @JvmField
    @SerializedName("email")
    var email: String? = null,
    @JvmField
    @SerializedName("phoneNo")
    var phoneNo: String? = null
) {
}

/*
 * Holds one vcs entry mapped by Gson from the name, ipaddress, type, tenantId and _id keys; all
 * fields default to empty strings, and it is Serializable.
 */
package org.galsavik.meet.search.models

import androidx.compose.runtime.internal.StabilityInferred
import java.io.Serializable
import com.google.gson.annotations.SerializedName

@StabilityInferred(parameters = 0)
data class Vcs (
    @SerializedName("name")
    var name: String = "",
    @SerializedName("ipaddress")
    var ipaddress: String = "",
    @SerializedName("type")
    var type: String = "",
    @SerializedName("tenantId")
    var tenantId: String = "",
    @SerializedName("_id")
    var _id: String = ""

) : Serializable

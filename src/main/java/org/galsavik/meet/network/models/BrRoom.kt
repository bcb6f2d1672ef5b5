package org.galsavik.meet.network.models

import com.google.gson.annotations.SerializedName

/**
 * Both flags are var, so a room's state can change after creation.
 */
data class BrRoom (
    @SerializedName("isCurrentlyActive")
    var isCurrentlyActive: Boolean = false,
    @SerializedName("isMainRoom")
    var isMainRoom: Boolean = true
){
    // The no-argument constructor starts with both flags off, unlike the parameter defaults
    constructor(): this(false,false)
}

/*
 * Maps the JSON key "userId" onto the property eventName; Gson goes by the annotation, not the
 * property name.
 */
package org.galsavik.meet.fcm.source.dto

import com.google.gson.annotations.SerializedName

data class User(
    @SerializedName("userId") val eventName: String
)

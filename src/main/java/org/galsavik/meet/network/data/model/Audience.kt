/*
 * Holds the audience feature's on/off flag and limit, read from the JSON keys enabled and limit.
 */
package org.galsavik.meet.network.data.model

import com.google.gson.annotations.SerializedName

data class Audience(@SerializedName("enabled") val enabled: Boolean = false,
                    @SerializedName("limit") val limit: Int = 0)

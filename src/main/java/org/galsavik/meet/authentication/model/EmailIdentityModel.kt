/*
 * Gson fills the backend string from the JSON "backend" field, leaving null when absent.
 */
package org.galsavik.meet.authentication.model

import com.google.gson.annotations.SerializedName

data class EmailIdentityModel(
    @SerializedName("backend") val backend: String? = null
)

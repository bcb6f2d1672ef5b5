/*
 * Gson-mapped pair of a format string and a flag saying whether that format is selected.
 */
package org.galsavik.meet.webinar.model

import com.google.gson.annotations.SerializedName

data class QualityFormats(
    @SerializedName("format")
    var format: String,
    @SerializedName("isSelected")
    var isSelected: Boolean
)

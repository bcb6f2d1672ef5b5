/*
 * Gson data model that maps a JSON "fullPath" field to a string.
 */
package org.galsavik.meet.libraries.blur

import com.google.gson.annotations.SerializedName

data class ChangeBackgroundGalleryPathModel(
    @field:SerializedName("fullPath")
    var fullPath: String
)

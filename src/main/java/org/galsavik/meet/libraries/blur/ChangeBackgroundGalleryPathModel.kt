package org.galsavik.meet.libraries.blur

import json.JsonKey

/**
 * The JSON key is fixed as fullPath, so renaming this property keeps the serialized key.
 */
data class ChangeBackgroundGalleryPathModel(
    @field:JsonKey("fullPath")
    var fullPath: String
)

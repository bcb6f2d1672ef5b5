package com.lorlania.core.mediaEngine.agora.model

/**
 * Represents a local camera with an [id], a display [name], and an optional [camera] object.
 */
data class LocalCamera(
    val id: String,
    val name: String? = null,
    val camera: Any? = null
)

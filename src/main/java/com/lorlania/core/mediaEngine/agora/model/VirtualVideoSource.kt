/*
 * Names a video source by id. The source object itself is optional and untyped.
 */
package com.lorlania.core.mediaEngine.agora.model

data class VirtualVideoSource(
    val id: String,
    val name: String? = null,
    val videoSource: Any? = null
)

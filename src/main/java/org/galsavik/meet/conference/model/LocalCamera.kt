/*
 * Describes a local camera by id, with optional name, camera object and view.
 */
package org.galsavik.meet.conference.model

import android.view.View

data class LocalCamera(
    val id: String,
    val name: String? = null,
    val camera: Any? = null,
    val view: View? = null
)

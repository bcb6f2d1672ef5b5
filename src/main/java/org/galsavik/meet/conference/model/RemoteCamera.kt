/*
 * Groups a required id with an optional name, an untyped camera object and an Android View.
 */
package org.galsavik.meet.conference.model

import android.view.View

data class RemoteCamera(
    val id: String,
    val name: String? = null,
    val camera: Any? = null,
    val view: View? = null
)

/*
 * Describes a sound by id, title and an optional audio Uri.
 */
package org.galsavik.meet.settings.model

import android.net.Uri

data class Sound(
    var id: Long = 0L,
    var title: String = "",
    var audioUri: Uri? = null
)

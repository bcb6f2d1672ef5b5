/*
 * One selectable background option: its type, local image path, description, and mutable selection
 * flags.
 */
package org.galsavik.meet.virtualbackgroundimages.data

import org.galsavik.meet.conference.model.VirtualBackgroundType

data class VirtualBackgroundModel(
    val type: VirtualBackgroundType,
    val imagePath: String = "",
    var isSelected: Boolean = false,
    var isUserSelected: Boolean = false,
    val imageDescription: String = ""
)

/*
 * Pairs a virtual background image URL with its description, and toString prints both fields.
 */
package org.galsavik.meet.network.data.model

data class VirtualBackgroundImageDescription(
    val imageURL: String,
    val vbDescription: String
) {
    override fun toString(): String {
        return "VirtualBackgroundImageDescription(imageURL=$imageURL, vbDescription=$vbDescription)"
    }
}

/*
 * Holds one participant's microphone status, with Empty as the all-default instance.
 */
package org.galsavik.meet.conference.view.widget.composite.model

data class MicState(
    val id: String = "",
    val name: String = "",
    val muted: Boolean = false,
) {
    companion object {
        val Empty = MicState()
    }
}

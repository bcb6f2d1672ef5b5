/*
 * No-op callback object: invoking it does nothing, for callers that require a () -> Unit.
 */
package org.galsavik.meet.conference.view.widget.composite.layout.gallery

internal object RoomEmptyViewAction : () -> Unit {
    override fun invoke() {
    }
}

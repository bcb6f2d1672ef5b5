/*
 * Function object that returns the inverse of the given window-share-enabled flag.
 */
package org.galsavik.meet.conference.view.widget.composite

internal object NegatedWindowShareEnabled : (Boolean) ->
        Boolean {
    override fun invoke(enabled: Boolean): Boolean {
        return !enabled
    }
}

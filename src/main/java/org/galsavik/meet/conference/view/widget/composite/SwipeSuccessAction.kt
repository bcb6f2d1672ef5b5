/*
 * Singleton no-argument callback; invoke has an empty body and returns at once.
 */
package org.galsavik.meet.conference.view.widget.composite

internal object SwipeSuccessAction : () -> Unit {
    override fun invoke() {

    }
}

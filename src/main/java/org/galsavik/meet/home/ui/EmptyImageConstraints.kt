/*
 * Pins the empty-state image to the bottom-end corner of its parent.
 */
package org.galsavik.meet.home.ui

import androidx.constraintlayout.compose.ConstrainScope

//EmptyView emptyImage constraints callback
internal object EmptyImageConstraints : (ConstrainScope) -> Unit{
    override fun invoke(constrain: ConstrainScope) {
        // The text and button constraints position themselves against this image's edges.
        constrain.end.linkTo(constrain.parent.end)
        constrain.bottom.linkTo(constrain.parent.bottom)
    }
}

/*
 * Constraint block that anchors an element to the parent's top and start, with its end tied to
 * another reference's start.
 */
package org.galsavik.meet.home.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class EmptyRecentCallsConstrainText(private val emptyImage: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope) {
            top.linkTo(parent.top)
            start.linkTo(parent.start)
            end.linkTo(emptyImage.start)
            // The width stretches across the whole span from parent start to the image's start
            // instead of wrapping content.
            width = Dimension.fillToConstraints
        }
    }
}

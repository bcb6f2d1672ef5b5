/*
 * Constraint block that pins an element to its parent's bottom and end edges, placing it in that
 * corner.
 */
package org.galsavik.meet.home.ui

import androidx.constraintlayout.compose.ConstrainScope

internal object EmptyRecentCallsConstrainImage : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope) {
            bottom.linkTo(parent.bottom)
            end.linkTo(parent.end)
        }
    }
}

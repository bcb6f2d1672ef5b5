/*
 * Builds a constraint set with two references looked up by layout ID and constrains the image
 * first and then the text beside it.
 */
package org.galsavik.meet.home.ui

import androidx.constraintlayout.compose.ConstraintSetScope

internal object EmptyRecentCallsConstraintSet : (ConstraintSetScope) -> Unit {
    override fun invoke(constraintSetScope: ConstraintSetScope) {
        // These IDs must match the layoutId set on the composables, or the constraints attach to
        // nothing.
        val emptyImage = constraintSetScope.createRefFor("emptyImage")
        val emptyText = constraintSetScope.createRefFor("emptyText")
        constraintSetScope.constrain(emptyImage, EmptyRecentCallsConstrainImage)
        constraintSetScope.constrain(emptyText, EmptyRecentCallsConstrainText(emptyImage))
    }
}

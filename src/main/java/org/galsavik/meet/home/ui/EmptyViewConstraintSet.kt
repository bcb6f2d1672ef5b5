/*
 * Builds the empty-view constraint set by creating references for three ids and then constraining
 * each one; the text and button are positioned relative to the image reference.
 */
package org.galsavik.meet.home.ui

import androidx.constraintlayout.compose.ConstraintSetScope

//ConstraintSet callback parameter
internal object EmptyViewConstraintSet : (ConstraintSetScope) -> Unit{
    override fun invoke(constraintSet : ConstraintSetScope) {
        // Each id string must match the layoutId of the composable it positions.
        val emptyText = constraintSet.createRefFor("emptyText")
        val emptyImage = constraintSet.createRefFor("emptyImage")
        val goToMeetingsButton = constraintSet.createRefFor("goToMeetingsButton")
        constraintSet.constrain(emptyText, EmptyTextConstraints(emptyImage))
        constraintSet.constrain(emptyImage, EmptyImageConstraints)
        constraintSet.constrain(goToMeetingsButton, GoToMeetingsButtonConstraints(emptyImage))
    }
}

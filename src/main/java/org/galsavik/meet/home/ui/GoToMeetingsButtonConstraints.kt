/*
 * Places the go-to-meetings button at the parent's top-end corner and ties its bottom edge to the
 * image's top edge.
 */
package org.galsavik.meet.home.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

//EmptyView GoToMeetingsButtonConstraints callback
internal class GoToMeetingsButtonConstraints(private val emptyImage: ConstrainedLayoutReference) : (ConstrainScope) -> Unit{
    override fun invoke(constrain : ConstrainScope){
        constrain.top.linkTo(constrain.parent.top)
        constrain.end.linkTo(constrain.parent.end)
        // With its top linked to the parent's top and its bottom linked to the image's top, the
        // button is centred vertically between the two.
        constrain.bottom.linkTo(emptyImage.top)
    }
}

/*
 * Places the empty-state text at the parent's top-start corner and stretches it sideways up to the
 * image's start edge.
 */
package org.galsavik.meet.home.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

//EmptyView emptyText constraints callback
internal class EmptyTextConstraints(private val emptyImage: ConstrainedLayoutReference) : (ConstrainScope) -> Unit{
    override fun invoke(constrain: ConstrainScope){
        constrain.start.linkTo(constrain.parent.start)
        constrain.top.linkTo(constrain.parent.top)
        // The end edge links to the image's start edge, so the text stops before the image.
        constrain.end.linkTo(emptyImage.start)
        // fillToConstraints makes the width span the start and end links instead of wrapping the
        // content.
        constrain.width = Dimension.fillToConstraints
    }

}

/*
 * Composable tile content that shows the reaction animation for one ReactionType.
 */
package org.galsavik.meet.conference.view.widget.composite.layout.gallery

import androidx.compose.runtime.Composable

import org.galsavik.meet.conference.model.ReactionType
import org.galsavik.meet.conference.model.jioReactionsList
import org.galsavik.meet.conference.view.activity.ShowReactionsInTiles

internal class SelfTileReactionContent(private val reactionType: ReactionType) :
    @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Takes the first entry whose imageName equals the reaction type's name; if none matches,
        // nothing is drawn.
        jioReactionsList.find { reactionType.name == it.imageName }?.let {
            ShowReactionsInTiles(
                it.lottieImageAsset,
                it.imageName
            )
        }
    }
}

/*
 * Composable that finds the first entry in the reactions list whose imageName equals
 * reactionType.name. It renders that entry through ShowReactionsInTiles with its lottie asset and
 * name. If no entry matches, it emits nothing.
 */
package org.galsavik.meet.conference.view.widget.composite.layout.speaker

import androidx.compose.runtime.Composable
import org.galsavik.meet.conference.model.ReactionType
import org.galsavik.meet.conference.model.jioReactionsList
import org.galsavik.meet.conference.view.activity.ShowReactionsInTiles

internal class SpeakerCompositeLayoutShowSelfReaction(
    private val reactionType: ReactionType
) {
    @Composable
    operator fun invoke() {
        jioReactionsList.firstOrNull { it.imageName == reactionType.name }?.let { jioReactions ->
            ShowReactionsInTiles(
                jioReactions.lottieImageAsset,
                jioReactions.imageName
            )
        }
    }

}

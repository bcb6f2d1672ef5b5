/*
 * Renders meeting reactions as looping Lottie animations. It draws a horizontal bar with one
 * clickable animation for each entry of the shared jioReactionsList, and wraps that bar in a
 * rounded surface that passes the tapped reaction to a CompositeAdapter. It also draws a single
 * reaction on a tile when a resource id is given.
 */
package org.galsavik.meet.conference.view.activity

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition

import org.galsavik.meet.conference.model.JioReactions
import org.galsavik.meet.conference.model.jioReactionsList
import org.galsavik.meet.conference.view.widget.composite.CompositeAdapter
import org.galsavik.meet.libraries.compose_core_ui.JioAppShape
import org.galsavik.meet.libraries.compose_core_ui.jioReactionsBackgroundColor

@Composable
fun ShowReactionsBar(onClick: (reactions: JioReactions) -> Unit) {
    LazyRow(
        contentPadding = PaddingValues(4.dp),
        horizontalArrangement = Arrangement.SpaceEvenly
    ) {
        // Items are looked up by index, so the bar keeps the order of jioReactionsList, and each
        // item loads its own composition from its raw resource id.
        items(jioReactionsList.size) { index ->
            val reactions = jioReactionsList[index]
            val lottieImageAsset = reactions.lottieImageAsset
            // Until loading finishes, composition.value is null and the animation draws nothing.
            val composition =
                rememberLottieComposition(LottieCompositionSpec.RawRes(lottieImageAsset))

            // Set the size for the animation
            val animationSize = Modifier.size(40.dp)

            LottieAnimation(
                composition.value,
                contentScale = ContentScale.Fit,
                modifier = animationSize
                    .clickable { onClick(reactions) }
                    .semantics {
                        contentDescription = reactions.imageName
                    },
                speed = 1.0f,
                iterations = LottieConstants.IterateForever
            )

        }
    }
}


@Composable
fun ShowReactionsBottomBarOnTiles(adapter: CompositeAdapter) {
    Surface(
        modifier = Modifier
            .wrapContentWidth()
            .wrapContentHeight()
            .padding(5.dp),
        shape = JioAppShape().extraLargeRoundedCornerShape,
        color = jioReactionsBackgroundColor
    ) {
        // Each tap is forwarded to the adapter straight away; the bar keeps no selection state of
        // its own.
        ShowReactionsBar(onClick = {
            adapter.setSelectedReaction(it)
        })
    }
}


/**
 * With a null reactionImage nothing is composed, so the tile shows no reaction; reactionName is
 * used only as the accessibility label.
 */
@Composable
fun ShowReactionsInTiles(reactionImage: Int?, reactionName: String?) {
    // Check if reactionImage is not null
    reactionImage?.let { nonNullReactionImage ->
        Surface(
            modifier = Modifier.padding(4.dp), color = Color.Transparent
        ) {
            val composition =
                rememberLottieComposition(LottieCompositionSpec.RawRes(nonNullReactionImage))

            // Set the size for the animation
            val animationSize = Modifier.size(50.dp)

            LottieAnimation(
                composition.value,
                modifier = animationSize.semantics {
                    // A null name gives an empty description rather than no description.
                    contentDescription = reactionName ?: ""
                },
                iterations = LottieConstants.IterateForever
            )
        }
    }
}

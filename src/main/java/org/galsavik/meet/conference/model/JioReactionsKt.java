/*
 * Holds one fixed list of reaction entries, each pairing a reaction name with the raw Android
 * resource id of its asset.
 */
package org.galsavik.meet.conference.model;

import com.galsavik.meet.lite.R;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import kotlin.collections.CollectionsKt;

public final class JioReactionsKt {

    /**
     * Each name is spelled as a ReactionType constant, covering all but None and in that enum's
     * order; changing one side without the other breaks the match.
     */
    @NotNull
    private static final List<JioReactions> jioReactionsList = CollectionsKt.listOf(new JioReactions[]{new JioReactions("ThumbsUp", R.raw.thumbs_up), new JioReactions("Clap", R.raw.clap), new JioReactions("Heart", R.raw.heart), new JioReactions("Celebration", R.raw.celebration), new JioReactions("Smile", R.raw.smile), new JioReactions("HeartEyes", R.raw.heart_eyes), new JioReactions("HighFive", R.raw.high_five), new JioReactions("Sad", R.raw.sad)});

    @NotNull
    public static final List<JioReactions> getJioReactionsList() {
        return jioReactionsList;
    }
}

/*
 * Holds the settings that ReactionViewGroup reads when it sizes, places and paints the bar of
 * reactions.
 */
package org.galsavik.meet.webinar.reactions;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Settings of a ReactionPopup, made by ReactionsConfigBuilder.build(). Sizes and margins are in
 * pixels.
 */
public final class ReactionsConfig {
	/**
	 * Stored as passed. build() hands over a fresh copy, so later builder calls leave it
	 * unchanged.
	 */
	private final List<Reaction> reactions;
	/**
	 * The base edge length of each reaction; the hovered one grows by half of it.
	 */
	private final int reactionSize;
	private final int horizontalMargin;
	private final int verticalMargin;
	/**
	 * Colour as an int, used for the bar's background paint.
	 */
	private final int popupColor;
	/**
	 * Decides where placeDialog() puts the bar horizontally.
	 */
	private final PopupGravity popupGravity;

	public ReactionsConfig(@NotNull List<Reaction> reactions, int reactionSize, int horizontalMargin,
			int verticalMargin, int popupColor, @NotNull PopupGravity popupGravity) {
		this.reactions = reactions;
		this.reactionSize = reactionSize;
		this.horizontalMargin = horizontalMargin;
		this.verticalMargin = verticalMargin;
		this.popupColor = popupColor;
		this.popupGravity = popupGravity;
	}

	@NotNull
	public final List<Reaction> getReactions() {
		return this.reactions;
	}

	public final int getReactionSize() {
		return this.reactionSize;
	}

	public final int getHorizontalMargin() {
		return this.horizontalMargin;
	}

	public final int getVerticalMargin() {
		return this.verticalMargin;
	}

	public final int getPopupColor() {
		return this.popupColor;
	}

	@NotNull
	public final PopupGravity getPopupGravity() {
		return this.popupGravity;
	}
}

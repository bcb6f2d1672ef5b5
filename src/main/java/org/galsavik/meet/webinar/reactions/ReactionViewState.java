package org.galsavik.meet.webinar.reactions;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;

/**
 * States of the ReactionViewGroup's background while the popup opens.
 */
public final class ReactionViewState {
	private ReactionViewState() {
	}

	/**
	 * The background grows from the first to the second value of each pair: its height and the
	 * y of its top edge, in pixels.
	 */
	public static final class Boundary {
		private final Pair<Integer, Integer> height;
		private final Pair<Integer, Integer> y;

		public Boundary(@NotNull Pair<Integer, Integer> height, @NotNull Pair<Integer, Integer> y) {
			this.height = height;
			this.y = y;
		}

		@NotNull
		public final Pair<Integer, Integer> getHeight() {
			return this.height;
		}

		@NotNull
		public final Pair<Integer, Integer> getY() {
			return this.y;
		}
	}
}

/*
 * Collects reactions, sizes, colour and gravity through chained with* calls and turns them into a
 * ReactionsConfig. The default sizes are scaled from dp by the display density, and build()
 * refuses an empty reaction list.
 */
package org.galsavik.meet.webinar.reactions;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Builder of the reactions popup settings. Reactions are given as drawable resource ids, in the
 * order the popup reports their positions.
 */
public final class ReactionsConfigBuilder {
	private final Context context;
	private final List<Reaction> reactions = new ArrayList<>();
	private int reactionSize;
	private int horizontalMargin;
	private int verticalMargin;
	private int popupColor = Color.WHITE;
	private PopupGravity popupGravity = PopupGravity.DEFAULT;

	public ReactionsConfigBuilder(@NotNull Context context) {
		this.context = context;
		float density = context.getResources().getDisplayMetrics().density;
		// The defaults are 36 dp and 8 dp, rounded to pixels; at density 2.5 that gives 90 and 20.
		// The vertical margin starts equal to the horizontal one, but a later
		// withHorizontalMargin() does not change it.
		this.reactionSize = Math.round(36 * density);
		this.horizontalMargin = Math.round(8 * density);
		this.verticalMargin = this.horizontalMargin;
	}

	@NotNull
	public final ReactionsConfigBuilder withReactions(@NotNull int[] reactionIds) {
		// Each call replaces the earlier list instead of adding to it.
		this.reactions.clear();
		for (int id : reactionIds) {
			Drawable drawable = ContextCompat.getDrawable(this.context, id);
			// Ids whose drawable comes back null are skipped, which shifts positions: for ids a,
			// b, c with b missing, a is 0 and c is 1.
			if (drawable != null) {
				this.reactions.add(new Reaction(drawable, ImageView.ScaleType.FIT_CENTER));
			}
		}
		return this;
	}

	@NotNull
	public final ReactionsConfigBuilder withReactionSize(int size) {
		// Taken as pixels as given, with no density scaling.
		this.reactionSize = size;
		return this;
	}

	@NotNull
	public final ReactionsConfigBuilder withPopupColor(int color) {
		this.popupColor = color;
		return this;
	}

	@NotNull
	public final ReactionsConfigBuilder withPopupGravity(@NotNull PopupGravity gravity) {
		this.popupGravity = gravity;
		return this;
	}

	@NotNull
	public final ReactionsConfigBuilder withHorizontalMargin(int margin) {
		this.horizontalMargin = margin;
		return this;
	}

	@NotNull
	public final ReactionsConfigBuilder withVerticalMargin(int margin) {
		this.verticalMargin = margin;
		return this;
	}

	@NotNull
	public final ReactionsConfig build() {
		// A build with no reactions throws, including one where every drawable was skipped.
		if (this.reactions.isEmpty()) {
			throw new IllegalArgumentException("Empty reactions");
		}
		// The copy keeps the config apart from any later changes to this builder.
		return new ReactionsConfig(new ArrayList<>(this.reactions), this.reactionSize, this.horizontalMargin,
				this.verticalMargin, this.popupColor, this.popupGravity);
	}
}

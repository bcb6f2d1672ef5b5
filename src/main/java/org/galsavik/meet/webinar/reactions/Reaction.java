package org.galsavik.meet.webinar.reactions;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import org.jetbrains.annotations.NotNull;

/**
 * One entry of the reactions popup: the icon shown and how it is scaled in its ReactionView.
 */
public final class Reaction {
	private final Drawable image;
	private final ImageView.ScaleType scaleType;

	public Reaction(@NotNull Drawable image, @NotNull ImageView.ScaleType scaleType) {
		this.image = image;
		this.scaleType = scaleType;
	}

	@NotNull
	public final Drawable getImage() {
		return this.image;
	}

	@NotNull
	public final ImageView.ScaleType getScaleType() {
		return this.scaleType;
	}
}

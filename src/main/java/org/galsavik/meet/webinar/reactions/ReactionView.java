/*
 * An image view that shows one Reaction's drawable with that reaction's scale type, and keeps its
 * on-screen position in a cached Point. getLocation fills the Point lazily. onLayout zeroes it so
 * that the next read measures the position again after a layout pass.
 */
package org.galsavik.meet.webinar.reactions;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Point;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 0)
@SuppressLint("ViewConstructor")
public final class ReactionView extends AppCompatImageView {
	public static final int $stable = 8;
	private final Reaction reaction;
	private final Point location;

	public ReactionView(@NotNull Context context, @NotNull Reaction reaction) {
		super(context);
		Intrinsics.checkNotNullParameter(context, "context");
		Intrinsics.checkNotNullParameter(reaction, "reaction");
		this.reaction = reaction;
		this.location = new Point();
		this.setScaleType(reaction.getScaleType());
		this.setImageDrawable(reaction.getImage());
	}

	@NotNull
	public final Point getLocation() {
		// A zero in either coordinate counts as not yet measured, so a view at x 0 or y 0 asks for
		// its screen location on every call.
		if (this.location.x == 0 || this.location.y == 0) {
			int[] screenLocation = new int[2];
			this.getLocationOnScreen(screenLocation);
			this.location.set(screenLocation[0], screenLocation[1]);
		}

		return this.location;
	}

	@Override
	@SuppressLint({"DrawAllocation"})
	public void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		// Zeroing the cached Point marks it stale, so the next getLocation call reads the screen
		// position again, because layout may have moved the view.
		this.getLocation().set(0, 0);
	}

	@NotNull
	public final Reaction getReaction() {
		return this.reaction;
	}
}

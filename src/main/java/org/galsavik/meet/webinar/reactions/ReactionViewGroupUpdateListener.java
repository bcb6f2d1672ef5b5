/*
 * A single animator update listener class that serves two kinds of animation on a
 * ReactionViewGroup. The constructor used sets kind, and on each frame the payload is passed to
 * either the group's static boundary update method or its children update method.
 */
package org.galsavik.meet.webinar.reactions;

import android.animation.ValueAnimator;

import java.util.ArrayList;
import java.util.List;

public final class ReactionViewGroupUpdateListener implements ValueAnimator.AnimatorUpdateListener {
	// 0: payload is a boundary, 1: payload is a list of views
	public final int kind;
	public final ReactionViewGroup group;
	public final Object payload;

	public ReactionViewGroupUpdateListener(final ReactionViewState.Boundary boundary, final ReactionViewGroup element) {
		this.kind = 0;
		this.payload = boundary;
		this.group = element;
	}

	public ReactionViewGroupUpdateListener(final ReactionViewGroup element, final ArrayList list) {
		this.kind = 1;
		this.group = element;
		this.payload = list;
	}

	@Override
	public final void onAnimationUpdate(final ValueAnimator valueAnimator) {
		final int kind = this.kind;
		final ReactionViewGroup group = this.group;
		final Object payload = this.payload;
		// Kind 0 casts the payload to a Boundary. Any other kind, which the list constructor sets
		// to 1, casts the payload to a List of child views.
		switch (kind) {
			default: {
				ReactionViewGroup.onChildrenAnimationUpdate(group, (List) payload, valueAnimator);
				return;
			}
			case 0: {
				ReactionViewGroup.onBoundaryAnimationUpdate((ReactionViewState.Boundary) payload, group, valueAnimator);
				return;
			}
		}
	}
}

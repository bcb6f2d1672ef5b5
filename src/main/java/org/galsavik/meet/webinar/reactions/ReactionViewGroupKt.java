/*
 * Static helpers for reaction layouts. They loop over a ViewGroup's children, interpolate linearly
 * between two ints by an animation fraction, and treat layout params as a square size.
 */
package org.galsavik.meet.webinar.reactions;

import android.view.View;
import android.view.ViewGroup;

import kotlin.Pair;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ReactionViewGroupKt {
	private static final void forEach(ViewGroup $this$forEach, Function1 action) {
		int i = 0;

		for (int childCount = $this$forEach.getChildCount(); i < childCount; ++i) {
			View child = $this$forEach.getChildAt(i);
			Intrinsics.checkNotNullExpressionValue(child, "getChildAt(...)");
			action.invoke(child);
		}

	}

	private static final int progressMove(int $this$progressMove, int other, float progress) {
		// Moves from the receiver toward other by progress and truncates toward zero; from 10 to
		// 50 at 0.5 this gives 10 + (int)(40 * 0.5) = 30.
		return $this$progressMove + (int) ((float) (other - $this$progressMove) * progress);
	}

	static final int getSize(ViewGroup.LayoutParams $this$size) {
		return $this$size.width;
	}

	static final void setSize(ViewGroup.LayoutParams $this$size, int value) {
		// Width and height always get the same value, which is why getSize can read the width
		// alone.
		$this$size.width = value;
		$this$size.height = value;
	}

	static final int progressMove(Pair $this$progressMove, float progress) {
		return progressMove(((Number) $this$progressMove.getFirst()).intValue(), ((Number) $this$progressMove.getSecond()).intValue(), progress);
	}
}

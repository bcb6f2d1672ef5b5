/*
 * A Scroller whose animations run for the requested duration multiplied by an adjustable factor.
 * The factor starts at 1.0, so timing matches the plain Scroller until setScrollDurationFactor is
 * called.
 */
package org.galsavik.meet.util;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 0)
public final class CustomDurationScroller extends Scroller {

    public static final int $stable = 8;

    private double scrollFactor;

    public CustomDurationScroller(@Nullable Context context, @Nullable Interpolator interpolator) {
        super(context, interpolator);
        this.scrollFactor = 1.0;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // The product is truncated to int: a 250 ms scroll with factor 2.5 runs 625 ms, and a
        // factor of 0 gives a duration of 0.
        super.startScroll(startX, startY, dx, dy, (int) (duration * scrollFactor));
    }

    public final void setScrollDurationFactor(double scrollFactor) {
        this.scrollFactor = scrollFactor;
    }
}

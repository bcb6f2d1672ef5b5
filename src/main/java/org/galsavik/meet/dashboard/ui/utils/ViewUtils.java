/*
 * Animates an expandable section and its arrow indicator. toggleLayout is the entry point: it
 * rotates the arrow, then expands or collapses the section by changing its layout height frame by
 * frame. Both height animations last about one millisecond per density-independent pixel of
 * height. Each one shows or hides the view at the matching end.
 */
package org.galsavik.meet.dashboard.ui.utils;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.LinearLayout;

import androidx.compose.runtime.internal.StabilityInferred;

import com.galsavik.meet.lite.R;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.galsavik.meet.common.extensions.Extensions;

@StabilityInferred(parameters = 1)
public final class ViewUtils {
    public static final int $stable = 0;
    @NotNull
    public static final ViewUtils INSTANCE = new ViewUtils();

    private ViewUtils() {
    }

    private final void collapse(View view) {
        // The height the view had when collapse started. Each frame shrinks the view linearly from
        // this value toward zero.
        final int initialHeight = view.getMeasuredHeight();
        Animation a = new Animation() {

            @Override
            public void applyTransformation(float interpolatedTime, @Nullable Transformation t) {
                // On the final frame the view is hidden instead of being set to zero height, and
                // the layout height it was last given is left as is.
                if (interpolatedTime == 1) {
                    Extensions.gone(view);
                } else {
                    view.getLayoutParams().height = initialHeight - (int) (initialHeight * interpolatedTime);
                    view.requestLayout();
                }
            }
        };
        // Duration in ms equals the height in dp: 300 px at density 2.0 gives 150 ms, and a view
        // measured at 0 px gets zero duration.
        a.setDuration((long) (initialHeight / view.getContext().getResources().getDisplayMetrics().density));
        view.startAnimation(a);
    }

    private final Animation expandAction(View view) {
        // Measures the natural height at the parent's current width, with unbounded height. The
        // view must already have a parent View, or the cast and getWidth fail.
        view.measure(View.MeasureSpec.makeMeasureSpec(((View) view.getParent()).getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        final int targetHeight = view.getMeasuredHeight();

        // Height is set to 0 before the view is made visible, so it grows from nothing instead of
        // showing at full size for a frame.
        view.getLayoutParams().height = 0;
        Extensions.visible(view);
        Animation a = new Animation() {
            @Override
            public void applyTransformation(float interpolatedTime, @Nullable Transformation t) {
                // Earlier frames scale the measured height: half way through a 200 px target gives
                // 100 px. The last frame switches to WRAP_CONTENT instead of the measured pixel
                // height, so the section can resize if its content changes later.
                view.getLayoutParams().height = interpolatedTime == 1
                        ? LinearLayout.LayoutParams.WRAP_CONTENT
                        : (int) (targetHeight * interpolatedTime);
                view.requestLayout();
            }
        };

        a.setDuration((long) (targetHeight / view.getContext().getResources().getDisplayMetrics().density));
        view.startAnimation(a);
        return a;
    }

    /**
     * Returns isExpand unchanged, so callers can store it as the new expanded state.
     */
    public final boolean toggleLayout(boolean isExpand, @NotNull View arrowView, @NotNull View layoutExpand) {
        Intrinsics.checkNotNullParameter(arrowView, "arrowView");
        Intrinsics.checkNotNullParameter(layoutExpand, "layoutExpand");
        toggleArrow(arrowView,isExpand);
        if (isExpand) {
            expand(layoutExpand);
        } else {
            collapse(layoutExpand);
        }
        return isExpand;
    }

    /**
     * When expanding, the arrow turns to 180 degrees over 100 ms and is announced as a collapse
     * control; when collapsing, it turns back to 0. Rotation is absolute, so repeated calls with
     * the same flag leave the arrow where it is.
     */
    public final boolean toggleArrow(@NotNull View view, boolean isExpand) {
        Intrinsics.checkNotNullParameter(view, "view");
        if(isExpand) {
            view.animate().setDuration(100).rotation(180);
            view.setContentDescription(view.getContext().getString(R.string.collapse_arrow));
            return true;
        } else {
            view.animate().setDuration(100).rotation(0);
            view.setContentDescription(view.getContext().getString(R.string.expand_arrow));
            return false;
        }
    }

    /**
     * Expands without touching the arrow. The animation comes from expandAction, which first
     * measures the view and makes it visible.
     */
    public final void expand(@NotNull View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        Animation animation = expandAction(view);
        view.startAnimation(animation);
    }
}

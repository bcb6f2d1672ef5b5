package org.galsavik.meet.common.util;

import android.content.Context;
import android.view.View;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;
import org.galsavik.meet.common.extensions.ViewActionRunnable;

@StabilityInferred(parameters = 1)
public final class ViewUtility {
    public static final int $stable = 0;
    private static final long DELAY_VISIBLE_GONE = 3000;
    @NotNull
    public static final ViewUtility INSTANCE = new ViewUtility();

    private ViewUtility() {
    }

    /**
     * Scales by densityDpi/160 and truncates. For example, 420 dpi and 10 dp give 2.625 × 10 =
     * 26.25, returned as 26.
     */
    public final int convertDpToPixel(float dp, @NotNull Context context) {
        return (int) (((float) context.getResources().getDisplayMetrics().densityDpi / 160) * dp);
    }

    public final void postViewVisibleGone(@NotNull View view) {
        // The view becomes GONE after DELAY_VISIBLE_GONE (3000 ms). Repeated calls queue extra
        // hides; earlier ones are never cancelled.
        view.setVisibility(View.VISIBLE);
        view.postDelayed(new ViewActionRunnable(view, 3), DELAY_VISIBLE_GONE);
    }

    // Invoked by the delayed runnable to hide the view again.
    public static void hideView(View view) {
        postViewVisibleGone$lambda$0(view);
    }

    private static final void postViewVisibleGone$lambda$0(View view) {
        view.setVisibility(View.GONE);
    }
}

package org.galsavik.meet.util;

import android.content.Context;
import android.util.TypedValue;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 1)
public final class DimensionUtil {

    public static final int $stable = 0;

    @NotNull
    public static final DimensionUtil INSTANCE = new DimensionUtil();

    private DimensionUtil() {
    }


    /**
     * Convert dp value to pixels.
     *
     * @param context Context
     * @param value   dp value
     * @return px
     */
    public final int dp2Px(@NotNull Context context, float value){
        Intrinsics.checkNotNullParameter(context, "context");
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to nearest for positive values: 10 dp at density 2.75
        // is 27.5, giving 28.
        return (int) (value * scale + 0.5f);
    }

    /**
     * Convert point value to pixels.
     *
     * @param context Context
     * @param value   point value
     * @return px
     */
    public final float pt2Px(@NotNull Context context, int value){
        Intrinsics.checkNotNullParameter(context, "context");
        final float scale = context.getResources().getDisplayMetrics().xdpi;
        return (value * scale / 72);
    }
    public final int toDp(@NotNull Context context, int value) {
        Intrinsics.checkNotNullParameter(context, "context");
        // The cast truncates, so the same input can come out a pixel lower than dp2Px: 10 at
        // density 2.75 gives 27.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) value, context.getResources().getDisplayMetrics());
    }


}

package org.galsavik.meet.libraries.compose_core_ui;

import androidx.compose.foundation.shape.CutCornerShapeKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.Shapes;
import androidx.compose.ui.unit.Dp;

import org.jetbrains.annotations.NotNull;

public final class ShapeKt {
    @NotNull
    private static final Shapes JioAppShapes;

    static {
        // Every corner of every shape uses this one 4 dp size.
        float f = 4;
        // 17 = 1 + 16 flags the first and fifth arguments, passed as null, to take their default
        // shapes.
        JioAppShapes = new Shapes(null, CutCornerShapeKt.CutCornerShape_a9UjIt4(Dp.constructor_impl(f), Dp.constructor_impl(f), Dp.constructor_impl(f), Dp.constructor_impl(f)), CutCornerShapeKt.CutCornerShape_0680j_4(Dp.constructor_impl(f)), RoundedCornerShapeKt.RoundedCornerShape_0680j_4(Dp.constructor_impl(f)), null, 17, null);
    }

    @NotNull
    public static final Shapes getJioAppShapes() {
        return JioAppShapes;
    }
}

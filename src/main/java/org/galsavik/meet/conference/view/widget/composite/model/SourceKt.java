/*
 * Helpers for Source values. orEmpty substitutes the Source.Companion null object for a null
 * Source, and toString gives each SourceState its constant name.
 */
package org.galsavik.meet.conference.view.widget.composite.model;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SourceKt {
    @NotNull
    public static final Source orEmpty(@Nullable Source source) {
        return source == null ? Source.Companion.getNull() : source;
    }

    @NotNull
    public static final String toString(@NotNull SourceState sourceState) {
        Intrinsics.checkNotNullParameter(sourceState, "<this>");
        // The three cases cover every current constant. The default throws
        // NoWhenBranchMatchedException, which can only happen once SourceState gains a constant
        // that is not listed here.
        switch (sourceState) {
            case OFF:
                return "OFF";
            case ON:
                return "ON";
            case Limited:
                return "Limited";
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    @NotNull
    private static final String TAG = "Source";
}

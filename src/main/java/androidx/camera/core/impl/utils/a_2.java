/*
 * Static helpers that bundle short repeated call sequences: Compose composer group bookkeeping,
 * hash steps, layout measuring, inspector property setting and string building. None of them keeps
 * state. The Composer helpers close or open groups in a fixed order, so the caller must balance
 * them against its own starts and ends, because the composer requires ends to match starts in
 * reverse order.
 */
package androidx.camera.core.impl.utils;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.platform.InspectorInfo;
import androidx.compose.ui.platform.ValueElementSequence;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.IntOffset;
import androidx.compose.ui.unit.IntOffsetKt;

import callbacks.ComposeCallback;

import kotlin.jvm.internal.Intrinsics;
import dagger.internal.Preconditions;

import app.coroutines.ContextHolder;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public abstract class a_2 {
    public static boolean A(int changed, Function2 content, Composer composer) {
        // Runs the content with the change flags boxed, then returns whether composition tracing
        // is active.
        content.invoke(composer, Integer.valueOf(changed));
        return ComposerKt.isTraceInProgress();
    }

    public static boolean B(Composer composer) {
        // Closes two replaceable groups, a node, then two more groups; the caller must have opened
        // them in the reverse order, or the composer's group stack is left unbalanced.
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        composer.endNode();
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        return ComposerKt.isTraceInProgress();
    }

    public static int C(float dp, int hash, int multiplier) {
        // One hash step: if the Dp hash is 5, hash is 2 and multiplier is 31, the result is (5 +
        // 2) * 31 = 217; int overflow wraps silently.
        return (Dp.hashCode_impl(dp) + hash) * multiplier;
    }

    public static boolean D(int changed, Function2 content, Composer composer) {
        // Like A, but after the content runs it closes a group, a node and two groups before
        // reading the trace flag.
        content.invoke(composer, Integer.valueOf(changed));
        composer.endReplaceableGroup();
        composer.endNode();
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        return ComposerKt.isTraceInProgress();
    }

    public static float a(float value, float scale, float offset, float factor) {
        // Example: value 2, scale 3, offset 1 and factor 4 give (2 * 3 + 1) * 4 = 28.
        return (value * scale + offset) * factor;
    }

    public static int b(float value, int hash, int multiplier) {
        // Uses the raw float bits, so 0.0f and -0.0f hash differently, while floatToIntBits folds
        // every NaN to one bit pattern.
        return (Float.floatToIntBits(value) + hash) * multiplier;
    }

    public static int c(Measurable measurable, long constraints, ArrayList placeables, int count, int increment) {
        // Appends the measured placeable and returns the advanced count; for example, count 3 with
        // increment 1 gives 4.
        placeables.add(measurable.measure_BRTryo0(constraints));
        return count + increment;
    }

    public static long d(long offset, int deltaY, int x) {
        // Keeps only the y of offset, shifted by deltaY, and replaces x; offset y 10, deltaY 5 and
        // x 7 give IntOffset(7, 15).
        return IntOffsetKt.IntOffset(x, IntOffset.getY_impl(offset) + deltaY);
    }

    public static CompositionScopedCoroutineScopeCanceller e(ContextHolder scope, Composer composer) {
        CompositionScopedCoroutineScopeCanceller canceller = new CompositionScopedCoroutineScopeCanceller(scope);
        // Storing the canceller as the remembered value for the current slot makes the same
        // instance come back on recomposition.
        composer.updateRememberedValue(canceller);
        return canceller;
    }

    public static ValueElementSequence f(float dp, ValueElementSequence properties, String name, InspectorInfo info) {
        // Sets the property on the sequence passed in, then returns info's own properties, which
        // need not be that same sequence.
        properties.set(name, Dp.box_impl(dp));
        return info.getProperties();
    }

    public static ValueElementSequence g(boolean value, ValueElementSequence properties, String name, InspectorInfo info) {
        // Same as f, with the boolean boxed before it is set.
        properties.set(name, Boolean.valueOf(value));
        return info.getProperties();
    }

    public static Object h(Composer composer, int outerKey, int innerKey) {
        // Opens two nested groups before reading, so the caller must later close both; the result
        // is whatever the composer remembers at that slot.
        composer.startReplaceableGroup(outerKey);
        composer.startReplaceableGroup(innerKey);
        return composer.rememberedValue();
    }

    public static String i(String prefix, int value, char suffix) {
        // Example: prefix "w=", value 3 and suffix ')' give "w=3)".
        return new StringBuilder(prefix).append(value).append(suffix).toString();
    }

    public static String j(String prefix, int first, String separator, int second, char suffix) {
        // Example: "(", 1, ",", 2 and ')' give "(1,2)".
        return new StringBuilder(prefix).append(first).append(separator).append(second).append(suffix).toString();
    }

    public static String k(String prefix, int first, String separator, int second, String suffix) {
        // Same as j, but the suffix is a String instead of a char.
        return new StringBuilder(prefix).append(first).append(separator).append(second).append(suffix).toString();
    }

    public static String l(String prefix, Object value) {
        return new StringBuilder(prefix).append(value).toString();
    }

    public static String m(String first, String second, String third) {
        return first + second + third;
    }

    public static String n(StringBuilder builder, char suffix, String expression) {
        // Finishes the builder with suffix, then null-checks the result using expression as the
        // message text.
        builder.append(suffix);
        String text = builder.toString();
        Intrinsics.checkNotNullExpressionValue(text, expression);
        return text;
    }

    public static String o(StringBuilder builder, float value, char suffix) {
        // This helper and the next three extend the caller's builder in place and also return its
        // full contents.
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static String p(StringBuilder builder, int value, char suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static String q(StringBuilder builder, String value, char suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static String r(StringBuilder builder, boolean value, char suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static StringBuilder s(CharSequence first, String firstName, CharSequence second, String secondName, CharSequence start) {
        // Null-checks both sequences, naming each in any failure, but only start goes into the new
        // builder.
        Intrinsics.checkNotNullParameter(first, firstName);
        Intrinsics.checkNotNullParameter(second, secondName);
        return new StringBuilder().append(start);
    }

    public static StringBuilder t(CharSequence text, String textName, Function1 function, String functionName, CharSequence start) {
        // Same checks as s, for a text and a one-argument function.
        Intrinsics.checkNotNullParameter(text, textName);
        Intrinsics.checkNotNullParameter(function, functionName);
        return new StringBuilder().append(start);
    }

    public static StringBuilder u(CharSequence text, String textName, Function2 function, String functionName, CharSequence start) {
        Intrinsics.checkNotNullParameter(text, textName);
        Intrinsics.checkNotNullParameter(function, functionName);
        return new StringBuilder().append(start);
    }

    public static StringBuilder v(String prefix, int first, String separator, int second, String suffix) {
        // Like k, but returns the builder so the caller can keep appending.
        return new StringBuilder(prefix).append(first).append(separator).append(second).append(suffix);
    }

    public static void w(float dp, StringBuilder builder, String suffix) {
        builder.append((Object) Dp.toString_impl(dp));
        builder.append(suffix);
    }

    public static void x(int first, int second, Function1 function) {
        // Passes the boxed sum to the function; int overflow wraps.
        function.invoke(Integer.valueOf(first + second));
    }

    public static void y(long color, StringBuilder builder, String suffix) {
        builder.append((Object) Color.toString_impl(color));
        builder.append(suffix);
    }

    // Only a null callback is accepted here.
    public static void z(ComposeCallback callback) {
        if (callback != null) {
            throw new ClassCastException();
        }
    }
}

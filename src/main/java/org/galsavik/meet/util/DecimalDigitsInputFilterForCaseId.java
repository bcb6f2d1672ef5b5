/*
 * An input filter that accepts an edit only when the field's resulting text matches a pattern of
 * bounded digits with an optional fraction. The constructor builds the pattern from the two digit
 * counts, and setMPattern can replace it later. filter applies whichever pattern is current to
 * each edit.
 */
package org.galsavik.meet.util;

import android.text.InputFilter;
import android.text.Spanned;

import androidx.compose.runtime.internal.StabilityInferred;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 0)
public final class DecimalDigitsInputFilterForCaseId implements InputFilter {

    public static final int $stable = 8;

    @NotNull
    private Pattern mPattern;

    public DecimalDigitsInputFilterForCaseId(int digitsBeforeZero, int digitsAfterZero) {
        // The empty alternative between the two bars gives three branches: up to digitsBeforeZero
        // digits with an optional dot and up to digitsAfterZero digits; the empty string; or an
        // optional dot, space and comma. With 3 and 2, "123.45" matches, but "1234" and "1.234" do
        // not.
        Pattern pattern = Pattern.compile("[0-9]{0," + (digitsBeforeZero) + "}+((\\.[0-9]{0," + (digitsAfterZero) + "})?)||(\\.)? ?,?");
        Intrinsics.checkNotNullExpressionValue(pattern, "compile(...)");
        mPattern = pattern;
    }


    @Nullable
    @Override
    public CharSequence filter(@NotNull CharSequence source, int start, int end, @NotNull Spanned dest, int dstart, int dend) {
        Intrinsics.checkNotNullParameter(source, "source");
        Intrinsics.checkNotNullParameter(dest, "dest");
        // Tests the text the field would hold once this edit is applied, less one trailing comma
        // or space, the delimiter that hands a typed value to the dialog's text watcher.
        String resulting = dest.subSequence(0, dstart).toString() + source.subSequence(start, end) + dest.subSequence(dend, dest.length());
        // Only one trailing character is removed: "12," is tested as "12" and accepted, while "12,
        // " is tested as "12," and rejected.
        Matcher matcher = mPattern.matcher(resulting.replaceFirst("[ ,]$", ""));
        if (!matcher.matches()) {
            // An empty result drops the typed characters and leaves the field unchanged; null
            // keeps the edit as typed.
            return "";
        } else {
            return null;
        }
    }

    @NotNull
    public final Pattern getMPattern() {
        return mPattern;
    }

    public final void setMPattern(@NotNull Pattern pattern) {
        Intrinsics.checkNotNullParameter(pattern, "<set-?>");
        mPattern = pattern;
    }
}

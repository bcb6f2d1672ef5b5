/*
 * Two in-place edits on a SpannableStringBuilder. Each returns the same builder, so calls can be
 * chained.
 */
package org.galsavik.meet.libraries.richtexteditor.extensions;

import android.text.SpannableStringBuilder;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

public final class SpannableStringBuilderExtensionKt {
    
    /**
     * Deletes count characters starting at index, if index lies within the text.
     */
    @NotNull
    public static final SpannableStringBuilder removeCharacterAtIndex(@NotNull SpannableStringBuilder builder,
            int index, int count) {
        // Only the start is checked, and index + count must not exceed the length. For "abc",
        // index 1 and count 1 give "ac"; an index of -1 or 3 changes nothing.
        if (index >= 0 && index < builder.length()) {
            builder.delete(index, count + index);
        }
        return builder;
    }
    
    /**
     * Replaces the first occurrence of target with replacement.
     */
    @NotNull
    public static final SpannableStringBuilder replaceFirst(@NotNull SpannableStringBuilder builder,
            @NotNull String target, @NotNull String replacement) {
        // The search is case-sensitive and starts at 0.
        int index = StringsKt.indexOf(builder, target, 0, false);
        if (index != -1) {
            // For "a-b-c", target "-" and replacement "+", the match is at 1, giving "a+b-c".
            builder.replace(index, target.length() + index, replacement);
        }
        return builder;
    }
}

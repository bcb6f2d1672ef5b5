/*
 * Builds the uppercase initials shown for a contact. contactNameInitials cleans the raw name,
 * falling back to a string resource when it is empty or stripping a leading dial prefix, and then
 * passes it to getFirstLastCharName. That method splits the name on whitespace runs and takes the
 * first character of the first word and of the second or third word. A character that starts a
 * surrogate pair is dropped. Any exception during extraction yields an empty string rather than
 * propagating.
 */
package org.galsavik.meet.libraries.compose_core_ui.compose.helper;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jetbrains.annotations.NotNull;
import org.galsavik.meet.libraries.compose_core_ui.R;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

public final class ProfileHelperKt {

    @NotNull
    private static final String CONSECUTIVE_WHITESPACE_REGEX = "\\s+";

    @NotNull
    public static final String contactNameInitials(@NotNull String contactName, @NotNull Context context) {
        Intrinsics.checkNotNullParameter(contactName, "contactName");
        Intrinsics.checkNotNullParameter(context, "context");
        int length = contactName.length();
        // Empty names fall back to the default user name; a leading "0" or "+91" prefix is dropped
        if (length == 0) {
            contactName = context.getString(R.string.default_user_name);
            Intrinsics.checkNotNullExpressionValue(contactName, "getString(...)");
        } else if (StringsKt.startsWith(contactName, "0", false)) {
            contactName = contactName.substring(1);
            Intrinsics.checkNotNullExpressionValue(contactName, "substring(...)");
        } else if (StringsKt.startsWith(contactName, "+91 ", false)) {
            contactName = contactName.substring(4);
            Intrinsics.checkNotNullExpressionValue(contactName, "substring(...)");
        } else if (StringsKt.startsWith(contactName, "+91", false)) {
            contactName = contactName.substring(3);
            Intrinsics.checkNotNullExpressionValue(contactName, "substring(...)");
        }
        // Root-locale uppercasing is applied on top of the default-locale uppercasing already done
        // by getFirstLastCharName; for example, "asha rao" gives "AR".
        String upperCase = getFirstLastCharName(contactName).toUpperCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
        return upperCase;
    }

    // Returns the first character, or nothing if it starts a surrogate pair such as an emoji
    private static final String getEmoteFreeInitial(String word) {
        // This guard keeps charAt(0) from throwing on an empty word.
        if (word.length() == 0) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        char cCharAt = word.charAt(0);
        if (!Character.isHighSurrogate(cCharAt)) {
            sb.append(cCharAt);
        }
        String string = sb.toString();
        Intrinsics.checkNotNullExpressionValue(string, "toString(...)");
        return string;
    }

    @NotNull
    public static final String getFirstLastCharName(@NotNull String fullName) {
        Intrinsics.checkNotNullParameter(fullName, "fullName");
        String initials = "";
        try {
            // Splits the name by hand, matching Kotlin's split on a Regex. With no match, the
            // whole name is the only part. Otherwise each piece between whitespace runs is kept,
            // including an empty leading piece when the name starts with whitespace.
            Pattern patternCompile = Pattern.compile("\\s+");
            Intrinsics.checkNotNullExpressionValue(patternCompile, "compile(...)");
            StringsKt.requireNonNegativeLimit(0);
            Matcher matcher = patternCompile.matcher(fullName);
            // Split the name on runs of whitespace
            Collection parts;
            if (!matcher.find()) {
                parts = CollectionsKt.listOf(fullName.toString());
            } else {
                ArrayList list = new ArrayList(10);
                int start = 0;
                do {
                    list.add(fullName.subSequence(start, matcher.start()).toString());
                    start = matcher.end();
                } while (matcher.find());
                // Adds the tail after the last whitespace run, which is empty when the name ends
                // with whitespace.
                list.add(fullName.subSequence(start, fullName.length()).toString());
                parts = list;
            }
            String[] words = (String[]) parts.toArray(new String[0]);
            // The ignore-case equals against "" only tests for emptiness, so an empty first piece
            // caused by leading whitespace gives no first initial.
            String firstInitial = words.length != 0 && !StringsKt.equals("", words[0], true)
                    ? getEmoteFreeInitial(words[0]) : "";
            String lastInitial;
            if (words.length > 1 && !StringsKt.equals("", words[1], true)) {
                String firstChar = words[1].substring(0, 1);
                Intrinsics.checkNotNullExpressionValue(firstChar, "substring(...)");
                // A second word starting with "(" contributes nothing, so "Sam (work)" yields just
                // "S".
                if (!Intrinsics.areEqual("(", firstChar)) {
                    // A lone "-" or "+" separator is skipped in favour of the following word
                    lastInitial = (!Intrinsics.areEqual(firstChar, "-") && !Intrinsics.areEqual(firstChar, "+")) || words.length <= 2
                            ? getEmoteFreeInitial(words[1]) : getEmoteFreeInitial(words[2]);
                } else {
                    lastInitial = "";
                }
            } else {
                lastInitial = "";
            }
            initials = firstInitial + lastInitial;
        } catch (Exception unused) {
        }
        // The default locale is used here, so the result can vary with the device language for
        // letters whose case mapping is locale-specific, such as i in a Turkish locale.
        Locale locale = Locale.getDefault();
        Intrinsics.checkNotNullExpressionValue(locale, "getDefault(...)");
        String upperCase = initials.toUpperCase(locale);
        Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
        return upperCase;
    }
}

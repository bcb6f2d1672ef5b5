/*
 * Static string helpers for meeting screens: checks on user ids, meeting ids and names; rewriters
 * that spell out digits and password characters as words; HTML-to-plain-text conversion; and
 * repeated prefix or suffix stripping. Each result depends only on the arguments. The kotlin
 * StringsKt contains, startsWith and endsWith calls pass false for ignoreCase, so those matches
 * are case-sensitive.
 */
package org.galsavik.meet.network.sharedpreferences.utility;

import androidx.core.text.HtmlCompat;

import java.util.regex.Pattern;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class StringExtensionsKt
{
    /**
     * Null gives false; "?meetingId=5" is true but "MeetingID" is false.
     */
    public static final boolean containsMeetingId(@Nullable final String s) {
        boolean b;
        if (s != null) {
            b = StringsKt.contains(s, "meetingId", false);
        }
        else {
            b = false;
        }
        return b;
    }

    /**
     * Each digit adds its word plus a space, and every other character adds nothing. For example,
     * "a1b20" builds "one two zero " before the StringsKt.trim call.
     */
    @NotNull
    public static final String convertDigitsToSpokenWords(@NotNull final String s) {
        final StringBuilder sb = new StringBuilder();
        final char[] charArray = s.toCharArray();
        for (final char c : charArray) {
            if (c == '0') {
                sb.append("zero ");
            }
            else if (c == '1') {
                sb.append("one ");
            }
            else if (c == '2') {
                sb.append("two ");
            }
            else if (c == '3') {
                sb.append("three ");
            }
            else if (c == '4') {
                sb.append("four ");
            }
            else if (c == '5') {
                sb.append("five ");
            }
            else if (c == '6') {
                sb.append("six ");
            }
            else if (c == '7') {
                sb.append("seven ");
            }
            else if (c == '8') {
                sb.append("eight ");
            }
            else if (c == '9') {
                sb.append("nine ");
            }
            else {
                sb.append("");
            }
        }
        final String string = sb.toString();
        return StringsKt.trim(string).toString();
    }

    /**
     * Letters get a "Capital" or "small" label, and letters and digits get a trailing space. Other
     * symbols get no space, so "Ab3!" builds "Capital A small b 3 !" before StringsKt.trim. The case
     * checks are Unicode-aware, so caseless letters fall to the last branch.
     */
    @NotNull
    public static final String formatPassword(@NotNull final String s) {
        final StringBuilder sb = new StringBuilder();
        for (int length = s.length(), i = 0; i < length; ++i) {
            final char char1 = s.charAt(i);
            if (Character.isUpperCase(char1)) {
                sb.append("Capital " + char1 + " ");
            }
            else if (Character.isLowerCase(char1)) {
                sb.append("small " + char1 + " ");
            }
            else if (Character.isDigit(char1)) {
                sb.append(char1 + " ");
            }
            else {
                // Symbols are appended with no space, so "a!!" becomes "small a !!" with the
                // symbols run together.
                sb.append(char1);
            }
        }
        final String string = sb.toString();
        return StringsKt.trim(string).toString();
    }

    /**
     * The two prefix tests never both hold: a string that starts with "gu-" cannot start with
     * "u-".
     */
    public static final boolean isGuestUser(@NotNull final String s) {
        return StringsKt.startsWith(s, "gu-", false);
    }

    public static final boolean isLorlaNiaUser(@NotNull final String s) {
        return StringsKt.startsWith(s, "u-", false);
    }

    public static final boolean isMeetingIdContainsRestrictedChars(@NotNull final String input) {
        // The class covers i, 0, o, O, l and I, and find succeeds on a single occurrence anywhere,
        // so "abc0" is true.
        final Pattern compile = Pattern.compile("[i0oOlI]");
        return compile.matcher(input).find();
    }

    /**
     * Requires more than one character after StringsKt.trim, so a one-character name fails.
     */
    public static final boolean isNameLengthValid(@NotNull final String s) {
        return StringsKt.trim(s).toString().length() > 1;
    }

    public static final boolean isNotValidOrEmpty(@Nullable final String s) {
        // True for null, empty or whitespace-only text.
        return !isValidAndNotEmpty(s);
    }

    public static final boolean isValidAndNotEmpty(@Nullable final String s) {
        boolean b = false;
        if (s == null) {
            return false;
        }
        // The trimmed length decides: "  " trims to length zero and returns false, while " a "
        // returns true.
        if (StringsKt.trim(s).toString().length() == 0) {
            return false;
        }
        if (StringsKt.trim(s).toString().length() > 0) {
            b = true;
        }
        return b;
    }

    public static final boolean isVideoOrAudio(@NotNull final String s) {
        // Case-sensitive substring match, so "video/mp4" and "audio/aac" are true but "Video" is
        // false.
        return StringsKt.contains(s, "video", false) || StringsKt.contains(s, "audio", false);
    }

    /**
     * Mode 0 is the legacy mode. toString drops styling, so "<b>Hi</b> &amp; you" becomes "Hi &
     * you".
     */
    @NotNull
    public static final String parseHtml(@NotNull final String s) {
        return HtmlCompat.fromHtml(s, 0).toString();
    }

    @NotNull
    public static final String removeAllStart(@NotNull String s, @NotNull final String str) {
        // An empty str is ruled out first, since every string starts with it and the recursion
        // below would never end.
        if (s.length() != 0 && str.length() != 0) {
            if (StringsKt.startsWith(s, str, false)) {
                s = s.substring(str.length());
                // Recursion removes repeated copies one per level: removeAllStart("ababx", "ab")
                // returns "x".
                if (StringsKt.startsWith(s, str, false)) {
                    s = removeAllStart(s, str);
                }
            }
            return s;
        }
        return s;
    }

    @NotNull
    public static final String removeAllSuffix(@NotNull String s, @NotNull final String str) {
        if (s.length() != 0 && str.length() != 0) {
            if (StringsKt.endsWith(s, str, false)) {
                // Mirrors removeAllStart at the end: removeAllSuffix("x--", "-") returns "x".
                s = s.substring(0, s.length() - str.length());
                if (StringsKt.endsWith(s, str, false)) {
                    s = removeAllSuffix(s, str);
                }
            }
            return s;
        }
        return s;
    }

    // Strips a leading "<caseId> -" prefix when the text starts with the case id.
    @NotNull
    public static final String removeCaseId(@Nullable final String s, @Nullable final String str) {
        // A null text gives ""; an empty text, or a null or empty case id, returns the text as
        // given.
        if (s != null && s.length() != 0 && str != null && str.length() != 0) {
            if (isValidAndNotEmpty(str) && StringsKt.startsWith(s, str, false)) {
                // With id "C1", "C1 - Title" gives "Title", while "C1: Title" passes startsWith
                // but has no "C1 -" prefix, so it is only trimmed and comes back unchanged.
                return StringsKt.trim(StringsKt.removePrefix(s, str + " -")).toString();
            }
            return s;
        }
        else {
            String s2 = s;
            if (s == null) {
                s2 = "";
            }
            return s2;
        }
    }

    @NotNull
    public static final String removeRestrictedCharsInMeetingId(@NotNull final String input) {
        final Pattern compile = Pattern.compile("[i0oOlI]");
        // Deletes every i, 0, o, O, l and I, the same class as the check above, so "a0bIc" becomes
        // "abc".
        return compile.matcher(input).replaceAll("");
    }

    @NotNull
    public static final String replaceAllWhiteSpaces(@NotNull final String input) {
        // Removes spaces, tabs, newlines and the other characters Java's \s matches, so "a b\tc"
        // becomes "abc".
        final Pattern compile = Pattern.compile("[\\n\\t\\s ]");
        return compile.matcher(input).replaceAll("");
    }
}

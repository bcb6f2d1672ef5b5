// Renamed static bag (Kotlin StringsKt): each member hands on to the real library member.
package xf;

import java.util.List;

import kotlin.text.StringsKt;

public final class q_2 {
    private q_2() {
    }

    /** StringsKt.isBlank */
    public static boolean x0(CharSequence s) {
        return StringsKt.isBlank(s);
    }

    /** StringsKt.startsWith */
    public static boolean Q0(String s, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(s, prefix, ignoreCase);
    }

    /** StringsKt.endsWith */
    public static boolean m0(String s, String suffix, boolean ignoreCase) {
        return StringsKt.endsWith(s, suffix, ignoreCase);
    }

    /** StringsKt.contains */
    public static boolean j0(CharSequence s, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(s, other, ignoreCase);
    }

    /** StringsKt.trim */
    public static CharSequence c1(CharSequence s) {
        return StringsKt.trim(s);
    }

    /** StringsKt.equals */
    public static boolean p0(String a, String b, boolean ignoreCase) {
        return StringsKt.equals(a, b, ignoreCase);
    }

    /** StringsKt.substringBefore, the whole string when the delimiter is missing */
    public static String a1(String s, String delimiter) {
        return StringsKt.substringBefore(s, delimiter, s);
    }

    /** StringsKt.split with the default ignoreCase and limit */
    public static List<String> O0(CharSequence s, String[] delimiters) {
        return StringsKt.split(s, delimiters, false, 0);
    }

    /** StringsKt.removePrefix */
    public static String E0(String s, CharSequence prefix) {
        return StringsKt.removePrefix(s, prefix);
    }

    /** StringsKt.lastIndexOf; the mask names the defaulted startIndex and ignoreCase */
    public static int z0(CharSequence s, String string, int mask) {
        return StringsKt.lastIndexOf(s, string, StringsKt.getLastIndex(s), false);
    }
}

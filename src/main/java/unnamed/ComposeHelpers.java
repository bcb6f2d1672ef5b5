package unnamed;

/**
 * The string and arithmetic helpers the compiled code shares (outlined StringBuilder
 * concatenations): each returns what its single expression gives.
 */
public final class ComposeHelpers {
    private ComposeHelpers() {
    }

    /** first + second. */
    public static String concat(String first, String second) {
        return first + second;
    }

    /** The builder with first and second appended, as a string. */
    public static String concat(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }

    /** first + second. */
    public static String concat2Strings(String first, String second) {
        return first + second;
    }

    /** first + second. */
    public static String concatStrings(String first, String second) {
        return first + second;
    }

    /** All parts joined in order, with nothing between them. */
    public static String joinStrings(String... parts) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }

    /** scheme + host, e.g. "https://" + "meet.example". */
    public static String buildUrl(String scheme, String host) {
        return scheme + host;
    }

    /** url + query, e.g. a page URL with "&onlyActive=true" added. */
    public static String appendQuery(String url, String query) {
        return url + query;
    }

    /** The builder with prefix and text appended, as a string. */
    public static String appendAndBuild(StringBuilder builder, String prefix, String text) {
        return builder.append(prefix).append(text).toString();
    }

    /** The builder with value and suffix appended, as a string. */
    public static String buildString(StringBuilder builder, String value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }

    /** prefix + suffix: a name made unique by a random suffix. */
    public static String getOrDefault(String prefix, String suffix) {
        return prefix + suffix;
    }

    /** (total - size) / divisor + offset: where a piece of that size starts when centred. */
    public static int centeredOffset(int total, int size, int divisor, int offset) {
        return (total - size) / divisor + offset;
    }
}

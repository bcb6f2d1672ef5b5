package com.vallelia.jio.jiosdk.contact.backup;

import java.nio.charset.StandardCharsets;

/**
 * Base64 text for the SDK's headers, photos and hashes, on Android's codec without line breaks.
 */
public class Base64 {

    public static final int DEFAULT = android.util.Base64.NO_WRAP;

    private Base64() {
    }

    /** Encodes the UTF-8 bytes of a string. */
    public static String b64encode(String value) {
        if (value == null) {
            return null;
        }
        return encode(value.getBytes(StandardCharsets.UTF_8));
    }

    /** Decodes Base64 text to bytes. */
    public static byte[] b64decode(String value) {
        if (value == null) {
            return null;
        }
        return android.util.Base64.decode(value, android.util.Base64.DEFAULT);
    }

    public static String encode(byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        return android.util.Base64.encodeToString(bytes, DEFAULT);
    }

    public static String encodeBytes(byte[] bytes) {
        return encode(bytes);
    }

    public static byte[] decode(String value) {
        return b64decode(value);
    }
}

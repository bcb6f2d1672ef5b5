/*
 * Offers two standalone helpers: a SHA-256 hash of a string rendered as lowercase hex, and a
 * lookup of the device's android_id in Settings.Secure.
 */
package org.galsavik.meet.network.sharedpreferences.utility;

import android.content.Context;
import android.provider.Settings;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class HelperUtility {
    @NotNull
    public static final HelperUtility INSTANCE = new HelperUtility();

    private HelperUtility() {
    }

    /**
     * Masking with 0xFF turns a signed byte into 0 to 255, and a one-digit result gets a leading
     * zero, so each byte yields exactly two lowercase hex digits; 0x0A gives "0a" and -1 gives
     * "ff".
     */
    private final String bytesToHex(final byte[] array) {
        final StringBuilder sb = new StringBuilder();
        for (final byte b : array) {
            final String s = Integer.toHexString(b & 0xFF);
            if (s.length() == 1) {
                sb.append('0');
            }
            sb.append(s);
        }
        return sb.toString();
    }

    @NotNull
    public static final String getHashedString(@NotNull final String input) {
        // Empty input returns an empty string without hashing, the same value as the
        // missing-algorithm case below.
        if (input.length() == 0) {
            return "";
        }
        try {
            final MessageDigest instance = MessageDigest.getInstance("SHA-256");
            final Charset utf_8 = StandardCharsets.UTF_8;
            final byte[] bytes = input.getBytes(utf_8);
            // SHA-256 yields 32 bytes, so a non-empty input gives a 64-character hex string.
            final byte[] array = instance.digest(bytes);
            final HelperUtility instance2 = HelperUtility.INSTANCE;
            return instance2.bytesToHex(array);
        }
        catch (final NoSuchAlgorithmException ex) {
            return "";
        }
    }

    @NotNull
    public static String getDeviceId(@Nullable final Context context) {
        String string;
        if (context != null && context.getContentResolver() != null) {
            string = Settings.Secure.getString(context.getContentResolver(), "android_id");
        }
        else {
            string = "";
        }
        return string;
    }
}

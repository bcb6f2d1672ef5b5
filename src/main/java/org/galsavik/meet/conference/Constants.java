/*
 * Holds two shared constants: an integer notification channel id and the string key used for a
 * denied permission.
 */
package org.galsavik.meet.conference;

import org.jetbrains.annotations.NotNull;

public final class Constants {

    public static final int NOTIFICATION_CHANNEL_ID = 125123;
    @NotNull
    public static final Constants INSTANCE = new Constants();

    private Constants() {
    }

    @NotNull
    public static final String PERMISSION_DENIED = "permissionDenied";

}

package com.vallelia.jio.jiosdk.util;

import android.content.Context;

/**
 * Turns server error codes and local failure kinds into the text shown to the user.
 */
public abstract class BaseErrorManager {

    /** Text for a server error code, or null/empty when the code is unknown. */
    public abstract String getErrorMessageForErrorCode(Context context, String errorCode);

    /** Text for a local failure ("408", "403", "500" or "" for any other). */
    public abstract String getLocalErrorMessage(Context context, String errorCode);
}

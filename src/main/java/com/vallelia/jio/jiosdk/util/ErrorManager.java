/*
 * Keeps one process-wide table of server error codes to display text, filled through
 * putErrorMessage and read through getErrorMessageForErrorCode. Local failures resolve to the
 * SDK's string resources using the passed context, or the one stored by init when none is passed.
 */
package com.vallelia.jio.jiosdk.util;

import android.content.Context;
import android.text.TextUtils;

import com.vallelia.jio.jiosdk.R;

import java.util.concurrent.ConcurrentHashMap;

/**
 * The SDK's error-text singleton. Server codes map to text once registered; local failures map to
 * the SDK's own strings.
 */
public class ErrorManager extends BaseErrorManager {

    /**
     * Volatile so the double-checked getInstance below hands every thread a fully built instance.
     */
    private static volatile ErrorManager instance;

    private final ConcurrentHashMap<String, String> codeMessages = new ConcurrentHashMap<>();
    private Context appContext;

    private ErrorManager() {
    }

    public static ErrorManager getInstance() {
        if (instance == null) {
            synchronized (ErrorManager.class) {
                if (instance == null) {
                    instance = new ErrorManager();
                }
            }
        }
        return instance;
    }

    public void init(Context context) {
        if (context != null) {
            // The application context is kept so the singleton does not hold on to an activity.
            appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
    }

    /** Registers the display text for a server error code. */
    public void putErrorMessage(String errorCode, String message) {
        // Empty codes and null messages are ignored; a repeated code replaces the earlier text.
        if (!TextUtils.isEmpty(errorCode) && message != null) {
            codeMessages.put(errorCode, message);
        }
    }

    @Override
    public String getErrorMessageForErrorCode(Context context, String errorCode) {
        if (TextUtils.isEmpty(errorCode)) {
            return null;
        }
        // Unregistered codes give null.
        return codeMessages.get(errorCode);
    }

    @Override
    public String getLocalErrorMessage(Context context, String errorCode) {
        Context ctx = context != null ? context : appContext;
        if (ctx == null) {
            // With no passed context and no earlier init, the result is "".
            return "";
        }
        if ("408".equals(errorCode)) {
            return ctx.getString(R.string.timeout_error);
        } else if ("403".equals(errorCode) || "500".equals(errorCode)) {
            return ctx.getString(R.string.there_was_error);
        }
        // Any other code, null included (for example "404"), gets the general local message.
        return ctx.getString(R.string.local_error_message);
    }
}

// Stand-in for the native media stack's one-time initialisation (not served): records that it ran.
package com.galsavik.jmcore;

import android.content.Context;

public class MediaStackClient {

    private static volatile boolean initialized;

    private MediaStackClient() {
    }

    public static void initialize(Context context) {
        initialized = true;
    }
}

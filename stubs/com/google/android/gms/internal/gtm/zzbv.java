// Stand-in for Google Analytics' service object (play-services-analytics is not served): one per process; hits are only logged.
package com.google.android.gms.internal.gtm;

import android.content.Context;

public final class zzbv {
    private static zzbv instance;

    private final Context context;
    private final w2.b analytics = new w2.b();

    private zzbv(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        analytics.e = this;
    }

    /** The service of this process. */
    public static synchronized zzbv zzg(Context context) {
        if (instance == null) {
            instance = new zzbv(context);
        }
        return instance;
    }

    /** The GoogleAnalytics object of the service. */
    public w2.b zzc() {
        return analytics;
    }

    /** The hit dispatcher (the service itself; dispatching sends nothing). */
    public zzbv zzf() {
        return this;
    }

    public Context getContext() {
        return context;
    }
}

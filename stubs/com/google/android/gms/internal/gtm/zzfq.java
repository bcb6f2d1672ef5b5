// Stand-in for Google Analytics' tracker configuration reader (play-services-analytics is not served): no configuration is read.
package com.google.android.gms.internal.gtm;

public final class zzfq {
    public zzfq(zzbv service) {
    }

    /** The configuration in the XML resource; none without the library. */
    public zzfr zza(int xmlResource) {
        return null;
    }
}

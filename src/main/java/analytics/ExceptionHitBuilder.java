/*
 * Hit builder for exception hits; "&t" is "exception" and "&exf" carries fatality.
 */
package analytics;

import com.google.android.gms.internal.gtm.zzfs;

public final class ExceptionHitBuilder extends HitBuilder {
    public ExceptionHitBuilder() {
        set("&t", "exception");
    }

    /**
     * The boolean is turned into the stored text by zzfs.zzc.
     */
    public final void setFatal(boolean z10) {
        set("&exf", zzfs.zzc(z10));
    }
}

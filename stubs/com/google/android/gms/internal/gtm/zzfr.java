// Stand-in for Google Analytics' tracker configuration (play-services-analytics is not served).
package com.google.android.gms.internal.gtm;

public final class zzfr {
}

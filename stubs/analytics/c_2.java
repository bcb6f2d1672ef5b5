// Stand-in for Google Analytics' GoogleAnalytics under its renamed name (play-services-analytics is not served): holds the analytics service object.
package analytics;

import java.util.ArrayList;

public class c_2 {
    /** Callbacks waiting for the instance (kept as the library's static list). */
    public static ArrayList k = new ArrayList();

    /** The analytics service (com.google.android.gms.internal.gtm.zzbv). */
    public Object e;
}

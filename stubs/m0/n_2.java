// Stand-in for the CleverTap SDK's logger under its renamed name (the SDK is not served): lines go to logcat.
package m0;

import android.util.Log;

public final class n_2 {
    private static final String TAG = "CleverTap";

    /** Logged when no CleverTap instance exists. */
    public static void k() {
        Log.i(TAG, "CleverTap instance is not available");
    }

    /** Logged when a CleverTap task failed. */
    public void p() {
        Log.v(TAG, "CleverTap task failed");
    }
}

/*
 * Reports whether a receiver component is enabled and caches the answer for the life of the
 * process.
 */
package analytics;

import android.content.BroadcastReceiver;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import checks.EnumEntriesFactory;

import com.google.android.gms.internal.gtm.zzfs;

public abstract class CampaignReceiver extends BroadcastReceiver {
    @Nullable
    static Boolean cachedState;

    /**
     * The first call asks zzfs.zzi, passing the receiver class name and true, and stores the
     * result. Later calls return the cached Boolean without asking again, even with a different
     * context.
     */
    public static boolean isEnabled(@NonNull Context context) {
        EnumEntriesFactory.checkNotNull(context);
        Boolean bool = cachedState;
        if (bool != null) {
            return bool;
        }
        boolean enabled = zzfs.zzi(context, "com.google.android.gms.analytics.CampaignTrackingReceiver", true);
        cachedState = Boolean.valueOf(enabled);
        return enabled;
    }
}

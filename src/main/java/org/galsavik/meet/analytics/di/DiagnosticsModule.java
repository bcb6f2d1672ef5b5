package org.galsavik.meet.analytics.di;

import android.content.Context;

import androidx.compose.runtime.internal.StabilityInferred;

import com.google.android.gms.internal.gtm.zzbv;
import com.google.android.gms.internal.gtm.zzfq;
import com.google.android.gms.internal.gtm.zzfr;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.galsavik.meet.lite.R;

import java.util.ArrayList;

import javax.inject.Singleton;

import org.jetbrains.annotations.NotNull;

import analytics.c_2;
import analytics.i_2;

import w2.b;

@StabilityInferred(parameters = 1)
public final class DiagnosticsModule {
  public static final int $stable = 0;

  @Singleton
  @NotNull
  public final c_2 provideGoogleAnalytics(@NotNull Context applicationContext) {
    ArrayList googleAnalyticsList = c_2.k;
    c_2 googleAnalytics = zzbv.zzg(applicationContext).zzc();
    return googleAnalytics;
  }

  @Singleton
  @NotNull
  public final i_2 provideGoogleAnalyticsTracker(@NotNull Context applicationContext) {
    ArrayList googleAnalyticsList = c_2.k;
    // The object returned by zzc() is the monitor, so tracker builds that lock the same object run
    // one at a time.
    b googleAnalytics = zzbv.zzg(applicationContext).zzc();
    i_2 googleAnalyticsTracker;
    // Builds a tracker configured from the global_tracker XML resource
    synchronized (googleAnalytics) {
      googleAnalyticsTracker = new i_2((zzbv) googleAnalytics.e, null);
      zzfr trackerConfig = new zzfq((zzbv) googleAnalytics.e).zza(R.xml.global_tracker);
      // When the global_tracker resource yields no config, d() is skipped but zzX() still runs.
      if (trackerConfig != null) {
        googleAnalyticsTracker.d(trackerConfig);
      }
      googleAnalyticsTracker.zzX();
    }
    return googleAnalyticsTracker;
  }

  @Singleton
  @NotNull
  public final FirebaseAnalytics provideTagManagerAnalytics(@NotNull Context applicationContext) {
    // Despite the method name, this returns the FirebaseAnalytics instance for the given context.
    FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(applicationContext);
    return analytics;
  }

}

package org.galsavik.meet.analytics.di;

import android.content.Context;

import androidx.compose.runtime.internal.StabilityInferred;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.galsavik.meet.lite.R;

import javax.inject.Singleton;

import org.jetbrains.annotations.NotNull;


@StabilityInferred(parameters = 1)
public final class DiagnosticsModule {
  public static final int $stable = 0;

  @Singleton
  @NotNull
  public final GoogleAnalytics provideGoogleAnalytics(@NotNull Context applicationContext) {
    return GoogleAnalytics.getInstance(applicationContext);
  }

  @Singleton
  @NotNull
  public final Tracker provideGoogleAnalyticsTracker(@NotNull Context applicationContext) {
    // The GoogleAnalytics instance is the monitor, so tracker builds that lock the same object run
    // one at a time.
    GoogleAnalytics googleAnalytics = GoogleAnalytics.getInstance(applicationContext);
    Tracker googleAnalyticsTracker;
    // Builds a tracker configured from the global_tracker XML resource
    synchronized (googleAnalytics) {
      googleAnalyticsTracker = googleAnalytics.newTracker(R.xml.global_tracker);
    }
    return googleAnalyticsTracker;
  }

  @Singleton
  @NotNull
  public final FirebaseAnalytics provideTagManagerAnalytics(@NotNull Context applicationContext) {
    // Despite the method name, this returns the FirebaseAnalytics instance for the given context.
    return FirebaseAnalytics.getInstance(applicationContext);
  }

}

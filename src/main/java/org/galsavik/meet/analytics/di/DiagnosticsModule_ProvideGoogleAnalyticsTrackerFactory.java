/*
 * Supplies a Tracker. get() fetches a Context, then the static provideGoogleAnalyticsTracker has
 * the stored module build the tracker and throws if the result is null. The module instance comes
 * from the caller through the constructor or create.
 */
package org.galsavik.meet.analytics.di;

import android.content.Context;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import com.google.android.gms.analytics.Tracker;

public final class DiagnosticsModule_ProvideGoogleAnalyticsTrackerFactory implements Provider<Tracker> {
  private final DiagnosticsModule module;

  private final Provider<Context> applicationContextProvider;

  public DiagnosticsModule_ProvideGoogleAnalyticsTrackerFactory(DiagnosticsModule module,
      Provider<Context> applicationContextProvider) {
    this.module = module;
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public Tracker get() {
    // Nothing is cached in this class, so every call builds a new tracker from the global_tracker
    // resource while holding the GoogleAnalytics lock.
    return provideGoogleAnalyticsTracker(module, applicationContextProvider.get());
  }

  public static DiagnosticsModule_ProvideGoogleAnalyticsTrackerFactory create(
      DiagnosticsModule module, Provider<Context> applicationContextProvider) {
    return new DiagnosticsModule_ProvideGoogleAnalyticsTrackerFactory(module, applicationContextProvider);
  }

  public static Tracker provideGoogleAnalyticsTracker(DiagnosticsModule instance,
      Context applicationContext) {
    return Preconditions.checkNotNullFromProvides(instance.provideGoogleAnalyticsTracker(applicationContext));
  }
}

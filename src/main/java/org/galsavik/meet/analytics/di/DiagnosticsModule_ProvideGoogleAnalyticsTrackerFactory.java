package org.galsavik.meet.analytics.di;

import android.content.Context;

import javax.inject.Provider;

import analytics.i_2;

import qc.c_2;

/**
 * Each get() reads a Context and asks the module for a new tracker. Any single-tracker guarantee
 * has to come from whoever holds this provider.
 */
public final class DiagnosticsModule_ProvideGoogleAnalyticsTrackerFactory implements Provider<i_2> {
  private final DiagnosticsModule module;

  private final Provider<Context> applicationContextProvider;

  public DiagnosticsModule_ProvideGoogleAnalyticsTrackerFactory(DiagnosticsModule module,
      Provider<Context> applicationContextProvider) {
    this.module = module;
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public i_2 get() {
    return provideGoogleAnalyticsTracker(module, applicationContextProvider.get());
  }

  public static DiagnosticsModule_ProvideGoogleAnalyticsTrackerFactory create(
      DiagnosticsModule module, Provider<Context> applicationContextProvider) {
    return new DiagnosticsModule_ProvideGoogleAnalyticsTrackerFactory(module, applicationContextProvider);
  }

  public static i_2 provideGoogleAnalyticsTracker(DiagnosticsModule instance,
      Context applicationContext) {
    i_2 googleAnalyticsTracker = instance.provideGoogleAnalyticsTracker(applicationContext);
    c_2.m(googleAnalyticsTracker);
    return googleAnalyticsTracker;
  }
}

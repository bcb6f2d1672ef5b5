package org.galsavik.meet.analytics.di;

import android.content.Context;

import javax.inject.Provider;

import analytics.c_2;

/**
 * Delegates to the module passed in. Each get() reads the Context provider again and calls the
 * module again, with no caching here.
 */
public final class DiagnosticsModule_ProvideGoogleAnalyticsFactory implements Provider<c_2> {
  private final DiagnosticsModule module;

  private final Provider<Context> applicationContextProvider;

  public DiagnosticsModule_ProvideGoogleAnalyticsFactory(DiagnosticsModule module,
      Provider<Context> applicationContextProvider) {
    this.module = module;
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public c_2 get() {
    return provideGoogleAnalytics(module, applicationContextProvider.get());
  }

  public static DiagnosticsModule_ProvideGoogleAnalyticsFactory create(DiagnosticsModule module,
      Provider<Context> applicationContextProvider) {
    return new DiagnosticsModule_ProvideGoogleAnalyticsFactory(module, applicationContextProvider);
  }

  public static c_2 provideGoogleAnalytics(DiagnosticsModule instance,
      Context applicationContext) {
    c_2 googleAnalytics = instance.provideGoogleAnalytics(applicationContext);
    // The fully qualified name is required because analytics.c_2 is imported under the same simple
    // name.
    qc.c_2.m(googleAnalytics);
    return googleAnalytics;
  }
}

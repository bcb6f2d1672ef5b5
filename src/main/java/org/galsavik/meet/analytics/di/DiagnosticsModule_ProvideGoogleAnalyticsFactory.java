/*
 * Supplies the GoogleAnalytics object for a Context. get() reads the Context from its provider and
 * passes it, with the stored module, to the static provideGoogleAnalytics, which calls the module
 * method and rejects a null result. The static method can also be called directly with a module
 * and a Context.
 */
package org.galsavik.meet.analytics.di;

import android.content.Context;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import com.google.android.gms.analytics.GoogleAnalytics;

public final class DiagnosticsModule_ProvideGoogleAnalyticsFactory implements Provider<GoogleAnalytics> {
  private final DiagnosticsModule module;

  private final Provider<Context> applicationContextProvider;

  public DiagnosticsModule_ProvideGoogleAnalyticsFactory(DiagnosticsModule module,
      Provider<Context> applicationContextProvider) {
    this.module = module;
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public GoogleAnalytics get() {
    return provideGoogleAnalytics(module, applicationContextProvider.get());
  }

  public static DiagnosticsModule_ProvideGoogleAnalyticsFactory create(DiagnosticsModule module,
      Provider<Context> applicationContextProvider) {
    return new DiagnosticsModule_ProvideGoogleAnalyticsFactory(module, applicationContextProvider);
  }

  public static GoogleAnalytics provideGoogleAnalytics(DiagnosticsModule instance,
      Context applicationContext) {
    // checkNotNullFromProvides throws NullPointerException rather than returning null.
    return Preconditions.checkNotNullFromProvides(instance.provideGoogleAnalytics(applicationContext));
  }
}

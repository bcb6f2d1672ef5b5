/*
 * Supplies the FirebaseAnalytics object returned by provideTagManagerAnalytics. get() reads a
 * Context from its provider, and the static method passes it to the stored module and throws
 * NullPointerException if the module returns null.
 */
package org.galsavik.meet.analytics.di;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DiagnosticsModule_ProvideTagManagerAnalyticsFactory implements Provider<FirebaseAnalytics> {
  private final DiagnosticsModule module;

  private final Provider<Context> applicationContextProvider;

  public DiagnosticsModule_ProvideTagManagerAnalyticsFactory(DiagnosticsModule module,
      Provider<Context> applicationContextProvider) {
    this.module = module;
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public FirebaseAnalytics get() {
    // The Context provider is read on every call, and the module method runs again each time,
    // since this class keeps no result.
    return provideTagManagerAnalytics(module, applicationContextProvider.get());
  }

  public static DiagnosticsModule_ProvideTagManagerAnalyticsFactory create(
      DiagnosticsModule module, Provider<Context> applicationContextProvider) {
    return new DiagnosticsModule_ProvideTagManagerAnalyticsFactory(module, applicationContextProvider);
  }

  public static FirebaseAnalytics provideTagManagerAnalytics(DiagnosticsModule instance,
      Context applicationContext) {
    return Preconditions.checkNotNullFromProvides(instance.provideTagManagerAnalytics(applicationContext));
  }
}

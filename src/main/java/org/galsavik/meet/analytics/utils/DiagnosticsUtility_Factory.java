/*
 * Builds a DiagnosticsUtility from five dependencies, each held as a provider: the Context, the
 * GoogleAnalytics Tracker, the SharedPreferencesManager, the GoogleAnalytics instance and
 * FirebaseAnalytics. get() reads all five providers and hands the values to newInstance, which
 * calls the constructor. create and the constructor take the providers in that same order. Nothing
 * is cached here, so each get() constructs a new DiagnosticsUtility.
 */
package org.galsavik.meet.analytics.utils;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

import javax.inject.Provider;

import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

public final class DiagnosticsUtility_Factory implements Provider<DiagnosticsUtility> {
  private final Provider<Context> contextProvider;

  private final Provider<Tracker> googleAnalyticsTrackerProvider;

  private final Provider<SharedPreferencesManager> preferencesProvider;

  private final Provider<GoogleAnalytics> googleAnalyticsProvider;

  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  /**
   * Tracker and GoogleAnalytics are separate types, so swapping their positions at a call site
   * fails to compile rather than mixing them up.
   */
  public DiagnosticsUtility_Factory(Provider<Context> contextProvider,
      Provider<Tracker> googleAnalyticsTrackerProvider,
      Provider<SharedPreferencesManager> preferencesProvider,
      Provider<GoogleAnalytics> googleAnalyticsProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    this.contextProvider = contextProvider;
    this.googleAnalyticsTrackerProvider = googleAnalyticsTrackerProvider;
    this.preferencesProvider = preferencesProvider;
    this.googleAnalyticsProvider = googleAnalyticsProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
  }

  @Override
  public DiagnosticsUtility get() {
    // Java evaluates the arguments left to right, so the Tracker provider is read before the
    // GoogleAnalytics provider. If any provider throws, the later ones are never read and no
    // object is built.
    return newInstance(contextProvider.get(), googleAnalyticsTrackerProvider.get(), preferencesProvider.get(), googleAnalyticsProvider.get(), firebaseAnalyticsProvider.get());
  }

  public static DiagnosticsUtility_Factory create(Provider<Context> contextProvider,
      Provider<Tracker> googleAnalyticsTrackerProvider,
      Provider<SharedPreferencesManager> preferencesProvider,
      Provider<GoogleAnalytics> googleAnalyticsProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    return new DiagnosticsUtility_Factory(contextProvider, googleAnalyticsTrackerProvider, preferencesProvider, googleAnalyticsProvider, firebaseAnalyticsProvider);
  }

  /**
   * Parameter order matches the DiagnosticsUtility constructor. The Tracker comes second and
   * the GoogleAnalytics instance fourth.
   */
  public static DiagnosticsUtility newInstance(Context context,
      Tracker googleAnalyticsTracker,
      SharedPreferencesManager preferences, GoogleAnalytics googleAnalytics,
      FirebaseAnalytics firebaseAnalytics) {
    return new DiagnosticsUtility(context, googleAnalyticsTracker, preferences, googleAnalytics, firebaseAnalytics);
  }
}

/*
 * Builds an AnalyticsEventUtility around a DiagnosticsUtility. get() takes one from its provider
 * and passes it to newInstance, which calls the constructor directly.
 */
package org.galsavik.meet.analytics.utils;

import javax.inject.Provider;

public final class AnalyticsEventUtility_Factory implements Provider<AnalyticsEventUtility> {
  private final Provider<DiagnosticsUtility> diagnosticsUtilityProvider;

  public AnalyticsEventUtility_Factory(
      Provider<DiagnosticsUtility> diagnosticsUtilityProvider) {
    this.diagnosticsUtilityProvider = diagnosticsUtilityProvider;
  }

  @Override
  public AnalyticsEventUtility get() {
    // Each call yields a new AnalyticsEventUtility, and whether the DiagnosticsUtility is shared
    // depends on the provider passed to create.
    return newInstance(diagnosticsUtilityProvider.get());
  }

  public static AnalyticsEventUtility_Factory create(
      Provider<DiagnosticsUtility> diagnosticsUtilityProvider) {
    return new AnalyticsEventUtility_Factory(diagnosticsUtilityProvider);
  }

  public static AnalyticsEventUtility newInstance(DiagnosticsUtility diagnosticsUtility) {
    return new AnalyticsEventUtility(diagnosticsUtility);
  }
}

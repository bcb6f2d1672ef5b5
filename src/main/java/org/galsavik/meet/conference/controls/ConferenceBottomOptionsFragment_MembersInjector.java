/*
 * Sets the four injected fields of a ConferenceBottomOptionsFragment from Dagger providers. A
 * component builds this injector through create, passing one provider per dependency.
 * injectMembers then calls get on each provider and hands the result to a static setter that
 * writes the fragment field directly. The static setters can also be called alone to set a single
 * field.
 */
package org.galsavik.meet.conference.controls;

import javax.inject.Provider;

import dagger.MembersInjector;

import org.galsavik.meet.analytics.utils.AnalyticsEventUtility;
import org.galsavik.meet.analytics.utils.DiagnosticsUtility;
import org.galsavik.meet.conference.util.FeatureDiscoverabilityPopupHelper;
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager;

public final class ConferenceBottomOptionsFragment_MembersInjector implements MembersInjector {
  /**
   * Each provider's get is called once per injectMembers call. Whether it hands back a shared
   * instance depends on how that dependency is bound.
   */
  private final Provider<SharedPreferencesManager> preferencesProvider;

  private final Provider<DiagnosticsUtility> diagnosticsRepositoryProvider;

  private final Provider<AnalyticsEventUtility> analyticsEventUtilityProvider;

  private final Provider<FeatureDiscoverabilityPopupHelper> featureDiscoverabilityPopupHelperProvider;

  public ConferenceBottomOptionsFragment_MembersInjector(
      Provider<SharedPreferencesManager> preferencesProvider,
      Provider<DiagnosticsUtility> diagnosticsRepositoryProvider,
      Provider<AnalyticsEventUtility> analyticsEventUtilityProvider,
      Provider<FeatureDiscoverabilityPopupHelper> featureDiscoverabilityPopupHelperProvider) {
    this.preferencesProvider = preferencesProvider;
    this.diagnosticsRepositoryProvider = diagnosticsRepositoryProvider;
    this.analyticsEventUtilityProvider = analyticsEventUtilityProvider;
    this.featureDiscoverabilityPopupHelperProvider = featureDiscoverabilityPopupHelperProvider;
  }

  /**
   * Static factory used by the component. It only stores the providers and calls none of them.
   */
  public static MembersInjector create(
      Provider<SharedPreferencesManager> preferencesProvider,
      Provider<DiagnosticsUtility> diagnosticsRepositoryProvider,
      Provider<AnalyticsEventUtility> analyticsEventUtilityProvider,
      Provider<FeatureDiscoverabilityPopupHelper> featureDiscoverabilityPopupHelperProvider) {
    return new ConferenceBottomOptionsFragment_MembersInjector(preferencesProvider, diagnosticsRepositoryProvider, analyticsEventUtilityProvider, featureDiscoverabilityPopupHelperProvider);
  }

  /**
   * Untyped MembersInjector entry point. An instance that is not a ConferenceBottomOptionsFragment
   * fails the cast with a ClassCastException.
   */
  public void injectMembers(Object instance) {
    injectMembers((ConferenceBottomOptionsFragment) instance);
  }

  /**
   * Fields are filled in this order: preferences, diagnostics, analytics, popup helper. A provider
   * that throws leaves the fields after it unset.
   */
  public void injectMembers(ConferenceBottomOptionsFragment instance) {
    injectPreferences(instance, preferencesProvider.get());
    injectDiagnosticsRepository(instance, diagnosticsRepositoryProvider.get());
    injectAnalyticsEventUtility(instance, analyticsEventUtilityProvider.get());
    injectFeatureDiscoverabilityPopupHelper(instance, featureDiscoverabilityPopupHelperProvider.get());
  }

  public static void injectAnalyticsEventUtility(ConferenceBottomOptionsFragment instance,
      AnalyticsEventUtility analyticsEventUtility) {
    // Writes the field directly, so each injected fragment field must be visible to this package
    // and not private.
    instance.analyticsEventUtility = analyticsEventUtility;
  }

  public static void injectDiagnosticsRepository(ConferenceBottomOptionsFragment instance,
      DiagnosticsUtility diagnosticsRepository) {
    instance.diagnosticsRepository = diagnosticsRepository;
  }

  public static void injectFeatureDiscoverabilityPopupHelper(
      ConferenceBottomOptionsFragment instance,
      FeatureDiscoverabilityPopupHelper featureDiscoverabilityPopupHelper) {
    instance.featureDiscoverabilityPopupHelper = featureDiscoverabilityPopupHelper;
  }

  public static void injectPreferences(ConferenceBottomOptionsFragment instance,
      SharedPreferencesManager preferences) {
    instance.preferences = preferences;
  }
}

/*
 * Lets a component fill the analytics field of VCViewModel in either of two ways. injectMembers
 * draws a value from the stored provider, and VCViewModel_Factory calls the static setter directly
 * after construction.
 */
package org.galsavik.meet.conference.view.viewmodel;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.galsavik.meet.analytics.utils.AnalyticsEventUtility;

/**
 * Writes the injected analytics field of VCViewModel.
 */
public final class VCViewModel_MembersInjector implements MembersInjector<VCViewModel> {
  private final Provider<AnalyticsEventUtility> analyticsEventUtilityProvider;

  public VCViewModel_MembersInjector(Provider<AnalyticsEventUtility> analyticsEventUtilityProvider) {
    this.analyticsEventUtilityProvider = analyticsEventUtilityProvider;
  }

  public static MembersInjector<VCViewModel> create(Provider<AnalyticsEventUtility> analyticsEventUtilityProvider) {
    return new VCViewModel_MembersInjector(analyticsEventUtilityProvider);
  }

  @Override
  public void injectMembers(VCViewModel instance) {
    // A value is taken from the provider on every call.
    injectAnalyticsEventUtility(instance, analyticsEventUtilityProvider.get());
  }

  public static void injectAnalyticsEventUtility(VCViewModel instance, AnalyticsEventUtility analyticsEventUtility) {
    // Writes the field directly, so it must be reachable from this package, and a null is stored
    // without a check.
    instance.analyticsEventUtility = analyticsEventUtility;
  }
}

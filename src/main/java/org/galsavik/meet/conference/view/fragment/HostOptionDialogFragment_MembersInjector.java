/*
 * Sets the analyticsEventUtility field of a HostOptionDialogFragment from a Provider. The value is
 * fetched from the provider at each injectMembers call, not when the injector is built.
 */
package org.galsavik.meet.conference.view.fragment;

import javax.inject.Provider;

import dagger.MembersInjector;

import org.galsavik.meet.analytics.utils.AnalyticsEventUtility;

public final class HostOptionDialogFragment_MembersInjector implements MembersInjector {
  private final Provider<AnalyticsEventUtility> analyticsEventUtilityProvider;

  public HostOptionDialogFragment_MembersInjector(
      Provider<AnalyticsEventUtility> analyticsEventUtilityProvider) {
    this.analyticsEventUtilityProvider = analyticsEventUtilityProvider;
  }

  public static MembersInjector create(
      Provider<AnalyticsEventUtility> analyticsEventUtilityProvider) {
    return new HostOptionDialogFragment_MembersInjector(analyticsEventUtilityProvider);
  }

  /**
   * Untyped entry point; an argument that is not a HostOptionDialogFragment throws
   * ClassCastException.
   */
  public void injectMembers(Object instance) {
    injectMembers((HostOptionDialogFragment) instance);
  }

  public void injectMembers(HostOptionDialogFragment instance) {
    // Calls get() on every run, so whether a repeat injection receives the same or a new instance
    // depends on the provider's binding.
    injectAnalyticsEventUtility(instance, analyticsEventUtilityProvider.get());
  }

  /**
   * Assigns the value as given with no checks, so passing null leaves the field null.
   */
  public static void injectAnalyticsEventUtility(HostOptionDialogFragment instance,
      AnalyticsEventUtility analyticsEventUtility) {
    instance.analyticsEventUtility = analyticsEventUtility;
  }
}

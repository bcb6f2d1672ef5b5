/*
 * Provides VCViewModel in two steps: the constructor receives the repository, then
 * VCViewModel_MembersInjector sets the analytics field on the new object. Both providers are fixed
 * through create and queried once per get call.
 */
package org.galsavik.meet.conference.view.viewmodel;

import javax.inject.Provider;

import org.galsavik.meet.analytics.utils.AnalyticsEventUtility;
import org.galsavik.meet.conference.repository.VCRepository;

/**
 * Supplies a new VCViewModel on each get call, with its analytics field injected. The component
 * uses newInstance and injects the field itself.
 */
public final class VCViewModel_Factory implements Provider<VCViewModel> {
  private final Provider<VCRepository> vcRepositoryProvider;

  private final Provider<AnalyticsEventUtility> analyticsEventUtilityProvider;

  public VCViewModel_Factory(Provider<VCRepository> vcRepositoryProvider,
      Provider<AnalyticsEventUtility> analyticsEventUtilityProvider) {
    this.vcRepositoryProvider = vcRepositoryProvider;
    this.analyticsEventUtilityProvider = analyticsEventUtilityProvider;
  }

  @Override
  public VCViewModel get() {
    // Construction comes first, so anything the constructor or init code of VCViewModel does runs
    // before analyticsEventUtility is set.
    VCViewModel instance = newInstance(vcRepositoryProvider.get());
    VCViewModel_MembersInjector.injectAnalyticsEventUtility(instance, analyticsEventUtilityProvider.get());
    return instance;
  }

  public static VCViewModel_Factory create(Provider<VCRepository> vcRepositoryProvider,
      Provider<AnalyticsEventUtility> analyticsEventUtilityProvider) {
    return new VCViewModel_Factory(vcRepositoryProvider, analyticsEventUtilityProvider);
  }

  /**
   * Builds the object without the analytics field; a caller that uses only this method must set
   * the field afterwards.
   */
  public static VCViewModel newInstance(VCRepository vcRepository) {
    return new VCViewModel(vcRepository);
  }
}

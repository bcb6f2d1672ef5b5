/*
 * Builds PlanMeetingSettingsViewModel from a single SharedPreferencesManager provider, resolving
 * it afresh on every get() and passing the result to newInstance.
 */
package org.galsavik.meet.planmeeting.viewModel;

import javax.inject.Provider;

import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager;

public final class PlanMeetingSettingsViewModel_Factory implements Provider {
  private final Provider<SharedPreferencesManager> preferencesManagerProvider;

  public PlanMeetingSettingsViewModel_Factory(
      Provider<SharedPreferencesManager> preferencesManagerProvider) {
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  @Override
  public PlanMeetingSettingsViewModel get() {
    // No caching: each call constructs a separate view model, while the preferences manager may
    // still be shared if its provider is scoped.
    return newInstance(preferencesManagerProvider.get());
  }

  public static PlanMeetingSettingsViewModel_Factory create(
      Provider<SharedPreferencesManager> preferencesManagerProvider) {
    return new PlanMeetingSettingsViewModel_Factory(preferencesManagerProvider);
  }

  public static PlanMeetingSettingsViewModel newInstance(
      SharedPreferencesManager preferencesManager) {
    return new PlanMeetingSettingsViewModel(preferencesManager);
  }
}

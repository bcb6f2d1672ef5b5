/*
 * Factory for CoreSdkViewModel: it keeps a Provider of DefaultSharedPreferencesManager and, on
 * each get call, takes an instance from it and builds a view model.
 */
package org.galsavik.meet.meeting.viewmodels;

import javax.inject.Provider;

import org.galsavik.meet.network.sharedpreferences.data.DefaultSharedPreferencesManager;

public final class CoreSdkViewModel_Factory implements Provider {
  private final Provider<DefaultSharedPreferencesManager> preProvider;

  public CoreSdkViewModel_Factory(Provider<DefaultSharedPreferencesManager> preProvider) {
    this.preProvider = preProvider;
  }

  @Override
  public CoreSdkViewModel get() {
    // Every call returns a new view model; whether the preferences object is shared depends on
    // preProvider.
    return newInstance(preProvider.get());
  }

  public static CoreSdkViewModel_Factory create(
      Provider<DefaultSharedPreferencesManager> preProvider) {
    return new CoreSdkViewModel_Factory(preProvider);
  }

  public static CoreSdkViewModel newInstance(DefaultSharedPreferencesManager pre) {
    return new CoreSdkViewModel(pre);
  }
}

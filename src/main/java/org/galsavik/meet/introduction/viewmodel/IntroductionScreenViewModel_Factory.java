/*
 * Supplies IntroductionScreenViewModel instances for dependency injection, fetching the
 * preferences manager from a provider on each request and passing it to the constructor.
 */
package org.galsavik.meet.introduction.viewmodel;

import javax.inject.Provider;

import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager;

public final class IntroductionScreenViewModel_Factory implements Provider<IntroductionScreenViewModel> {
  private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

  public IntroductionScreenViewModel_Factory(
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
  }

  @Override
  public IntroductionScreenViewModel get() {
    // Builds a new ViewModel on every call, asking the provider for the preferences manager each
    // time.
    return newInstance(sharedPreferencesManagerProvider.get());
  }

  public static IntroductionScreenViewModel_Factory create(
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    return new IntroductionScreenViewModel_Factory(sharedPreferencesManagerProvider);
  }

  /**
   * Constructs the ViewModel directly from a manager the caller already has, with no provider
   * involved.
   */
  public static IntroductionScreenViewModel newInstance(
      SharedPreferencesManager sharedPreferencesManager) {
    return new IntroductionScreenViewModel(sharedPreferencesManager);
  }
}

/*
 * Fills the two injected fields of a PrivacyPolicyDialogFragment from two providers held since
 * construction. injectMembers reads each provider and hands the value to a static setter, pre
 * first and diagnosticsRepository second. The static setters can also be called alone with ready
 * values. Each injection calls get() on both providers again.
 */
package org.galsavik.meet.about.ui;

import javax.inject.Provider;

import dagger.MembersInjector;

import org.galsavik.meet.analytics.utils.DiagnosticsUtility;
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager;

public final class PrivacyPolicyDialogFragment_MembersInjector implements MembersInjector {
  private final Provider<SharedPreferencesManager> preProvider;

  private final Provider<DiagnosticsUtility> diagnosticsRepositoryProvider;

  public PrivacyPolicyDialogFragment_MembersInjector(
      Provider<SharedPreferencesManager> preProvider,
      Provider<DiagnosticsUtility> diagnosticsRepositoryProvider) {
    this.preProvider = preProvider;
    this.diagnosticsRepositoryProvider = diagnosticsRepositoryProvider;
  }

  public static MembersInjector create(
      Provider<SharedPreferencesManager> preProvider,
      Provider<DiagnosticsUtility> diagnosticsRepositoryProvider) {
    return new PrivacyPolicyDialogFragment_MembersInjector(preProvider, diagnosticsRepositoryProvider);
  }

  public static void injectDiagnosticsRepository(PrivacyPolicyDialogFragment instance,
      DiagnosticsUtility diagnosticsRepository) {
    instance.diagnosticsRepository = diagnosticsRepository;
  }

  public static void injectPre(PrivacyPolicyDialogFragment instance,
      SharedPreferencesManager pre) {
    instance.pre = pre;
  }

  @Override
  public void injectMembers(Object instance) {
    // The untyped entry point casts, so passing anything other than a PrivacyPolicyDialogFragment
    // throws ClassCastException before either field is set.
    injectMembers((PrivacyPolicyDialogFragment) instance);
  }

  public void injectMembers(PrivacyPolicyDialogFragment instance) {
    // If this provider throws, diagnosticsRepository is left unset, because its provider is read
    // only afterwards.
    injectPre(instance, preProvider.get());
    injectDiagnosticsRepository(instance, diagnosticsRepositoryProvider.get());
  }
}

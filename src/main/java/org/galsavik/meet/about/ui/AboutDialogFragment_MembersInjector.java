/*
 * Sets the two dependency fields of an AboutDialogFragment from providers. injectMembers resolves
 * the DiagnosticsUtility provider first, then the SharedPreferencesManager provider, and writes
 * each result through a static setter.
 */
package org.galsavik.meet.about.ui;

import javax.inject.Provider;

import dagger.MembersInjector;

import org.galsavik.meet.analytics.utils.DiagnosticsUtility;
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager;

public final class AboutDialogFragment_MembersInjector implements MembersInjector {
  /**
   * Holds a DiagnosticsUtility provider despite its name; it feeds the diagnosticsRepository
   * field.
   */
  private final Provider<DiagnosticsUtility> diagnosticsRepositoryProvider;

  private final Provider<SharedPreferencesManager> preProvider;

  public AboutDialogFragment_MembersInjector(
      Provider<DiagnosticsUtility> diagnosticsRepositoryProvider,
      Provider<SharedPreferencesManager> preProvider) {
    this.diagnosticsRepositoryProvider = diagnosticsRepositoryProvider;
    this.preProvider = preProvider;
  }

  public static MembersInjector create(
      Provider<DiagnosticsUtility> diagnosticsRepositoryProvider,
      Provider<SharedPreferencesManager> preProvider) {
    return new AboutDialogFragment_MembersInjector(diagnosticsRepositoryProvider, preProvider);
  }

  // Untyped entry point; delegates to the typed overload.
  public void injectMembers(Object o) {
    // A non-AboutDialogFragment argument throws ClassCastException before either field is set.
    injectMembers((AboutDialogFragment) o);
  }

  public void injectMembers(AboutDialogFragment instance) {
    // If this provider throws, pre is never set, because the second call is never reached.
    injectDiagnosticsRepository(instance, diagnosticsRepositoryProvider.get());
    injectPre(instance, preProvider.get());
  }

  public static void injectDiagnosticsRepository(AboutDialogFragment instance,
      DiagnosticsUtility diagnosticsRepository) {
    instance.diagnosticsRepository = diagnosticsRepository;
  }

  /**
   * Writes the field directly, so AboutDialogFragment must keep pre non-private in this package.
   */
  public static void injectPre(AboutDialogFragment instance, SharedPreferencesManager pre) {
    instance.pre = pre;
  }
}

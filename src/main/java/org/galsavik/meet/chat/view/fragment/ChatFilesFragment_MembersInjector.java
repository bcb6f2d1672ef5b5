/*
 * Sets a ChatFilesFragment's shared-preferences and diagnostics fields from two Providers supplied
 * at construction. injectMembers pulls one value from each provider per call and passes it to
 * static setters, which can also be called directly.
 */
package org.galsavik.meet.chat.view.fragment;

import javax.inject.Provider;

import dagger.MembersInjector;

import org.galsavik.meet.analytics.utils.DiagnosticsUtility;
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager;

public final class ChatFilesFragment_MembersInjector implements MembersInjector {

  private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

  private final Provider<DiagnosticsUtility> diagnosticsRepositoryProvider;

  public ChatFilesFragment_MembersInjector(
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider,
      Provider<DiagnosticsUtility> diagnosticsRepositoryProvider) {
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
    this.diagnosticsRepositoryProvider = diagnosticsRepositoryProvider;
  }

  public static MembersInjector create(
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider,
      Provider<DiagnosticsUtility> diagnosticsRepositoryProvider) {
    return new ChatFilesFragment_MembersInjector(sharedPreferencesManagerProvider, diagnosticsRepositoryProvider);
  }

  /**
   * The untyped entry point casts its argument, so passing anything other than a ChatFilesFragment
   * throws ClassCastException.
   */
  public void injectMembers(Object instance) {
    injectMembers((ChatFilesFragment) instance);
  }

  public void injectMembers(ChatFilesFragment instance) {
    // Each call asks the providers again, so whether two fragments share an instance depends on
    // each provider's scope.
    injectSharedPreferencesManager(instance, sharedPreferencesManagerProvider.get());
    injectDiagnosticsRepository(instance, diagnosticsRepositoryProvider.get());
  }

  public static void injectSharedPreferencesManager(ChatFilesFragment instance,
      SharedPreferencesManager sharedPreferencesManager) {
    // Assigns the field directly, so the field must be visible to this package, and every call
    // overwrites it.
    instance.sharedPreferencesManager = sharedPreferencesManager;
  }

  public static void injectDiagnosticsRepository(ChatFilesFragment instance,
      DiagnosticsUtility diagnosticsRepository) {
    instance.diagnosticsRepository = diagnosticsRepository;
  }
}

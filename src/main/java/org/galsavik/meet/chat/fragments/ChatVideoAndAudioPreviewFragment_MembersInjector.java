/*
 * Dagger MembersInjector for ChatVideoAndAudioPreviewFragment that stores two providers and, on
 * each injectMembers call, writes one value from each into the fragment through static setters.
 * The setters assign the fields directly, so those fields must stay reachable from this package.
 */
package org.galsavik.meet.chat.fragments;

import javax.inject.Provider;

import dagger.MembersInjector;

import org.galsavik.meet.analytics.utils.DiagnosticsUtility;
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager;

public final class ChatVideoAndAudioPreviewFragment_MembersInjector implements MembersInjector {
  private final Provider<DiagnosticsUtility> diagnosticsRepositoryProvider;

  private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

  public ChatVideoAndAudioPreviewFragment_MembersInjector(
      Provider<DiagnosticsUtility> diagnosticsRepositoryProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    this.diagnosticsRepositoryProvider = diagnosticsRepositoryProvider;
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
  }

  public static MembersInjector create(
      Provider<DiagnosticsUtility> diagnosticsRepositoryProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    return new ChatVideoAndAudioPreviewFragment_MembersInjector(diagnosticsRepositoryProvider, sharedPreferencesManagerProvider);
  }

  /**
   * Raw-typed entry point; any other instance type throws ClassCastException.
   */
  public void injectMembers(Object instance) {
    injectMembers((ChatVideoAndAudioPreviewFragment) instance);
  }

  /**
   * Sets diagnostics before shared preferences, so if the first provider's get() throws, the
   * second field stays unset.
   */
  public void injectMembers(ChatVideoAndAudioPreviewFragment instance) {
    injectDiagnosticsRepository(instance, diagnosticsRepositoryProvider.get());
    injectSharedPreferencesManager(instance, sharedPreferencesManagerProvider.get());
  }

  public static void injectDiagnosticsRepository(ChatVideoAndAudioPreviewFragment instance,
      DiagnosticsUtility diagnosticsRepository) {
    instance.diagnosticsRepository = diagnosticsRepository;
  }

  public static void injectSharedPreferencesManager(ChatVideoAndAudioPreviewFragment instance,
      SharedPreferencesManager sharedPreferencesManager) {
    instance.sharedPreferencesManager = sharedPreferencesManager;
  }
}

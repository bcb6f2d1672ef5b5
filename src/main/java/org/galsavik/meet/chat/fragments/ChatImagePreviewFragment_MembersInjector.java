/*
 * Dagger MembersInjector that fills a ChatImagePreviewFragment's two dependency fields from the
 * providers it captures at construction. Each injectMembers call pulls one value from each
 * provider and hands it to a static setter that assigns the field directly, so those fields must
 * stay non-private and reachable from this package.
 */
package org.galsavik.meet.chat.fragments;

import javax.inject.Provider;

import dagger.MembersInjector;

import org.galsavik.meet.analytics.utils.DiagnosticsUtility;
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager;

public final class ChatImagePreviewFragment_MembersInjector implements MembersInjector {
  private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

  private final Provider<DiagnosticsUtility> diagnosticsRepositoryProvider;

  public ChatImagePreviewFragment_MembersInjector(
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider,
      Provider<DiagnosticsUtility> diagnosticsRepositoryProvider) {
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
    this.diagnosticsRepositoryProvider = diagnosticsRepositoryProvider;
  }

  public static MembersInjector create(
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider,
      Provider<DiagnosticsUtility> diagnosticsRepositoryProvider) {
    return new ChatImagePreviewFragment_MembersInjector(sharedPreferencesManagerProvider, diagnosticsRepositoryProvider);
  }

  /**
   * Raw-typed entry point; any instance that is not a ChatImagePreviewFragment throws
   * ClassCastException here.
   */
  public void injectMembers(Object instance) {
    injectMembers((ChatImagePreviewFragment) instance);
  }

  /**
   * Calls get() on both providers every time, so whether the same objects come back is decided by
   * the providers, not here.
   */
  public void injectMembers(ChatImagePreviewFragment instance) {
    injectSharedPreferencesManager(instance, sharedPreferencesManagerProvider.get());
    injectDiagnosticsRepository(instance, diagnosticsRepositoryProvider.get());
  }

  /**
   * Public and static, so a single field can also be set on its own without a provider.
   */
  public static void injectSharedPreferencesManager(ChatImagePreviewFragment instance,
      SharedPreferencesManager sharedPreferencesManager) {
    instance.sharedPreferencesManager = sharedPreferencesManager;
  }

  public static void injectDiagnosticsRepository(ChatImagePreviewFragment instance,
      DiagnosticsUtility diagnosticsRepository) {
    instance.diagnosticsRepository = diagnosticsRepository;
  }
}

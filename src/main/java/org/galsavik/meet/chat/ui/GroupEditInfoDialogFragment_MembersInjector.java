/*
 * Sets a GroupEditInfoDialogFragment's pre and diagnosticsRepository fields from two Providers.
 * injectMembers takes one value from each Provider and hands it to a static setter. A caller can
 * also use those setters on their own.
 */
package org.galsavik.meet.chat.ui;

import javax.inject.Provider;

import org.galsavik.meet.analytics.utils.DiagnosticsUtility;
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager;

public final class GroupEditInfoDialogFragment_MembersInjector implements dagger.MembersInjector {
  /**
   * Supplies the SharedPreferencesManager that injectPre stores in the fragment's pre field.
   */
  private final Provider<SharedPreferencesManager> preProvider;

  private final Provider<DiagnosticsUtility> diagnosticsRepositoryProvider;

  public GroupEditInfoDialogFragment_MembersInjector(
      Provider<SharedPreferencesManager> preProvider,
      Provider<DiagnosticsUtility> diagnosticsRepositoryProvider) {
    this.preProvider = preProvider;
    this.diagnosticsRepositoryProvider = diagnosticsRepositoryProvider;
  }

  public static dagger.MembersInjector create(
      Provider<SharedPreferencesManager> preProvider,
      Provider<DiagnosticsUtility> diagnosticsRepositoryProvider) {
    return new GroupEditInfoDialogFragment_MembersInjector(preProvider, diagnosticsRepositoryProvider);
  }

  /**
   * Casts to GroupEditInfoDialogFragment, so any other argument throws ClassCastException.
   */
  public void injectMembers(Object instance) {
    injectMembers((GroupEditInfoDialogFragment) instance);
  }

  /**
   * pre is set before diagnosticsRepository, with one get() per Provider per call.
   */
  public void injectMembers(GroupEditInfoDialogFragment instance) {
    injectPre(instance, preProvider.get());
    injectDiagnosticsRepository(instance, diagnosticsRepositoryProvider.get());
  }

  public static void injectPre(GroupEditInfoDialogFragment instance, SharedPreferencesManager pre) {
    instance.pre = pre;
  }

  public static void injectDiagnosticsRepository(GroupEditInfoDialogFragment instance,
      DiagnosticsUtility diagnosticsRepository) {
    instance.diagnosticsRepository = diagnosticsRepository;
  }
}

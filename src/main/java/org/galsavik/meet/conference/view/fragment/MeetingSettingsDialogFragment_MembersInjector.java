/*
 * Assigns preferencesManager and diagnosticsRepository on a MeetingSettingsDialogFragment, taking
 * each value from its own Provider. injectMembers fetches both at call time, in that order, and
 * hands them to static setters that can also be called directly with ready values.
 */
package org.galsavik.meet.conference.view.fragment;

import javax.inject.Provider;

import dagger.MembersInjector;

import org.galsavik.meet.analytics.utils.DiagnosticsUtility;
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager;

public final class MeetingSettingsDialogFragment_MembersInjector implements MembersInjector {
  private final Provider<SharedPreferencesManager> preferencesManagerProvider;

  private final Provider<DiagnosticsUtility> diagnosticsRepositoryProvider;

  public MeetingSettingsDialogFragment_MembersInjector(
      Provider<SharedPreferencesManager> preferencesManagerProvider,
      Provider<DiagnosticsUtility> diagnosticsRepositoryProvider) {
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.diagnosticsRepositoryProvider = diagnosticsRepositoryProvider;
  }

  public static MembersInjector create(
      Provider<SharedPreferencesManager> preferencesManagerProvider,
      Provider<DiagnosticsUtility> diagnosticsRepositoryProvider) {
    return new MeetingSettingsDialogFragment_MembersInjector(preferencesManagerProvider, diagnosticsRepositoryProvider);
  }

  /**
   * Untyped entry point; an instance of any other class throws ClassCastException.
   */
  public void injectMembers(Object instance) {
    injectMembers((MeetingSettingsDialogFragment) instance);
  }

  /**
   * If the preferences provider throws, diagnosticsRepository is never fetched or set. A second
   * call fetches and assigns both fields again.
   */
  public void injectMembers(MeetingSettingsDialogFragment instance) {
    injectPreferencesManager(instance, preferencesManagerProvider.get());
    injectDiagnosticsRepository(instance, diagnosticsRepositoryProvider.get());
  }

  public static void injectPreferencesManager(MeetingSettingsDialogFragment instance,
      SharedPreferencesManager preferencesManager) {
    instance.preferencesManager = preferencesManager;
  }

  /**
   * Stores the argument unchecked, so null is kept as null.
   */
  public static void injectDiagnosticsRepository(MeetingSettingsDialogFragment instance,
      DiagnosticsUtility diagnosticsRepository) {
    instance.diagnosticsRepository = diagnosticsRepository;
  }
}

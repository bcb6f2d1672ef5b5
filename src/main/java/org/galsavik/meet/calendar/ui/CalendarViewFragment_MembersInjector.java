/*
 * Sets the diagnostics dependency on a CalendarViewFragment, pulling a fresh value from the
 * provider on each injectMembers call. The untyped overload casts and delegates, so passing any
 * other type throws ClassCastException.
 */
package org.galsavik.meet.calendar.ui;

import javax.inject.Provider;

import dagger.MembersInjector;

import org.galsavik.meet.analytics.utils.DiagnosticsUtility;

public final class CalendarViewFragment_MembersInjector implements MembersInjector {
  private final Provider<DiagnosticsUtility> diagnosticsRepositoryProvider;

  public CalendarViewFragment_MembersInjector(
      Provider<DiagnosticsUtility> diagnosticsRepositoryProvider) {
    this.diagnosticsRepositoryProvider = diagnosticsRepositoryProvider;
  }

  public static MembersInjector create(
      Provider<DiagnosticsUtility> diagnosticsRepositoryProvider) {
    return new CalendarViewFragment_MembersInjector(diagnosticsRepositoryProvider);
  }

  public void injectMembers(Object instance) {
    injectMembers((CalendarViewFragment) instance);
  }

  public void injectMembers(CalendarViewFragment instance) {
    injectDiagnosticsRepository(instance, diagnosticsRepositoryProvider.get());
  }

  /**
   * Static so a value already in hand can be assigned without a provider; because another class
   * writes the field, it cannot be private.
   */
  public static void injectDiagnosticsRepository(CalendarViewFragment instance,
      DiagnosticsUtility diagnosticsRepository) {
    instance.diagnosticsRepository = diagnosticsRepository;
  }
}

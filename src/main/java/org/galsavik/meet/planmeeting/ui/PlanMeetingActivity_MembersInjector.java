/*
 * Dagger members injector that fills the injectable fields of a PlanMeetingActivity from four
 * providers. create wraps the providers in a new injector; injectMembers then asks each provider
 * for a value and sets the two fields inherited from ViewBindingActivity before the activity's own
 * pre and diagnosticsRepository fields. The static inject methods set one field each and can be
 * called on their own.
 */
package org.galsavik.meet.planmeeting.ui;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.galsavik.meet.analytics.utils.DiagnosticsUtility;
import org.galsavik.meet.common.util.ViewBindingActivity_MembersInjector;
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager;
import org.galsavik.meet.security.JioAppSecurity;

public final class PlanMeetingActivity_MembersInjector implements MembersInjector<PlanMeetingActivity> {
  /**
   * Two separate SharedPreferencesManager providers are kept, one for the inherited field and one
   * for pre, so the two fields may receive different instances depending on each provider's scope.
   */
  private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

  private final Provider<JioAppSecurity> jioAppSecurityProvider;

  private final Provider<SharedPreferencesManager> preProvider;

  private final Provider<DiagnosticsUtility> diagnosticsRepositoryProvider;

  public PlanMeetingActivity_MembersInjector(
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider,
      Provider<JioAppSecurity> jioAppSecurityProvider,
      Provider<SharedPreferencesManager> preProvider,
      Provider<DiagnosticsUtility> diagnosticsRepositoryProvider) {
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
    this.jioAppSecurityProvider = jioAppSecurityProvider;
    this.preProvider = preProvider;
    this.diagnosticsRepositoryProvider = diagnosticsRepositoryProvider;
  }

  public static MembersInjector<PlanMeetingActivity> create(
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider,
      Provider<JioAppSecurity> jioAppSecurityProvider,
      Provider<SharedPreferencesManager> preProvider,
      Provider<DiagnosticsUtility> diagnosticsRepositoryProvider) {
    return new PlanMeetingActivity_MembersInjector(sharedPreferencesManagerProvider, jioAppSecurityProvider, preProvider, diagnosticsRepositoryProvider);
  }

  @Override
  public void injectMembers(PlanMeetingActivity instance) {
    // get is called on every injection, so an unscoped provider yields a fresh object per
    // activity; base-class fields are set before the subclass's own.
    ViewBindingActivity_MembersInjector.injectSharedPreferencesManager(instance, sharedPreferencesManagerProvider.get());
    ViewBindingActivity_MembersInjector.injectJioAppSecurity(instance, jioAppSecurityProvider.get());
    injectPre(instance, preProvider.get());
    injectDiagnosticsRepository(instance, diagnosticsRepositoryProvider.get());
  }

  public static void injectPre(PlanMeetingActivity instance,
      SharedPreferencesManager pre) {
    // Assigns the field directly, so pre must not be private and must be reachable from this
    // package.
    instance.pre = pre;
  }

  public static void injectDiagnosticsRepository(PlanMeetingActivity instance,
      DiagnosticsUtility diagnosticsRepository) {
    instance.diagnosticsRepository = diagnosticsRepository;
  }
}

/*
 * Fills a SplashActivity's injected fields from five providers. The preferences manager and the
 * security object inherited from the view-binding base are set first through
 * ViewBindingActivity_MembersInjector, then the activity's own pre, toolsInitializer and snackBar
 * fields. Each injectMembers call asks every provider again, so binding scope decides whether
 * values are reused.
 */
package org.galsavik.meet.introduction.views;

import javax.inject.Provider;

import dagger.MembersInjector;

import org.galsavik.meet.common.util.JioSnackBar;
import org.galsavik.meet.common.util.ViewBindingActivity_MembersInjector;
import org.galsavik.meet.firebase.firebasetools.ToolsInitializer;
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager;
import org.galsavik.meet.security.JioAppSecurity;

public final class SplashActivity_MembersInjector implements MembersInjector {
  private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

  private final Provider<JioAppSecurity> jioAppSecurityProvider;

  /**
   * A second SharedPreferencesManager provider, used for the pre field; the base field and pre
   * hold the same object only if the binding returns one instance.
   */
  private final Provider<SharedPreferencesManager> preProvider;

  private final Provider<ToolsInitializer> toolsInitializerProvider;

  private final Provider<JioSnackBar> snackBarProvider;

  public SplashActivity_MembersInjector(
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider,
      Provider<JioAppSecurity> jioAppSecurityProvider,
      Provider<SharedPreferencesManager> preProvider,
      Provider<ToolsInitializer> toolsInitializerProvider,
      Provider<JioSnackBar> snackBarProvider) {
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
    this.jioAppSecurityProvider = jioAppSecurityProvider;
    this.preProvider = preProvider;
    this.toolsInitializerProvider = toolsInitializerProvider;
    this.snackBarProvider = snackBarProvider;
  }

  public static MembersInjector create(
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider,
      Provider<JioAppSecurity> jioAppSecurityProvider,
      Provider<SharedPreferencesManager> preProvider,
      Provider<ToolsInitializer> toolsInitializerProvider,
      Provider<JioSnackBar> snackBarProvider) {
    // Arguments go in constructor order, with the two preferences providers in positions one and
    // three.
    return new SplashActivity_MembersInjector(sharedPreferencesManagerProvider, jioAppSecurityProvider, preProvider, toolsInitializerProvider, snackBarProvider);
  }

  public void injectMembers(Object instance) {
    // Raw-typed overload; passing anything but a SplashActivity throws ClassCastException.
    injectMembers((SplashActivity) instance);
  }

  public void injectMembers(SplashActivity instance) {
    // Base-class fields come first, matching the inheritance order.
    ViewBindingActivity_MembersInjector.injectSharedPreferencesManager(instance, sharedPreferencesManagerProvider.get());
    ViewBindingActivity_MembersInjector.injectJioAppSecurity(instance, jioAppSecurityProvider.get());
    injectPre(instance, preProvider.get());
    injectToolsInitializer(instance, toolsInitializerProvider.get());
    injectSnackBar(instance, snackBarProvider.get());
  }

  /**
   * Static setters assign package-visible fields directly, so other code can reuse them without
   * building an injector.
   */
  public static void injectPre(SplashActivity instance, SharedPreferencesManager pre) {
    instance.pre = pre;
  }

  public static void injectToolsInitializer(SplashActivity instance,
      ToolsInitializer toolsInitializer) {
    instance.toolsInitializer = toolsInitializer;
  }

  public static void injectSnackBar(SplashActivity instance, JioSnackBar snackBar) {
    instance.snackBar = snackBar;
  }
}

/*
 * Supplies the LoginNotifier binding, which needs no inputs. create() hands out one shared factory
 * held in InstanceHolder, and both get() and provideLoginNotifier() go through the module's
 * INSTANCE.
 */
package org.galsavik.meet.firebase.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.galsavik.meet.firebase.initialiser.login.LoginNotifier;

public final class FirebaseCrashReportModule_ProvideLoginNotifierFactory implements Provider {
  @Override
  public LoginNotifier get() {
    return provideLoginNotifier();
  }

  public static FirebaseCrashReportModule_ProvideLoginNotifierFactory create() {
    return InstanceHolder.getInstance();
  }

  public static LoginNotifier provideLoginNotifier() {
    // Throws rather than returning null, so code given this notifier, such as the token
    // initializer, never receives null.
    return Preconditions.checkNotNullFromProvides(FirebaseCrashReportModule.INSTANCE.provideLoginNotifier());
  }

  /**
   * Puts off creating the shared factory until getInstance() is first called.
   */
  public static final class InstanceHolder {
    private static final FirebaseCrashReportModule_ProvideLoginNotifierFactory INSTANCE = new FirebaseCrashReportModule_ProvideLoginNotifierFactory();

    public static FirebaseCrashReportModule_ProvideLoginNotifierFactory getInstance() {
      return INSTANCE;
    }

    private InstanceHolder() {
    }
  }
}

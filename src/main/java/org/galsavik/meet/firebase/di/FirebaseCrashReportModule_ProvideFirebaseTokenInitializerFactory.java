/*
 * Builds the FirebaseInitializer binding from three injected providers. get() pulls a
 * LoginNotifier, a SharedPreferencesManager and a WorkManager, in that order. It hands them to the
 * static provideFirebaseTokenInitializer, which calls FirebaseCrashReportModule.INSTANCE and
 * rejects a null result. Unlike the factories with no inputs, which share one instance, create()
 * makes a new factory on every call.
 */
package org.galsavik.meet.firebase.di;

import androidx.work.WorkManager;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.galsavik.meet.firebase.initialiser.login.LoginNotifier;
import org.galsavik.meet.firebase.repository.FirebaseInitializer;
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager;

public final class FirebaseCrashReportModule_ProvideFirebaseTokenInitializerFactory implements Provider {
  /**
   * Keeps the providers rather than their values, so dependencies are only resolved when get()
   * runs.
   */
  private final Provider<LoginNotifier> loginNotifierProvider;

  private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

  private final Provider<WorkManager> workManagerProvider;

  public FirebaseCrashReportModule_ProvideFirebaseTokenInitializerFactory(
      Provider<LoginNotifier> loginNotifierProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider,
      Provider<WorkManager> workManagerProvider) {
    this.loginNotifierProvider = loginNotifierProvider;
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
    this.workManagerProvider = workManagerProvider;
  }

  @Override
  public FirebaseInitializer get() {
    // Every call asks each provider again; whether the same objects come back depends on how those
    // providers are scoped.
    return provideFirebaseTokenInitializer(loginNotifierProvider.get(), sharedPreferencesManagerProvider.get(), workManagerProvider.get());
  }

  public static FirebaseCrashReportModule_ProvideFirebaseTokenInitializerFactory create(
      Provider<LoginNotifier> loginNotifierProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider,
      Provider<WorkManager> workManagerProvider) {
    return new FirebaseCrashReportModule_ProvideFirebaseTokenInitializerFactory(loginNotifierProvider, sharedPreferencesManagerProvider, workManagerProvider);
  }

  /**
   * Lets a caller that already holds the three objects build the initializer without a factory
   * instance; the null check still applies.
   */
  public static FirebaseInitializer provideFirebaseTokenInitializer(LoginNotifier loginNotifier,
      SharedPreferencesManager sharedPreferencesManager, WorkManager workManager) {
    return Preconditions.checkNotNullFromProvides(FirebaseCrashReportModule.INSTANCE.provideFirebaseTokenInitializer(loginNotifier, sharedPreferencesManager, workManager));
  }
}

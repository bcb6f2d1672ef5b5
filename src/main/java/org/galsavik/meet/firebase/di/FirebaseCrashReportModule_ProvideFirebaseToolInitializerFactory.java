/*
 * Builds the ToolsInitializer binding from two providers, one for SharedPreferencesManager and one
 * for FirebaseInitializer. get() resolves both and passes them to the static
 * provideFirebaseToolInitializer, which calls the module method on INSTANCE and fails on a null
 * result. When the FirebaseInitializer provider is backed by the token-initializer factory, one
 * get() here also builds or fetches the login notifier under it.
 */
package org.galsavik.meet.firebase.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.galsavik.meet.firebase.firebasetools.ToolsInitializer;
import org.galsavik.meet.firebase.repository.FirebaseInitializer;
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager;

public final class FirebaseCrashReportModule_ProvideFirebaseToolInitializerFactory implements Provider {
  private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

  /**
   * Held as a Provider, so the initializer is created, or fetched from its scope, only when get()
   * runs.
   */
  private final Provider<FirebaseInitializer> firebaseInitializerProvider;

  public FirebaseCrashReportModule_ProvideFirebaseToolInitializerFactory(
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider,
      Provider<FirebaseInitializer> firebaseInitializerProvider) {
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
    this.firebaseInitializerProvider = firebaseInitializerProvider;
  }

  @Override
  public ToolsInitializer get() {
    // Shared preferences are fetched before the initializer, following the argument order.
    return provideFirebaseToolInitializer(sharedPreferencesManagerProvider.get(), firebaseInitializerProvider.get());
  }

  public static FirebaseCrashReportModule_ProvideFirebaseToolInitializerFactory create(
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider,
      Provider<FirebaseInitializer> firebaseInitializerProvider) {
    return new FirebaseCrashReportModule_ProvideFirebaseToolInitializerFactory(sharedPreferencesManagerProvider, firebaseInitializerProvider);
  }

  /**
   * Static form for callers that already hold both dependencies.
   */
  public static ToolsInitializer provideFirebaseToolInitializer(
      SharedPreferencesManager sharedPreferencesManager, FirebaseInitializer firebaseInitializer) {
    return Preconditions.checkNotNullFromProvides(FirebaseCrashReportModule.INSTANCE.provideFirebaseToolInitializer(sharedPreferencesManager, firebaseInitializer));
  }
}

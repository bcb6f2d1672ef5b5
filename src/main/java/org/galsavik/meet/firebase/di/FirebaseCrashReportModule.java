/*
 * Builds the Firebase-related objects the app injects: a crash reporter, a login notifier, a
 * user-property updater, a token initializer and a tools initializer. The bindings chain together.
 * The LoginNotifier from provideLoginNotifier feeds provideFirebaseTokenInitializer, and that
 * method's FirebaseInitializer feeds provideFirebaseToolInitializer. SharedPreferencesManager and
 * WorkManager come from outside this module. Every method is marked @Singleton, so a
 * Singleton-scoped component keeps one instance per binding, and the factory classes in this
 * package reach the methods through INSTANCE.
 */
package org.galsavik.meet.firebase.di;

import org.galsavik.meet.firebase.crashlytics.FirebaseCrashlyticsTracker;
import org.galsavik.meet.firebase.firebasetools.ToolsInitializerImpl;
import org.galsavik.meet.firebase.initialiser.properties.UserPropertyUpdaterProxy;
import org.galsavik.meet.firebase.initialiser.login.LoginNotifierImpl;
import org.galsavik.meet.firebase.repository.FirebaseTokenInitializerImpl;

@androidx.compose.runtime.internal.StabilityInferred(parameters = 1)
public final class FirebaseCrashReportModule {
    public static final int $stable = 0;
    @org.jetbrains.annotations.NotNull()
    public static final org.galsavik.meet.firebase.di.FirebaseCrashReportModule INSTANCE = new FirebaseCrashReportModule();
    
    private FirebaseCrashReportModule() {
        super();
    }
    
    @javax.inject.Singleton()
    @org.jetbrains.annotations.NotNull()
    public final org.galsavik.meet.firebase.crashlytics.CrashReporter provideCrashReport() {
        return new FirebaseCrashlyticsTracker();
    }
    
    @javax.inject.Singleton()
    @org.jetbrains.annotations.NotNull()
    public final org.galsavik.meet.firebase.firebasetools.ToolsInitializer provideFirebaseToolInitializer(@org.jetbrains.annotations.NotNull()
    org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager sharedPreferencesManager, @org.jetbrains.annotations.NotNull()
    org.galsavik.meet.firebase.repository.FirebaseInitializer firebaseInitializer) {
        return new ToolsInitializerImpl(sharedPreferencesManager, firebaseInitializer);
    }
    
    @javax.inject.Singleton()
    @org.jetbrains.annotations.NotNull()
    public final org.galsavik.meet.firebase.repository.FirebaseInitializer provideFirebaseTokenInitializer(@org.jetbrains.annotations.NotNull()
    org.galsavik.meet.firebase.initialiser.login.LoginNotifier loginNotifier, @org.jetbrains.annotations.NotNull()
    org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager sharedPreferencesManager, @org.jetbrains.annotations.NotNull()
    androidx.work.WorkManager workManager) {
        return new FirebaseTokenInitializerImpl(loginNotifier, sharedPreferencesManager, workManager);
    }
    
    @javax.inject.Singleton()
    @org.jetbrains.annotations.NotNull()
    public final org.galsavik.meet.firebase.initialiser.properties.UserPropertyUpdater provideUserProperty() {
        // Kotlin default-arguments constructor: every parameter takes its default
        return new UserPropertyUpdaterProxy();
    }
    
    @javax.inject.Singleton()
    @org.jetbrains.annotations.NotNull()
    public final org.galsavik.meet.firebase.initialiser.login.LoginNotifier provideLoginNotifier() {
        return new LoginNotifierImpl();
    }
}

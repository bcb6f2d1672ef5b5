/*
 * Supplies the crash reporter binding. get(), the static provideCrashReport() and create() all
 * lead to one module method, and create() returns a single shared factory because the binding
 * needs no inputs.
 */
package org.galsavik.meet.firebase.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.galsavik.meet.firebase.crashlytics.CrashReporter;

public final class FirebaseCrashReportModule_ProvideCrashReportFactory implements Provider {
  @Override
  public CrashReporter get() {
    return provideCrashReport();
  }

  public static FirebaseCrashReportModule_ProvideCrashReportFactory create() {
    return InstanceHolder.getInstance();
  }

  public static CrashReporter provideCrashReport() {
    // Throws a NullPointerException if the module method returns null, so a null reporter never
    // reaches callers.
    return Preconditions.checkNotNullFromProvides(FirebaseCrashReportModule.INSTANCE.provideCrashReport());
  }

  /**
   * The JVM creates INSTANCE once, when getInstance() first touches this holder.
   */
  public static final class InstanceHolder {
    private static final FirebaseCrashReportModule_ProvideCrashReportFactory INSTANCE = new FirebaseCrashReportModule_ProvideCrashReportFactory();

    public static FirebaseCrashReportModule_ProvideCrashReportFactory getInstance() {
      return INSTANCE;
    }

    private InstanceHolder() {
    }
  }
}

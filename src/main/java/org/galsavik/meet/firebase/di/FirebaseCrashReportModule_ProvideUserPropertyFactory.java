/*
 * Supplies the UserPropertyUpdater binding, which needs no inputs. create() returns one shared
 * factory from InstanceHolder, and both get() and provideUserProperty() delegate to the module's
 * INSTANCE.
 */
package org.galsavik.meet.firebase.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.galsavik.meet.firebase.initialiser.properties.UserPropertyUpdater;

public final class FirebaseCrashReportModule_ProvideUserPropertyFactory implements Provider {
  @Override
  public UserPropertyUpdater get() {
    return provideUserProperty();
  }

  public static FirebaseCrashReportModule_ProvideUserPropertyFactory create() {
    return InstanceHolder.getInstance();
  }

  public static UserPropertyUpdater provideUserProperty() {
    // The module builds the updater with its default arguments; if that call returned null, an
    // exception is thrown in place of a result.
    return Preconditions.checkNotNullFromProvides(FirebaseCrashReportModule.INSTANCE.provideUserProperty());
  }

  public static final class InstanceHolder {
    /**
     * Created once by the JVM, when the holder is first used through getInstance().
     */
    private static final FirebaseCrashReportModule_ProvideUserPropertyFactory INSTANCE = new FirebaseCrashReportModule_ProvideUserPropertyFactory();

    public static FirebaseCrashReportModule_ProvideUserPropertyFactory getInstance() {
      return INSTANCE;
    }

    private InstanceHolder() {
    }
  }
}

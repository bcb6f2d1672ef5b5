/*
 * Supplies the CleverTapAPI instance by reading a Context from its provider and passing it to the
 * module's single static INSTANCE, so no module object is stored. The result is null-checked
 * twice, once by the module and once here.
 */
package org.galsavik.meet.analytics.di;

import android.content.Context;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import com.clevertap.android.sdk.CleverTapAPI;

public final class CleverTapModule_ProvideCleverTapInstanceFactory implements Provider<CleverTapAPI> {
  private final Provider<Context> applicationContextProvider;

  public CleverTapModule_ProvideCleverTapInstanceFactory(
      Provider<Context> applicationContextProvider) {
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public CleverTapAPI get() {
    // Nothing is cached here, so each call repeats the debug-level change and the notification
    // channel setup.
    return provideCleverTapInstance(applicationContextProvider.get());
  }

  public static CleverTapModule_ProvideCleverTapInstanceFactory create(
      Provider<Context> applicationContextProvider) {
    return new CleverTapModule_ProvideCleverTapInstanceFactory(applicationContextProvider);
  }

  public static CleverTapAPI provideCleverTapInstance(Context applicationContext) {
    return Preconditions.checkNotNullFromProvides(CleverTapModule.INSTANCE.provideCleverTapInstance(applicationContext));
  }
}

package org.galsavik.meet.analytics.di;

import android.content.Context;

import javax.inject.Provider;

import qc.c_2;

import app.tasks.w_2;

/**
 * get() does not cache. Every call runs CleverTapModule.INSTANCE.provideCleverTapInstance again
 * with a freshly read Context.
 */
public final class CleverTapModule_ProvideCleverTapInstanceFactory implements Provider<w_2> {
  private final Provider<Context> applicationContextProvider;

  public CleverTapModule_ProvideCleverTapInstanceFactory(
      Provider<Context> applicationContextProvider) {
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public w_2 get() {
    return provideCleverTapInstance(applicationContextProvider.get());
  }

  public static CleverTapModule_ProvideCleverTapInstanceFactory create(
      Provider<Context> applicationContextProvider) {
    return new CleverTapModule_ProvideCleverTapInstanceFactory(applicationContextProvider);
  }

  public static w_2 provideCleverTapInstance(Context applicationContext) {
    w_2 cleverTapInstance = CleverTapModule.INSTANCE.provideCleverTapInstance(applicationContext);
    c_2.m(cleverTapInstance);
    return cleverTapInstance;
  }
}

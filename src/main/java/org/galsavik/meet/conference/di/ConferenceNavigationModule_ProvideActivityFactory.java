/*
 * Dagger factory for the AppCompatActivity binding: unlike the factories for singleton modules, it
 * holds a ConferenceNavigationModule instance and calls provideActivity on it, because that module
 * has no INSTANCE.
 */
package org.galsavik.meet.conference.di;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConferenceNavigationModule_ProvideActivityFactory implements Provider {
  private final ConferenceNavigationModule module;

  private final Provider<Activity> activityProvider;

  public ConferenceNavigationModule_ProvideActivityFactory(ConferenceNavigationModule module,
      Provider<Activity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public AppCompatActivity get() {
    // The Activity is resolved on each call, so the cast inside the module also runs on every
    // get().
    return provideActivity(module, activityProvider.get());
  }

  public static ConferenceNavigationModule_ProvideActivityFactory create(
      ConferenceNavigationModule module, Provider<Activity> activityProvider) {
    return new ConferenceNavigationModule_ProvideActivityFactory(module, activityProvider);
  }

  public static AppCompatActivity provideActivity(ConferenceNavigationModule instance,
      Activity activity) {
    // A ClassCastException from the module propagates to the caller; a null result becomes a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideActivity(activity));
  }
}

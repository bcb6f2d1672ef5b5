/*
 * Builds WrapperPlayStoreManager objects for injection from three providers: an application
 * context, a ReviewManager and an activity. get() resolves all three providers at call time and
 * hands the values to newInstance, which calls the constructor; create() is the static way to
 * build the factory itself.
 */
package org.galsavik.meet.playstorerating.data;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.play.core.review.ReviewManager;

import javax.inject.Provider;

public final class WrapperPlayStoreManager_Factory implements Provider {
  private final Provider<Context> applicationContextProvider;

  private final Provider<ReviewManager> reviewManagerProvider;

  private final Provider<AppCompatActivity> activityProvider;

  public WrapperPlayStoreManager_Factory(Provider<Context> applicationContextProvider,
      Provider<ReviewManager> reviewManagerProvider,
      Provider<AppCompatActivity> activityProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.reviewManagerProvider = reviewManagerProvider;
    this.activityProvider = activityProvider;
  }

  @Override
  public WrapperPlayStoreManager get() {
    // The providers are read on every call, so each get() constructs a new manager, and the
    // arguments must stay in constructor order: context, review manager, activity.
    return newInstance(applicationContextProvider.get(), reviewManagerProvider.get(), activityProvider.get());
  }

  public static WrapperPlayStoreManager_Factory create(
      Provider<Context> applicationContextProvider,
      Provider<ReviewManager> reviewManagerProvider,
      Provider<AppCompatActivity> activityProvider) {
    return new WrapperPlayStoreManager_Factory(applicationContextProvider, reviewManagerProvider, activityProvider);
  }

  /**
   * Skips the providers, so a caller that already holds the three values can build the manager
   * directly.
   */
  public static WrapperPlayStoreManager newInstance(Context applicationContext,
      ReviewManager reviewManager, AppCompatActivity activity) {
    return new WrapperPlayStoreManager(applicationContext, reviewManager, activity);
  }
}

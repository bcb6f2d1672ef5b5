/*
 * Builds MediaPlayerHelper objects from an injected activity Context. get reads the context
 * provider and passes the result to newInstance, which calls the constructor, so each get returns
 * a new helper.
 */
package org.galsavik.meet.libraries.audio;

import android.content.Context;

import javax.inject.Provider;

public final class MediaPlayerHelper_Factory implements Provider {
  private final Provider<Context> activityContextProvider;

  public MediaPlayerHelper_Factory(Provider<Context> activityContextProvider) {
    this.activityContextProvider = activityContextProvider;
  }

  @Override
  public MediaPlayerHelper get() {
    // The context is read when a helper is requested, not when the factory is created.
    return newInstance(activityContextProvider.get());
  }

  public static MediaPlayerHelper_Factory create(Provider<Context> activityContextProvider) {
    return new MediaPlayerHelper_Factory(activityContextProvider);
  }

  public static MediaPlayerHelper newInstance(Context activityContext) {
    return new MediaPlayerHelper(activityContext);
  }
}

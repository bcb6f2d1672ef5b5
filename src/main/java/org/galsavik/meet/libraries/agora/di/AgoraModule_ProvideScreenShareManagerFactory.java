/*
 * Supplies a ScreenShareManager from AgoraModule.INSTANCE.provideScreenShareManager, passing it
 * the Context that activityContextProvider yields. This differs from
 * provideCoreScreenShareManager, which takes no arguments.
 */
package org.galsavik.meet.libraries.agora.di;

import android.content.Context;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.galsavik.meet.conference.screenshare.ScreenShareManager;

public final class AgoraModule_ProvideScreenShareManagerFactory implements Provider<ScreenShareManager> {
  private final Provider<Context> activityContextProvider;

  public AgoraModule_ProvideScreenShareManagerFactory(Provider<Context> activityContextProvider) {
    this.activityContextProvider = activityContextProvider;
  }

  @Override
  public ScreenShareManager get() {
    // The context is resolved on each get(), so the manager receives whatever Context the provider
    // yields at that moment.
    return provideScreenShareManager(activityContextProvider.get());
  }

  public static AgoraModule_ProvideScreenShareManagerFactory create(
      Provider<Context> activityContextProvider) {
    return new AgoraModule_ProvideScreenShareManagerFactory(activityContextProvider);
  }

  public static ScreenShareManager provideScreenShareManager(Context activityContext) {
    return Preconditions.checkNotNullFromProvides(AgoraModule.INSTANCE.provideScreenShareManager(activityContext));
  }
}

/*
 * Supplies the ScreenShareManager returned by AgoraModule.INSTANCE.provideCoreScreenShareManager.
 * That module method takes no arguments, so the provider has no fields and create hands back one
 * shared instance held by InstanceHolder.
 */
package org.galsavik.meet.libraries.agora.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.galsavik.meet.conference.screenshare.ScreenShareManager;

public final class AgoraModule_ProvideCoreScreenShareManagerFactory implements Provider<ScreenShareManager> {
  @Override
  public ScreenShareManager get() {
    return provideCoreScreenShareManager();
  }

  public static AgoraModule_ProvideCoreScreenShareManagerFactory create() {
    return InstanceHolder.getInstance();
  }

  public static ScreenShareManager provideCoreScreenShareManager() {
    return Preconditions.checkNotNullFromProvides(AgoraModule.INSTANCE.provideCoreScreenShareManager());
  }

  public static final class InstanceHolder {
    /**
     * By JVM class-loading rules, the holder is initialized on the first getInstance call, so this
     * instance is created once without any locking.
     */
    private static final AgoraModule_ProvideCoreScreenShareManagerFactory INSTANCE = new AgoraModule_ProvideCoreScreenShareManagerFactory();

    public static AgoraModule_ProvideCoreScreenShareManagerFactory getInstance() {
      return INSTANCE;
    }

    private InstanceHolder() {
    }
  }
}

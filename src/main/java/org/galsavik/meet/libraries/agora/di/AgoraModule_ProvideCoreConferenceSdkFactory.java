/*
 * Provides the @Core ConferenceSdkManager, which needs no dependencies, so one shared factory
 * object serves every request.
 */
package org.galsavik.meet.libraries.agora.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.galsavik.meet.conference.ConferenceSdkManager;

public final class AgoraModule_ProvideCoreConferenceSdkFactory implements Provider {
  @Override
  public ConferenceSdkManager get() {
    // A new ConferenceSdkManagerImpl is still built on each get, despite the shared factory.
    return provideCoreConferenceSdk();
  }

  public static AgoraModule_ProvideCoreConferenceSdkFactory create() {
    // The nested holder class is loaded on first access, giving a lazily created single factory
    // without explicit locking.
    return InstanceHolder.getInstance();
  }

  public static ConferenceSdkManager provideCoreConferenceSdk() {
    return Preconditions.checkNotNullFromProvides(AgoraModule.INSTANCE.provideCoreConferenceSdk());
  }

  public static final class InstanceHolder {
    private static final AgoraModule_ProvideCoreConferenceSdkFactory INSTANCE = new AgoraModule_ProvideCoreConferenceSdkFactory();

    public static AgoraModule_ProvideCoreConferenceSdkFactory getInstance() {
      return INSTANCE;
    }

    private InstanceHolder() {
    }
  }
}

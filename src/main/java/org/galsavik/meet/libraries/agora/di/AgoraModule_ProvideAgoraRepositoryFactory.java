/*
 * Wraps AgoraModule.provideAgoraRepository as a Provider of the AgoraRepository type that the
 * event handler, message service and conference manager providers take as input.
 */
package org.galsavik.meet.libraries.agora.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.galsavik.meet.libraries.agora.data.AgoraRepository;
import org.galsavik.meet.libraries.preferences.Preferences;

/**
 * Each get() builds a new repository over the current Preferences, then passes it through
 * Preconditions.checkNotNullFromProvides.
 */
public final class AgoraModule_ProvideAgoraRepositoryFactory implements Provider {
  private final Provider<Preferences> preferencesProvider;

  public AgoraModule_ProvideAgoraRepositoryFactory(Provider<Preferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public AgoraRepository get() {
    // Preferences are resolved and a new DefaultAgoraRepository is built on every call; without
    // scoping in the component, callers would not share one repository.
    return provideAgoraRepository(preferencesProvider.get());
  }

  public static AgoraModule_ProvideAgoraRepositoryFactory create(
      Provider<Preferences> preferencesProvider) {
    return new AgoraModule_ProvideAgoraRepositoryFactory(preferencesProvider);
  }

  public static AgoraRepository provideAgoraRepository(Preferences preferences) {
    return Preconditions.checkNotNullFromProvides(AgoraModule.INSTANCE.provideAgoraRepository(preferences));
  }
}

/*
 * Dagger factory for the participant control manager, the only ConferenceModule binding with three
 * dependencies: a ParticipantControlsRepository, a ParticipantRepository and a
 * SharedPreferencesManager. Each get() resolves all three providers and hands them to
 * ConferenceModule.INSTANCE, which builds a new DefaultParticipantControlManager; the result is
 * null-checked before it is returned.
 */
package org.galsavik.meet.conference.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.galsavik.meet.conference.view.utils.ParticipantControlManager;
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager;
import org.galsavik.meet.participants.data.repository.ParticipantControlsRepository;
import org.galsavik.meet.participants.data.repository.ParticipantRepository;

public final class ConferenceModule_ProvideDefaultParticipantControlManagerFactory implements Provider {
  private final Provider<ParticipantControlsRepository> participantControlsRepositoryProvider;

  private final Provider<ParticipantRepository> participantRepositoryProvider;

  private final Provider<SharedPreferencesManager> preferencesProvider;

  /**
   * Provider order here and in create() must match the module parameters: controls repository,
   * participant repository, preferences; swapping the two repository providers would not compile
   * because their types differ.
   */
  public ConferenceModule_ProvideDefaultParticipantControlManagerFactory(
      Provider<ParticipantControlsRepository> participantControlsRepositoryProvider,
      Provider<ParticipantRepository> participantRepositoryProvider,
      Provider<SharedPreferencesManager> preferencesProvider) {
    this.participantControlsRepositoryProvider = participantControlsRepositoryProvider;
    this.participantRepositoryProvider = participantRepositoryProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public ParticipantControlManager get() {
    // The three providers are queried left to right on every call; the factory stores none of the
    // results.
    return provideDefaultParticipantControlManager(participantControlsRepositoryProvider.get(), participantRepositoryProvider.get(), preferencesProvider.get());
  }

  public static ConferenceModule_ProvideDefaultParticipantControlManagerFactory create(
      Provider<ParticipantControlsRepository> participantControlsRepositoryProvider,
      Provider<ParticipantRepository> participantRepositoryProvider,
      Provider<SharedPreferencesManager> preferencesProvider) {
    return new ConferenceModule_ProvideDefaultParticipantControlManagerFactory(participantControlsRepositoryProvider, participantRepositoryProvider, preferencesProvider);
  }

  public static ParticipantControlManager provideDefaultParticipantControlManager(
      ParticipantControlsRepository participantControlsRepository,
      ParticipantRepository participantRepository, SharedPreferencesManager preferences) {
    // A null from the module method raises a NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(ConferenceModule.INSTANCE.provideDefaultParticipantControlManager(participantControlsRepository, participantRepository, preferences));
  }
}

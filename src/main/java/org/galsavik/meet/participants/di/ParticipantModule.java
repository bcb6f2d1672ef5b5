/*
 * Declares how the participant feature's data sources and repositories are built for dependency
 * injection. Each method takes its dependencies as parameters and returns a new concrete instance.
 * The two remote data sources wrap an application Context and an API service, and each of the two
 * repositories wraps one remote source, so a source must be built before its repository. The
 * factory classes in this package call these methods through INSTANCE.
 */
package org.galsavik.meet.participants.di;

import android.content.Context;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;
import org.galsavik.meet.network.di.qualifier.Local;
import org.galsavik.meet.network.di.qualifier.Remote;
import org.galsavik.meet.participants.data.repository.ParticipantControlsRepository;
import org.galsavik.meet.participants.data.repository.ParticipantRepository;
import org.galsavik.meet.participants.data.repository.impl.ConcreteParticipantControlsRepository;
import org.galsavik.meet.participants.data.repository.impl.ConcreteParticipantRepository;
import org.galsavik.meet.participants.data.source.ParticipantDataSource;
import org.galsavik.meet.participants.data.source.local.ParticipantLocalDataSource;
import org.galsavik.meet.participants.data.source.remote.ParticipantApiService;
import org.galsavik.meet.participants.data.source.remote.ParticipantControlsApiService;
import org.galsavik.meet.participants.data.source.remote.ParticipantControlsRemoteDataSource;
import org.galsavik.meet.participants.data.source.remote.ParticipantRemoteDataSource;

@StabilityInferred(parameters = 1)
public final class ParticipantModule {
  public static final int $stable = 0;

  /**
   * Single shared instance that every factory class calls into; the private constructor below
   * keeps callers from making another.
   */
  @NotNull
  public static final ParticipantModule INSTANCE = new ParticipantModule();

  private ParticipantModule() {
  }

  @Remote
  @NotNull
  public final ParticipantControlsRemoteDataSource provideControlRemoteParticipantDataSource(@NotNull Context applicationContext, @NotNull ParticipantControlsApiService api) {
    return new ParticipantControlsRemoteDataSource(applicationContext, api);
  }

  /**
   * Needs no dependencies, unlike the two remote sources.
   */
  @Local
  @NotNull
  public final ParticipantDataSource provideLocalParticipantDataSource() {
    return new ParticipantLocalDataSource();
  }

  @NotNull
  public final ParticipantControlsRepository provideParticipantControlRepository(@Remote @NotNull ParticipantControlsRemoteDataSource remote) {
    return new ConcreteParticipantControlsRepository(remote);
  }

  @NotNull
  public final ParticipantRepository provideParticipantRepository(@Remote @NotNull ParticipantDataSource remote) {
    return new ConcreteParticipantRepository(remote);
  }

  @Remote
  @NotNull
  public final ParticipantDataSource provideRemoteParticipantDataSource(@NotNull Context applicationContext, @NotNull ParticipantApiService api) {
    return new ParticipantRemoteDataSource(applicationContext, api);
  }
}

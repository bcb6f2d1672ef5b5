/*
 * Adapts PollsModule.providePollsRepository to a Provider: each get resolves a PollsDataSource and
 * passes it to the module, which wraps it in a new DefaultPollsRepository. Because the data source
 * is fetched per call, two repositories from this factory share a source only if that source's
 * provider returns the same instance.
 */
package org.galsavik.meet.webinar.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.galsavik.meet.webinar.data.repository.PollsRepository;
import org.galsavik.meet.webinar.data.source.PollsDataSource;

public final class PollsModule_ProvidePollsRepositoryFactory implements Provider {
  private final PollsModule module;

  private final Provider<PollsDataSource> pollsDataSourceProvider;

  public PollsModule_ProvidePollsRepositoryFactory(PollsModule module,
      Provider<PollsDataSource> pollsDataSourceProvider) {
    this.module = module;
    this.pollsDataSourceProvider = pollsDataSourceProvider;
  }

  @Override
  public PollsRepository get() {
    // Nothing is cached here, so each get builds a new repository.
    return providePollsRepository(module, pollsDataSourceProvider.get());
  }

  public static PollsModule_ProvidePollsRepositoryFactory create(PollsModule module,
      Provider<PollsDataSource> pollsDataSourceProvider) {
    return new PollsModule_ProvidePollsRepositoryFactory(module, pollsDataSourceProvider);
  }

  public static PollsRepository providePollsRepository(PollsModule instance,
      PollsDataSource pollsDataSource) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providePollsRepository(pollsDataSource));
  }
}

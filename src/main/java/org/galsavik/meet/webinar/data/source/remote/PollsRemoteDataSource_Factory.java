/*
 * Provides PollsRemoteDataSource as a javax.inject Provider. get asks both providers for a Context
 * and then a PollsApiService, in that order, and builds a new instance on each call, with no
 * caching here. newInstance does the same construction from values already at hand.
 */
package org.galsavik.meet.webinar.data.source.remote;

import android.content.Context;

import javax.inject.Provider;

public final class PollsRemoteDataSource_Factory implements Provider {
  private final Provider<Context> contextProvider;

  private final Provider<PollsApiService> pollsApiServiceProvider;

  public PollsRemoteDataSource_Factory(Provider<Context> contextProvider,
      Provider<PollsApiService> pollsApiServiceProvider) {
    this.contextProvider = contextProvider;
    this.pollsApiServiceProvider = pollsApiServiceProvider;
  }

  /**
   * create only wraps the two providers; nothing is resolved until get is called.
   */
  public static PollsRemoteDataSource_Factory create(Provider<Context> contextProvider,
      Provider<PollsApiService> pollsApiServiceProvider) {
    return new PollsRemoteDataSource_Factory(contextProvider, pollsApiServiceProvider);
  }

  public static PollsRemoteDataSource newInstance(Context context,
      PollsApiService pollsApiService) {
    return new PollsRemoteDataSource(context, pollsApiService);
  }

  @Override
  public PollsRemoteDataSource get() {
    return newInstance(contextProvider.get(), pollsApiServiceProvider.get());
  }
}

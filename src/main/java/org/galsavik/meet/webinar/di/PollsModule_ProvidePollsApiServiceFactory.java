package org.galsavik.meet.webinar.di;

import javax.inject.Provider;

import org.galsavik.meet.webinar.data.source.remote.PollsApiService;

import qc.c_2;

import zg.z0_2;

/**
 * Asks retrofitProvider for a Retrofit instance on every get(), and nothing here keeps the
 * resulting service.
 */
public final class PollsModule_ProvidePollsApiServiceFactory implements Provider {
  private final PollsModule module;

  private final Provider<z0_2> retrofitProvider;

  public PollsModule_ProvidePollsApiServiceFactory(PollsModule module,
      Provider<z0_2> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PollsApiService get() {
    return providePollsApiService(module, retrofitProvider.get());
  }

  public static PollsModule_ProvidePollsApiServiceFactory create(PollsModule module,
      Provider<z0_2> retrofitProvider) {
    return new PollsModule_ProvidePollsApiServiceFactory(module, retrofitProvider);
  }

  /**
   * Static form for callers that already hold the module and a Retrofit instance.
   */
  public static PollsApiService providePollsApiService(PollsModule instance, z0_2 retrofit) {
    PollsApiService service = instance.providePollsApiService(retrofit);
    c_2.m(service);
    return service;
  }
}

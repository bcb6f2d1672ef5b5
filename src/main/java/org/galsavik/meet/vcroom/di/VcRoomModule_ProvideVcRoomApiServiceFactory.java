package org.galsavik.meet.vcroom.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.galsavik.meet.vcroom.data.source.remote.VcRoomApiService;

import retrofit2.Retrofit;

/**
 * Adapts VcRoomModule.provideVcRoomApiService to the Provider interface: get takes a Retrofit from
 * its provider, has the module create the service and rejects a null result.
 */
public final class VcRoomModule_ProvideVcRoomApiServiceFactory implements Provider {
  private final Provider<Retrofit> retrofitProvider;

  public VcRoomModule_ProvideVcRoomApiServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public VcRoomApiService get() {
    // Every get asks for a Retrofit and creates a new service object, and nothing is cached here.
    return provideVcRoomApiService(retrofitProvider.get());
  }

  public static VcRoomModule_ProvideVcRoomApiServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new VcRoomModule_ProvideVcRoomApiServiceFactory(retrofitProvider);
  }

  public static VcRoomApiService provideVcRoomApiService(Retrofit retrofit) {
    // checkNotNullFromProvides throws if the module returns null and otherwise passes the service
    // through.
    return Preconditions.checkNotNullFromProvides(VcRoomModule.INSTANCE.provideVcRoomApiService(retrofit));
  }
}

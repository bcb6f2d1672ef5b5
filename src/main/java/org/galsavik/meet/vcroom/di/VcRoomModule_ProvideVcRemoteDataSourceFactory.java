/*
 * Adapts VcRoomModule.provideVcRemoteDataSource to the Provider interface. get pulls a Context and
 * an api service from their providers, calls the module's shared INSTANCE and rejects a null
 * result. create and the constructor only store the two providers, and nothing is resolved until
 * get runs.
 */
package org.galsavik.meet.vcroom.di;

import android.content.Context;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.galsavik.meet.vcroom.data.source.VcRoomDataSource;
import org.galsavik.meet.vcroom.data.source.remote.VcRoomApiService;

public final class VcRoomModule_ProvideVcRemoteDataSourceFactory implements Provider {
  private final Provider<Context> applicationContextProvider;

  private final Provider<VcRoomApiService> apiProvider;

  public VcRoomModule_ProvideVcRemoteDataSourceFactory(
      Provider<Context> applicationContextProvider, Provider<VcRoomApiService> apiProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public VcRoomDataSource get() {
    // The Context is fetched before the api service, matching the parameter order, and each call
    // resolves both again and builds a new data source.
    return provideVcRemoteDataSource(applicationContextProvider.get(), apiProvider.get());
  }

  public static VcRoomModule_ProvideVcRemoteDataSourceFactory create(
      Provider<Context> applicationContextProvider, Provider<VcRoomApiService> apiProvider) {
    return new VcRoomModule_ProvideVcRemoteDataSourceFactory(applicationContextProvider, apiProvider);
  }

  /**
   * Usable with arguments that are already resolved; checkNotNullFromProvides throws if the module
   * returns null and otherwise returns the data source unchanged.
   */
  public static VcRoomDataSource provideVcRemoteDataSource(Context applicationContext,
      VcRoomApiService api) {
    return Preconditions.checkNotNullFromProvides(VcRoomModule.INSTANCE.provideVcRemoteDataSource(applicationContext, api));
  }
}

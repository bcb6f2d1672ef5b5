/*
 * Supplies VCRemoteDataSource objects by pulling a Context and a VCApiService from its providers
 * on each get() and passing them to the constructor; create only wraps the providers, and
 * newInstance builds directly from ready values.
 */
package org.galsavik.meet.conference.data.remote;

import android.content.Context;

import javax.inject.Provider;

public final class VCRemoteDataSource_Factory implements Provider<VCRemoteDataSource> {
  private final Provider<Context> contextProvider;

  private final Provider<VCApiService> vcApiServiceProvider;

  public VCRemoteDataSource_Factory(Provider<Context> contextProvider,
      Provider<VCApiService> vcApiServiceProvider) {
    this.contextProvider = contextProvider;
    this.vcApiServiceProvider = vcApiServiceProvider;
  }

  @Override
  public VCRemoteDataSource get() {
    // The providers are read in constructor order, Context first, and a new data source is
    // returned on every call.
    return newInstance(contextProvider.get(), vcApiServiceProvider.get());
  }

  public static VCRemoteDataSource_Factory create(Provider<Context> contextProvider,
      Provider<VCApiService> vcApiServiceProvider) {
    return new VCRemoteDataSource_Factory(contextProvider, vcApiServiceProvider);
  }

  public static VCRemoteDataSource newInstance(Context context, VCApiService vcApiService) {
    return new VCRemoteDataSource(context, vcApiService);
  }
}

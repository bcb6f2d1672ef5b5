/*
 * Builds DefaultVCRepository for dependency injection: get pulls a VCDataSource from its provider
 * and passes it to newInstance, which calls the constructor.
 */
package org.galsavik.meet.conference.repository;

import javax.inject.Provider;

import org.galsavik.meet.conference.data.VCDataSource;

public final class DefaultVCRepository_Factory implements Provider<DefaultVCRepository> {
  private final Provider<VCDataSource> vcDataSourceProvider;

  public DefaultVCRepository_Factory(Provider<VCDataSource> vcDataSourceProvider) {
    this.vcDataSourceProvider = vcDataSourceProvider;
  }

  @Override
  public DefaultVCRepository get() {
    // Each get builds a new repository; whether the data source is shared between them depends on
    // how the VCDataSource provider is scoped.
    return newInstance(vcDataSourceProvider.get());
  }

  public static DefaultVCRepository_Factory create(Provider<VCDataSource> vcDataSourceProvider) {
    return new DefaultVCRepository_Factory(vcDataSourceProvider);
  }

  public static DefaultVCRepository newInstance(VCDataSource vcDataSource) {
    return new DefaultVCRepository(vcDataSource);
  }
}

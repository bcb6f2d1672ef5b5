/*
 * Adapts WebinarModule.provideWebinarRepository to a Provider: each get resolves a
 * WebinarDataSource and has the shared module instance wrap it in a new DefaultWebinarRepository,
 * rejecting a null result.
 */
package org.galsavik.meet.webinar.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.galsavik.meet.webinar.data.repository.WebinarRepository;
import org.galsavik.meet.webinar.data.source.WebinarDataSource;

public final class WebinarModule_ProvideWebinarRepositoryFactory implements Provider {
  private final Provider<WebinarDataSource> sourceProvider;

  public WebinarModule_ProvideWebinarRepositoryFactory(Provider<WebinarDataSource> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  @Override
  public WebinarRepository get() {
    // Nothing is cached, so every get builds a new repository around whatever source the provider
    // returns.
    return provideWebinarRepository(sourceProvider.get());
  }

  public static WebinarModule_ProvideWebinarRepositoryFactory create(
      Provider<WebinarDataSource> sourceProvider) {
    return new WebinarModule_ProvideWebinarRepositoryFactory(sourceProvider);
  }

  public static WebinarRepository provideWebinarRepository(WebinarDataSource source) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(WebinarModule.INSTANCE.provideWebinarRepository(source));
  }
}

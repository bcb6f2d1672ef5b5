/*
 * Creates ResourceHelper objects. get takes a Context from the stored provider and passes it to
 * newInstance, which builds a new helper each time, and create wraps a provider in a new factory.
 */
package org.galsavik.meet.common;

import android.content.Context;

import javax.inject.Provider;

public final class ResourceHelper_Factory implements Provider<ResourceHelper> {
  private final Provider<Context> contextProvider;

  public ResourceHelper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ResourceHelper get() {
    return newInstance(contextProvider.get());
  }

  public static ResourceHelper_Factory create(Provider<Context> contextProvider) {
    return new ResourceHelper_Factory(contextProvider);
  }

  public static ResourceHelper newInstance(Context context) {
    return new ResourceHelper(context);
  }
}

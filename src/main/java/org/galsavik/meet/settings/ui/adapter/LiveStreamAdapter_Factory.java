/*
 * Supplies LiveStreamAdapter instances for dependency injection: create always returns one shared
 * factory object, while each get call builds a fresh adapter through newInstance.
 */
package org.galsavik.meet.settings.ui.adapter;

import javax.inject.Provider;

public final class LiveStreamAdapter_Factory implements Provider {
  @Override
  public LiveStreamAdapter get() {
    return newInstance();
  }

  public static LiveStreamAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LiveStreamAdapter newInstance() {
    return new LiveStreamAdapter();
  }

  /**
   * Holds the single shared factory, created when this holder class is first initialized.
   */
  public static final class InstanceHolder {
    private static final LiveStreamAdapter_Factory INSTANCE = new LiveStreamAdapter_Factory();

    public static LiveStreamAdapter_Factory getInstance() {
      return INSTANCE;
    }

    private InstanceHolder() {}
  }
}

/*
 * Supplies HostControlViewModel instances. create() returns the one shared factory held in
 * InstanceHolder, and each get() builds a new view model through newInstance, whose constructor
 * takes no arguments.
 */
package org.galsavik.meet.participants;

import javax.inject.Provider;

public final class HostControlViewModel_Factory implements Provider<HostControlViewModel> {
  @Override
  public HostControlViewModel get() {
    return newInstance();
  }

  public static HostControlViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static HostControlViewModel newInstance() {
    return new HostControlViewModel();
  }

  public static final class InstanceHolder {
    private static final HostControlViewModel_Factory INSTANCE = new HostControlViewModel_Factory();

    private InstanceHolder() {
    }
  }
}

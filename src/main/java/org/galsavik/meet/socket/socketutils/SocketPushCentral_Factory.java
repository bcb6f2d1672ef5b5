/*
 * Supplies SocketPushCentral, which needs no dependencies, through one shared factory object.
 * get() still builds a new SocketPushCentral on every call.
 */
package org.galsavik.meet.socket.socketutils;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SocketPushCentral_Factory implements Provider<SocketPushCentral> {
  @Override
  public SocketPushCentral get() {
    return newInstance();
  }

  public static SocketPushCentral_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static SocketPushCentral newInstance() {
    return new SocketPushCentral();
  }

  // The shared factory is created when this holder class is first initialized, on the first
  // getInstance() call made by create().
  public static final class InstanceHolder {
    private static final SocketPushCentral_Factory INSTANCE = new SocketPushCentral_Factory();

    public static SocketPushCentral_Factory getInstance() {
      return INSTANCE;
    }

    private InstanceHolder() {}
  }
}

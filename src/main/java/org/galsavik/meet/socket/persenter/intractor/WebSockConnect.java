package org.galsavik.meet.socket.persenter.intractor;

/**
 * This interface declares method which will be notified on establishing or removing connection with
 * socket server.
 */
public interface WebSockConnect {
  /**
   * Notify the current connection status
   * @param status if status is connected
   */
  void isConnected(boolean status);
}

/*
 * Hilt calls injectOngoingCallNotificationService through the service component to fill the
 * service's injected fields.
 */
package org.galsavik.meet.conference.service;

public interface OngoingCallNotificationService_GeneratedInjector {
  void injectOngoingCallNotificationService(
      OngoingCallNotificationService ongoingCallNotificationService);
}

/*
 * The service component implements this; Hilt_MyFirebaseMessagingService.inject casts to it to
 * fill the service's fields.
 */
package org.galsavik.meet.fcm.persenter.implementor;

public interface MyFirebaseMessagingService_GeneratedInjector {
  void injectMyFirebaseMessagingService(MyFirebaseMessagingService myFirebaseMessagingService);
}

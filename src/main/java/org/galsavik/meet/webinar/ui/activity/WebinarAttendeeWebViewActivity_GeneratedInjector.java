/*
 * Component method that Hilt calls to inject the attendee web-view activity's fields.
 */
package org.galsavik.meet.webinar.ui.activity;

public interface WebinarAttendeeWebViewActivity_GeneratedInjector {
  void injectWebinarAttendeeWebViewActivity(WebinarAttendeeWebViewActivity webinarAttendeeWebViewActivity);
}

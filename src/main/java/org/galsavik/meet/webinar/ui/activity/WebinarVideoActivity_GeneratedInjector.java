/*
 * Component method through which Hilt injects a WebinarVideoActivity's fields.
 */
package org.galsavik.meet.webinar.ui.activity;

public interface WebinarVideoActivity_GeneratedInjector {
  void injectWebinarVideoActivity(WebinarVideoActivity webinarVideoActivity);
}

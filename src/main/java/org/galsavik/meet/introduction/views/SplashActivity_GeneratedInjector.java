/*
 * Lets the activity component inject a SplashActivity's fields.
 */
package org.galsavik.meet.introduction.views;

public interface SplashActivity_GeneratedInjector {
  void injectSplashActivity(SplashActivity splashActivity);
}

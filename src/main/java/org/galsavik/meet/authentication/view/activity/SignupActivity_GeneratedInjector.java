/*
 * Declares the method a component implements to inject a signup activity.
 */
package org.galsavik.meet.authentication.view.activity;

public interface SignupActivity_GeneratedInjector {
  void injectSignupActivity(SignupActivity signupActivity);
}

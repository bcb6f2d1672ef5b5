/*
 * Declares the method a component implements to inject an SSO login activity.
 */
package org.galsavik.meet.authentication.view.activity;

public interface SSOLoginActivity_GeneratedInjector {
  void injectSSOLoginActivity(SSOLoginActivity ssoLoginActivity);
}

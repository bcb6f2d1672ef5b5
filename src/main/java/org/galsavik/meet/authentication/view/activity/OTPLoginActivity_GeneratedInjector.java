/*
 * Declares the call through which a component fills an OTPLoginActivity's fields.
 */
package org.galsavik.meet.authentication.view.activity;

public interface OTPLoginActivity_GeneratedInjector {
  void injectOTPLoginActivity(OTPLoginActivity otpLoginActivity);
}

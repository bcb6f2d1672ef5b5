/*
 * Declares the single call that fills a ForgotPasswordDialogFragment's fields.
 */
package org.galsavik.meet.authentication.view.activity;

public interface ForgotPasswordDialogFragment_GeneratedInjector {
  void injectForgotPasswordDialogFragment(ForgotPasswordDialogFragment forgotPasswordDialogFragment);
}

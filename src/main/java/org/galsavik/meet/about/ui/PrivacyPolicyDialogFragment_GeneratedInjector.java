/*
 * Component contract that Hilt_PrivacyPolicyDialogFragment casts its component to, so it can
 * inject a PrivacyPolicyDialogFragment once.
 */
package org.galsavik.meet.about.ui;

public interface PrivacyPolicyDialogFragment_GeneratedInjector {
  void injectPrivacyPolicyDialogFragment(PrivacyPolicyDialogFragment privacyPolicyDialogFragment);
}

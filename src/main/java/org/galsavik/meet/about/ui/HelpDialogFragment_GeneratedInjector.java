/*
 * Component contract that Hilt_HelpDialogFragment casts its component to, so it can inject a
 * HelpDialogFragment once.
 */
package org.galsavik.meet.about.ui;

public interface HelpDialogFragment_GeneratedInjector {
  void injectHelpDialogFragment(HelpDialogFragment helpDialogFragment);
}

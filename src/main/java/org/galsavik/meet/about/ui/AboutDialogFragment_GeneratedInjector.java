/*
 * Component contract that Hilt_AboutDialogFragment casts its component to, so it can inject an
 * AboutDialogFragment once.
 */
package org.galsavik.meet.about.ui;

public interface AboutDialogFragment_GeneratedInjector {
  void injectAboutDialogFragment(AboutDialogFragment aboutDialogFragment);
}

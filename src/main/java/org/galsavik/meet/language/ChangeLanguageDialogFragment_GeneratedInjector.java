/*
 * Component entry point that performs member injection on a ChangeLanguageDialogFragment.
 */
package org.galsavik.meet.language;

public interface ChangeLanguageDialogFragment_GeneratedInjector {
  void injectChangeLanguageDialogFragment(ChangeLanguageDialogFragment changeLanguageDialogFragment);
}

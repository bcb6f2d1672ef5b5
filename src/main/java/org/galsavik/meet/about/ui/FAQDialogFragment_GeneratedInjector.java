/*
 * Component contract that Hilt_FAQDialogFragment casts its component to, so it can inject an
 * FAQDialogFragment once.
 */
package org.galsavik.meet.about.ui;

public interface FAQDialogFragment_GeneratedInjector {
  void injectFAQDialogFragment(FAQDialogFragment faqDialogFragment);
}

/*
 * Hilt_WhatsNewFeatureTabDialogFragment casts its component to this type to inject the fragment.
 */
package org.galsavik.meet.whatsnew.ui;

public interface WhatsNewFeatureTabDialogFragment_GeneratedInjector {
  void injectWhatsNewFeatureTabDialogFragment(WhatsNewFeatureTabDialogFragment whatsNewFeatureTabDialogFragment);
}

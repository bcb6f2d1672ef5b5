/*
 * Hilt_WhatsNewFeatureDialogFragment casts its component to this type to inject the fragment.
 */
package org.galsavik.meet.whatsnew.ui;

public interface WhatsNewFeatureDialogFragment_GeneratedInjector {
  void injectWhatsNewFeatureDialogFragment(WhatsNewFeatureDialogFragment whatsNewFeatureDialogFragment);
}

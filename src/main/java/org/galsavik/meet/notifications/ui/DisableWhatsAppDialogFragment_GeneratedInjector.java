/*
 * Entry point through which Hilt_DisableWhatsAppDialogFragment.inject fills a dialog's fields.
 */
package org.galsavik.meet.notifications.ui;

public interface DisableWhatsAppDialogFragment_GeneratedInjector {
  void injectDisableWhatsAppDialogFragment(
      DisableWhatsAppDialogFragment disableWhatsAppDialogFragment);
}

/*
 * Declares the method a component implements to inject a pre-login settings dialog fragment.
 */
package org.galsavik.meet.authentication.view.activity;

public interface PreLoginSettingsDialogFragment_GeneratedInjector {
  void injectPreLoginSettingsDialogFragment(
      PreLoginSettingsDialogFragment preLoginSettingsDialogFragment);
}

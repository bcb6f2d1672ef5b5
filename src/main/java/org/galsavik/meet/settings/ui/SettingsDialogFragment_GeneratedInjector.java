/*
 * Single entry point a component exposes to inject a SettingsDialogFragment.
 */
package org.galsavik.meet.settings.ui;

public interface SettingsDialogFragment_GeneratedInjector {
    void injectSettingsDialogFragment(SettingsDialogFragment settingsDialogFragment);
}

/*
 * Single entry point a component exposes to inject an OtherSettingsDialogFragment.
 */
package org.galsavik.meet.settings.ui;

public interface OtherSettingsDialogFragment_GeneratedInjector {
    void injectOtherSettingsDialogFragment(OtherSettingsDialogFragment otherSettingsDialogFragment);
}

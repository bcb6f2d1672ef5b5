/*
 * Single entry point a component exposes to inject a PreLoginMeetingSettingsDialogFragment's
 * dependencies.
 */
package org.galsavik.meet.settings.ui;

public interface PreLoginMeetingSettingsDialogFragment_GeneratedInjector {
    void injectPreLoginMeetingSettingsDialogFragment(PreLoginMeetingSettingsDialogFragment preLoginMeetingSettingsDialogFragment);
}

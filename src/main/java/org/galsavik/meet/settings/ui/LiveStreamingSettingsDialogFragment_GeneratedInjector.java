/*
 * Single entry point a component exposes to inject a LiveStreamingSettingsDialogFragment's
 * dependencies.
 */
package org.galsavik.meet.settings.ui;

public interface LiveStreamingSettingsDialogFragment_GeneratedInjector {
    void injectLiveStreamingSettingsDialogFragment(LiveStreamingSettingsDialogFragment liveStreamingSettingsDialogFragment);
}

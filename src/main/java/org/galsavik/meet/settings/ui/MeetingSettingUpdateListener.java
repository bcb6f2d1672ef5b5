/*
 * Callback interface with one no-argument, no-result method, onUpdateSettings, for implementers to
 * react.
 */
package org.galsavik.meet.settings.ui;

public interface MeetingSettingUpdateListener {
    void onUpdateSettings();
}

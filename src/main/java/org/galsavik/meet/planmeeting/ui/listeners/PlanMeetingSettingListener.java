/*
 * Reports one meeting setting, identified by an int, being turned on or off.
 */
package org.galsavik.meet.planmeeting.ui.listeners;

public interface PlanMeetingSettingListener {
    void onChangeSetting(int setting, boolean enabled);
}

/*
 * Single entry point a component exposes to inject a NotificationToneDialogFragment.
 */
package org.galsavik.meet.settings.ui;

public interface NotificationToneDialogFragment_GeneratedInjector {
    void injectNotificationToneDialogFragment(NotificationToneDialogFragment notificationToneDialogFragment);
}

/*
 * Single entry point a component exposes to inject a NotificationDialogFragment.
 */
package org.galsavik.meet.settings.ui;

public interface NotificationDialogFragment_GeneratedInjector {
    void injectNotificationDialogFragment(NotificationDialogFragment notificationDialogFragment);
}

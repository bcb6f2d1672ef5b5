/*
 * Declares the method that Hilt_DashboardActivity calls on its component to inject a
 * DashboardActivity.
 */
package org.galsavik.meet.dashboard.ui;

public interface DashboardActivity_GeneratedInjector {
    void injectDashboardActivity(DashboardActivity dashboardActivity);
}

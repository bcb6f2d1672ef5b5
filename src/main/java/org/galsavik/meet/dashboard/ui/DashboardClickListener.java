/*
 * Forwards dashboard clicks to DashboardActivity. Each listener instance pairs one activity with
 * an integer code, and onClick passes that activity and the clicked view to the static
 * DashboardActivity handler the code selects. One class thus serves many views, each built with
 * its own code.
 */
package org.galsavik.meet.dashboard.ui;

import android.view.View;

public final class DashboardClickListener implements View.OnClickListener {
    // Selects which handler onClick() forwards to.
    public final int which;
    public final DashboardActivity activity;

    /**
     * Codes 0 to 9 each reach a distinct handler, but the constructor does not check the range, so
     * any other int is accepted too.
     */
    public DashboardClickListener(DashboardActivity dashboardActivity, int which) {
        this.which = which;
        this.activity = dashboardActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int which = this.which;
        DashboardActivity dashboardActivity = this.activity;
        switch (which) {
            case 0:
                DashboardActivity.onMenuIconClicked(dashboardActivity, view);
                break;
            case 1:
                DashboardActivity.onCheckUpdateClicked(dashboardActivity, view);
                break;
            case 2:
                DashboardActivity.onSearchCloseClicked(dashboardActivity, view);
                break;
            case 3:
                DashboardActivity.onProfileNavClicked(dashboardActivity, view);
                break;
            case 4:
                DashboardActivity.onEditProfileClicked(dashboardActivity, view);
                break;
            case 5:
                DashboardActivity.onProfileClicked(dashboardActivity, view);
                break;
            case 6:
                DashboardActivity.onSettingsClicked(dashboardActivity, view);
                break;
            case 7:
                DashboardActivity.onHelpClicked(dashboardActivity, view);
                break;
            case 8:
                DashboardActivity.onWhatsNewClicked(dashboardActivity, view);
                break;
            case 9:
                DashboardActivity.onAboutClicked(dashboardActivity, view);
                break;
            // Every code outside 0 to 9 lands here, negatives included; a listener built with 10
            // or with -1 calls onLogoutClicked.
            default:
                DashboardActivity.onLogoutClicked(dashboardActivity, view);
                break;
        }
    }
}

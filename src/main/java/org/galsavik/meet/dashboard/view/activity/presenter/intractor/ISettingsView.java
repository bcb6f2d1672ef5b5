/*
 * Callback that receives the int position of a clicked settings entry.
 */
package org.galsavik.meet.dashboard.view.activity.presenter.intractor;

public interface ISettingsView {
    void onSettingsClick(int position);
}

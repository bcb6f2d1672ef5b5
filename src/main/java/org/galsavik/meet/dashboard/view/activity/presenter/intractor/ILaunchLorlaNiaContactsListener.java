/*
 * Callback with one no-argument method, fired when the LorlaNia contacts launch is clicked.
 */
package org.galsavik.meet.dashboard.view.activity.presenter.intractor;

public interface ILaunchLorlaNiaContactsListener {
    void onLaunchLorlaNiaContactsClicked();
}

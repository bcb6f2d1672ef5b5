/*
 * When run, calls one no-argument static handler with the JioConferenceActivity captured at
 * construction. The integer actionId picks the handler through a switch, so one class serves many
 * posted tasks. The mapping exists only in this switch, so renumbering a case changes the action
 * that every caller using that number triggers. Nothing is computed here: each branch forwards and
 * returns.
 */
package org.galsavik.meet.conference.view.activity;

public final class ActivityTaskRunnable implements Runnable {
    /**
     * Fixed per instance; values 0 through 24 have their own case, and every other value,
     * including negatives, runs the default branch.
     */
    public final int actionId;
    /**
     * The only argument given to the chosen handler.
     */
    public final JioConferenceActivity activity;

    public ActivityTaskRunnable(JioConferenceActivity jioConferenceActivity, int actionId) {
        this.actionId = actionId;
        this.activity = jioConferenceActivity;
    }

    @Override
    public final void run() {
        JioConferenceActivity jioConferenceActivity = this.activity;
        // Example: new ActivityTaskRunnable(activity, 13) runs handleAllHostsDisconnected, while
        // 25 or -1 both end in toastPollDeleted.
        switch (this.actionId) {
            case 0:
                JioConferenceActivity.invokeSoftMuteParticipant(jioConferenceActivity);
                return;
            case 1:
                JioConferenceActivity.onRemoteWindowShareAddedAction(jioConferenceActivity);
                return;
            case 2:
                JioConferenceActivity.forwardFirstTwoParticipantsJoined(jioConferenceActivity);
                return;
            case 3:
                JioConferenceActivity.dispatchFirstTwoParticipantsJoined(jioConferenceActivity);
                return;
            case 4:
                JioConferenceActivity.onShareStarted2(jioConferenceActivity);
                return;
            case 5:
                JioConferenceActivity.onShareStartedAction(jioConferenceActivity);
                return;
            case 6:
                JioConferenceActivity.handleShareStarted(jioConferenceActivity);
                return;
            case 7:
                JioConferenceActivity.forwardOnShareStarted(jioConferenceActivity);
                return;
            case 8:
                JioConferenceActivity.forwardFailure(jioConferenceActivity);
                return;
            case 9:
                JioConferenceActivity.handleFailureNotice(jioConferenceActivity);
                return;
            case 10:
                JioConferenceActivity.runOnFailure(jioConferenceActivity);
                return;
            case 11:
                JioConferenceActivity.handleScreenSharePermission(jioConferenceActivity);
                return;
            // This notifyParticipantStatusChanged takes only the activity; StringRunnable calls a
            // same-named overload that also takes a message.
            case 12:
                JioConferenceActivity.notifyParticipantStatusChanged(jioConferenceActivity);
                return;
            case 13:
                JioConferenceActivity.handleAllHostsDisconnected(jioConferenceActivity);
                return;
            case 14:
                JioConferenceActivity.forwardGetDisconnectMessage(jioConferenceActivity);
                return;
            case 15:
                JioConferenceActivity.runDisconnectMessage(jioConferenceActivity);
                return;
            // This is the one-argument showDisconnectMessage; the default branch of StringRunnable
            // calls a two-argument overload with a message.
            case 16:
                JioConferenceActivity.showDisconnectMessage(jioConferenceActivity);
                return;
            case 17:
                JioConferenceActivity.invokeDisconnectMessage(jioConferenceActivity);
                return;
            case 18:
                JioConferenceActivity.invokeConnectionSuccess(jioConferenceActivity);
                return;
            case 19:
                JioConferenceActivity.handleConnectionEstablished(jioConferenceActivity);
                return;
            case 20:
                JioConferenceActivity.handleInitialConnection(jioConferenceActivity);
                return;
            case 21:
                JioConferenceActivity.handleConnectionSuccess(jioConferenceActivity);
                return;
            case 22:
                JioConferenceActivity.unlockRoom2(jioConferenceActivity);
                return;
            case 23:
                JioConferenceActivity.runWhiteboardCheck(jioConferenceActivity);
                return;
            // Case 24 and the default branch call static methods on the classes
            // JioConferenceActivity$hideWithTimer$1 and
            // JioConferenceActivity$onConnectionSuccess$5$1$1, not on JioConferenceActivity, and
            // still pass the same activity.
            case 24:
                JioConferenceActivity$hideWithTimer$1.closeMeetingOnTimeout(jioConferenceActivity);
                return;
            default:
                JioConferenceActivity$onConnectionSuccess$5$1$1.toastPollDeleted(jioConferenceActivity);
                return;
        }
    }
}

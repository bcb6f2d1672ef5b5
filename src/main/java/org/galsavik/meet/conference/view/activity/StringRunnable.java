/*
 * Delivers one String, fixed at construction, to a static JioConferenceActivity handler picked by
 * actionId. Values 0 to 19 each select their own handler, and any other value reaches
 * showDisconnectMessage, so one class serves toast, status and disconnect messages alike. The
 * string is passed on as is; nothing here checks it for null or empty.
 */
package org.galsavik.meet.conference.view.activity;

public final class StringRunnable implements Runnable {
    public final int actionId;
    public final JioConferenceActivity activity;
    /**
     * Passed as the second argument to whichever handler runs; run() does nothing else with it.
     */
    public final String message;

    /**
     * actionId is the last constructor argument; swapping two case numbers below silently reroutes
     * every caller that uses them.
     */
    public StringRunnable(JioConferenceActivity jioConferenceActivity, String message, int actionId) {
        this.actionId = actionId;
        this.activity = jioConferenceActivity;
        this.message = message;
    }

    @Override
    public final void run() {
        String message = this.message;
        JioConferenceActivity jioConferenceActivity = this.activity;
        // Example: actionId 3 shows the message through showErrorToast, while 20 or -1 ends in
        // showDisconnectMessage.
        switch (this.actionId) {
            case 0:
                JioConferenceActivity.showWarningToast(jioConferenceActivity, message);
                return;
            case 1:
                JioConferenceActivity.showToastMessage2(jioConferenceActivity, message);
                return;
            case 2:
                JioConferenceActivity.showRoomToast(jioConferenceActivity, message);
                return;
            case 3:
                JioConferenceActivity.showErrorToast(jioConferenceActivity, message);
                return;
            case 4:
                JioConferenceActivity.showToastMessage(jioConferenceActivity, message);
                return;
            case 5:
                JioConferenceActivity.showStatusToast(jioConferenceActivity, message);
                return;
            case 6:
                JioConferenceActivity.showNoticeToast(jioConferenceActivity, message);
                return;
            case 7:
                JioConferenceActivity.forwardDisconnectMessage(jioConferenceActivity, message);
                return;
            // Cases 8 through 19 route to differently named participant-status or status-message
            // handlers; each number reaches only its own method.
            case 8:
                JioConferenceActivity.forwardParticipantStatusChanged2(jioConferenceActivity, message);
                return;
            case 9:
                JioConferenceActivity.showParticipantStatusBanner(jioConferenceActivity, message);
                return;
            case 10:
                JioConferenceActivity.refreshParticipantStatus(jioConferenceActivity, message);
                return;
            case 11:
                JioConferenceActivity.handleParticipantStatusChanged(jioConferenceActivity, message);
                return;
            case 12:
                JioConferenceActivity.reportParticipantStatus(jioConferenceActivity, message);
                return;
            case 13:
                JioConferenceActivity.handleStatusMessage(jioConferenceActivity, message);
                return;
            // This notifyParticipantStatusChanged takes the message; case 12 of
            // ActivityTaskRunnable calls a same-named overload with only the activity.
            case 14:
                JioConferenceActivity.notifyParticipantStatusChanged(jioConferenceActivity, message);
                return;
            case 15:
                JioConferenceActivity.forwardParticipantStatusChanged(jioConferenceActivity, message);
                return;
            case 16:
                JioConferenceActivity.announceParticipantStatusUpdate(jioConferenceActivity, message);
                return;
            case 17:
                JioConferenceActivity.displayParticipantStatus(jioConferenceActivity, message);
                return;
            case 18:
                JioConferenceActivity.forwardParticipantStatusUpdate(jioConferenceActivity, message);
                return;
            case 19:
                JioConferenceActivity.notifyParticipantStatusChange(jioConferenceActivity, message);
                return;
            // Two-argument showDisconnectMessage; case 16 of ActivityTaskRunnable calls the
            // one-argument overload.
            default:
                JioConferenceActivity.showDisconnectMessage(jioConferenceActivity, message);
                return;
        }
    }
}

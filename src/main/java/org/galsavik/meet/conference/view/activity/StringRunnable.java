package org.galsavik.meet.conference.view.activity;

/**
 * One Runnable class posts string-carrying work to the activity. actionId picks the target method
 * and message is passed through as is.
 */
public final class StringRunnable implements Runnable {
    public final int actionId;
    public final JioConferenceActivity activity;
    public final String message;

    /**
     * Unlike SdkParticipantRunnable, the id comes last here.
     */
    public StringRunnable(JioConferenceActivity jioConferenceActivity, String str, int actionId) {
        this.actionId = actionId;
        this.activity = jioConferenceActivity;
        this.message = str;
    }

    @Override
    public final void run() {
        String str = this.message;
        JioConferenceActivity jioConferenceActivity = this.activity;
        // Ids 0 to 19 map to fixed methods. Any other value runs showDisconnectMessage with the
        // string, which is a different overload from the no-argument one used by
        // ActivityTaskRunnable. Renumbering a case silently reroutes every caller that posted that
        // id.
        switch (this.actionId) {
            case 0:
                JioConferenceActivity.showWarningToast(jioConferenceActivity, str);
                return;
            case 1:
                JioConferenceActivity.showToastMessage2(jioConferenceActivity, str);
                return;
            case 2:
                JioConferenceActivity.showRoomToast(jioConferenceActivity, str);
                return;
            case 3:
                JioConferenceActivity.showErrorToast(jioConferenceActivity, str);
                return;
            case 4:
                JioConferenceActivity.showToastMessage(jioConferenceActivity, str);
                return;
            case 5:
                JioConferenceActivity.showStatusToast(jioConferenceActivity, str);
                return;
            case 6:
                JioConferenceActivity.showNoticeToast(jioConferenceActivity, str);
                return;
            case 7:
                JioConferenceActivity.forwardDisconnectMessage(jioConferenceActivity, str);
                return;
            case 8:
                JioConferenceActivity.forwardParticipantStatusChanged2(jioConferenceActivity, str);
                return;
            case 9:
                JioConferenceActivity.showParticipantStatusBanner(jioConferenceActivity, str);
                return;
            case 10:
                JioConferenceActivity.refreshParticipantStatus(jioConferenceActivity, str);
                return;
            case 11:
                JioConferenceActivity.handleParticipantStatusChanged(jioConferenceActivity, str);
                return;
            case 12:
                JioConferenceActivity.reportParticipantStatus(jioConferenceActivity, str);
                return;
            case 13:
                JioConferenceActivity.handleStatusMessage(jioConferenceActivity, str);
                return;
            case 14:
                JioConferenceActivity.notifyParticipantStatusChanged(jioConferenceActivity, str);
                return;
            case 15:
                JioConferenceActivity.forwardParticipantStatusChanged(jioConferenceActivity, str);
                return;
            case 16:
                JioConferenceActivity.announceParticipantStatusUpdate(jioConferenceActivity, str);
                return;
            case 17:
                JioConferenceActivity.displayParticipantStatus(jioConferenceActivity, str);
                return;
            case 18:
                JioConferenceActivity.forwardParticipantStatusUpdate(jioConferenceActivity, str);
                return;
            case 19:
                JioConferenceActivity.notifyParticipantStatusChange(jioConferenceActivity, str);
                return;
            default:
                // Reached for 20 and for every unmapped id, so a typo in an id shows a disconnect
                // message instead of failing.
                JioConferenceActivity.showDisconnectMessage(jioConferenceActivity, str);
                return;
        }
    }
}

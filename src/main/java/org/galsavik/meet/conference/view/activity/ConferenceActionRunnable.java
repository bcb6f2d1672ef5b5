/*
 * Wraps a JioConferenceActivity and an integer selector so that one Runnable type can run any of
 * several static JioConferenceActivity helpers later. Each instance fixes both values in its
 * constructor, and run() uses the selector to pick exactly one static method, which gets the
 * stored activity as its only argument. Selectors 0 to 28 each map to their own named method, and
 * every other value falls through to runPendingAction.
 */
package org.galsavik.meet.conference.view.activity;

/**
 * Holds no mutable state, so one instance can be posted more than once and will call the same
 * helper each time.
 */
public final class ConferenceActionRunnable implements Runnable {
    /**
     * Chooses the branch in run(); it is not range-checked here, so a value outside 0 to 28
     * silently takes the default branch.
     */
    public final int classId;
    /**
     * Passed unchanged to whichever helper the selector picks; every branch uses it.
     */
    public final JioConferenceActivity activity;

    /**
     * The activity comes first and the selector second, the reverse of the field order.
     */
    public ConferenceActionRunnable(JioConferenceActivity jioConferenceActivity, int classId) {
        this.classId = classId;
        this.activity = jioConferenceActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Copies both fields into locals, so the switch reads each final field only once.
        int classId = this.classId;
        JioConferenceActivity jioConferenceActivity = this.activity;
        // Each case calls one method and returns, so no case falls through into the next; for
        // example, selector 5 calls only disconnectRoom$lambda$0.
        switch (classId) {
            // Selectors 0 to 3 go to static methods on the classes named
            // JioConferenceActivity$..., and 4 to 28 go to static methods on JioConferenceActivity
            // itself.
            case 0:
                JioConferenceActivity$initiateMoreOptions$5.invoke$lambda$0(jioConferenceActivity);
                return;
            case 1:
                JioConferenceActivity$onDisconnected$1.invoke$lambda$0(jioConferenceActivity);
                return;
            case 2:
                JioConferenceActivity$onFailure$3.invoke$lambda$0(jioConferenceActivity);
                return;
            case 3:
                JioConferenceActivity$onFailure$4.invoke$lambda$0(jioConferenceActivity);
                return;
            case 4:
                JioConferenceActivity.startSharing$lambda$2(jioConferenceActivity);
                return;
            case 5:
                JioConferenceActivity.disconnectRoom$lambda$0(jioConferenceActivity);
                return;
            case 6:
                JioConferenceActivity.streamStartPostCreation$lambda$6(jioConferenceActivity);
                return;
            case 7:
                JioConferenceActivity.setupMeetingRoom$lambda$21(jioConferenceActivity);
                return;
            case 8:
                JioConferenceActivity.setupMeetingRoom$lambda$20(jioConferenceActivity);
                return;
            case 9:
                JioConferenceActivity.setupMeetingRoom$lambda$15(jioConferenceActivity);
                return;
            case 10:
                JioConferenceActivity.setupMeetingRoom$lambda$14(jioConferenceActivity);
                return;
            case 11:
                JioConferenceActivity.notifyCreateSuccess$lambda$8(jioConferenceActivity);
                return;
            case 12:
                JioConferenceActivity.onCreate$lambda$7(jioConferenceActivity);
                return;
            case 13:
                JioConferenceActivity.onCreate$lambda$1(jioConferenceActivity);
                return;
            case 14:
                JioConferenceActivity.setupHostRecordApi$lambda$9(jioConferenceActivity);
                return;
            case 15:
                JioConferenceActivity.onBackPressedDispatcher$lambda$6(jioConferenceActivity);
                return;
            case 16:
                JioConferenceActivity.assembleResources$lambda$5(jioConferenceActivity);
                return;
            case 17:
                JioConferenceActivity.onRestart$lambda$4(jioConferenceActivity);
                return;
            case 18:
                JioConferenceActivity.onBackPressedDispatcher$lambda$3(jioConferenceActivity);
                return;
            case 19:
                JioConferenceActivity.initializeJioConferenceAudioActivity$lambda$99$lambda$96$lambda$94(jioConferenceActivity);
                return;
            case 20:
                JioConferenceActivity.initializeJioConferenceAudioActivity$lambda$99$lambda$96$lambda$93(jioConferenceActivity);
                return;
            case 21:
                JioConferenceActivity.initializeJioConferenceAudioActivity$lambda$99$lambda$80(jioConferenceActivity);
                return;
            case 22:
                JioConferenceActivity.initializeJioConferenceAudioActivity$lambda$99$lambda$49(jioConferenceActivity);
                return;
            case 23:
                JioConferenceActivity.initializeJioConferenceAudioActivity$lambda$99$lambda$38(jioConferenceActivity);
                return;
            case 24:
                JioConferenceActivity.initializeJioConferenceAudioActivity$lambda$99$lambda$31(jioConferenceActivity);
                return;
            case 25:
                JioConferenceActivity.initializeJioConferenceAudioActivity$lambda$99$lambda$29(jioConferenceActivity);
                return;
            case 26:
                JioConferenceActivity.initializeJioConferenceAudioActivity$lambda$99$lambda$28(jioConferenceActivity);
                return;
            case 27:
                JioConferenceActivity.initializeJioConferenceAudioActivity$lambda$99$lambda$27(jioConferenceActivity);
                return;
            case 28:
                JioConferenceActivity.initializeJioConferenceAudioActivity$lambda$99$lambda$26(jioConferenceActivity);
                return;
            // Reached for a negative selector, for 29, or for anything larger.
            default:
                JioConferenceActivity.runPendingAction(jioConferenceActivity);
                return;
        }
    }
}

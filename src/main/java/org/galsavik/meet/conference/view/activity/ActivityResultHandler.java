/*
 * Receives an activity result and routes it to one of two static JioConferenceActivity handlers,
 * chosen by the actionId fixed at construction, passing along the activity it was built with.
 */
package org.galsavik.meet.conference.view.activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

public final class ActivityResultHandler implements ActivityResultCallback {
    public final int actionId;
    public final JioConferenceActivity activity;

    public ActivityResultHandler(JioConferenceActivity jioConferenceActivity, int actionId) {
        this.actionId = actionId;
        this.activity = jioConferenceActivity;
    }

    @Override
    public final void onActivityResult(Object result) {
        int id = this.actionId;
        JioConferenceActivity jioConferenceActivity = this.activity;
        // The raw callback type delivers an Object; a non-null value of any other type throws
        // ClassCastException here.
        ActivityResult activityResult = (ActivityResult) result;
        // Only 0 selects the virtual background handler; 1, or any other value, reaches the
        // screen-share handler.
        switch (id) {
            case 0:
                JioConferenceActivity.handleVirtualBackgroundResult(activityResult, jioConferenceActivity);
                return;
            default:
                JioConferenceActivity.handleScreenShareResult(activityResult, jioConferenceActivity);
                return;
        }
    }
}

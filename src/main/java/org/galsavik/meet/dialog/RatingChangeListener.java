/*
 * Routes a rating-bar change to one of two static handlers, chosen by an integer kind fixed at
 * construction, with the target object cast to the class that handler expects.
 */
package org.galsavik.meet.dialog;

import android.widget.RatingBar;

import org.galsavik.meet.feedback.Feedback;
import org.galsavik.meet.feedback.FeedbackDialog;

public final class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {
    public final int kind;
    /**
     * Typed as Object because the two kinds need different target classes; the cast happens on
     * each call.
     */
    public final Object target;

    public RatingChangeListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        // kind selects which handler, and so which target type, this listener forwards to
        switch (kind) {
            case 0:
                GuestRewardsDialogFragment.onRatingBarChanged((GuestRewardsDialogFragment) target, ratingBar, rating, fromUser);
                return;
            // Any non-zero kind casts target to Feedback, so pairing such a kind with a
            // GuestRewardsDialogFragment throws ClassCastException on the first rating change.
            default:
                FeedbackDialog.onRatingBarChanged((Feedback) target, ratingBar, rating, fromUser);
                return;
        }
    }
}

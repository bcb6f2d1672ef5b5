/*
 * Routes a click to one of two static handlers on FeedbackDialogFragment, chosen by an integer
 * kind fixed at construction, so a single class serves both buttons.
 */
package org.galsavik.meet.dialog;

import android.view.View;

public final class FeedbackClickListener implements View.OnClickListener {
    public final int kind;
    public final FeedbackDialogFragment fragment;

    public FeedbackClickListener(FeedbackDialogFragment feedbackDialogFragment, int kind) {
        this.kind = kind;
        this.fragment = feedbackDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        // kind selects which fragment handler this listener forwards to
        switch (kind) {
            case 0:
                FeedbackDialogFragment.onCloseClick(fragment, view);
                return;
            // Every kind except 0 opens the FAQ handler, so any unexpected value behaves like the
            // FAQ button.
            default:
                FeedbackDialogFragment.showFaqDialog(fragment, view);
                return;
        }
    }
}
